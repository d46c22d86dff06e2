/*
 * Routes a click by kind to a screen or list row, casting owner to the type that kind expects.
 * Book and chapter picking share state through ChapterSelectFragment: kind 9 stores the tapped
 * book and keeps its chapter grid dialog in host.dialog, and kind 10 later dismisses that dialog,
 * so a chapter tap relies on an earlier book tap. Kind 6 builds a dialog and passes it to the
 * PrayerListAdapter it creates for the categories.
 */
package app.bible.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.theholybible.R;
import com.gallerel.theholybible.data.Book;
import com.gallerel.theholybible.frags.ChoosePrayerF;
import com.gallerel.theholybible.frags.ColoredF;
import com.gallerel.theholybible.frags.CommentaryF;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tasks.CheckTask;

/**
 * The app's click handlers, one per kind: 4 retries the prayer download, 5 opens a prayer
 * category, 6 lists a prayer tag's categories, 7 opens a highlighted verse, 8 opens the commentary
 * share dialog, 9 lists a book's chapters and 10 picks a chapter.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * Selects the branch in onClick; any value other than 4 to 9 is treated as a chapter pick.
     */
    public final int kind;

    public ViewClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                ChoosePrayerF fragment = (ChoosePrayerF) owner;
                ((LinearLayout) fragment.binding.errorLayout).setVisibility(View.GONE);
                ((FrameLayout) fragment.binding.loadingLayout).setVisibility(View.VISIBLE);
                // The error view is hidden and the loading view shown before the check starts, so
                // a retry looks like the first load; the outcome reaches the fragment through a
                // PermissionResultListener.
                new CheckTask(new PermissionResultListener(fragment, 1)).start();
                return;
            }
            case 5: {
                PrayerViewHolder holder = (PrayerViewHolder) owner;
                PrayerListAdapter adapter = holder.adapter;
                adapter.host.dismiss();
                Bundle args = new Bundle();
                args.putString("tag", adapter.name);
                // The row must still be bound to the adapter, since its position indexes items to
                // get the category label.
                args.putString("category", adapter.items[holder.getAdapterPosition()]);
                Navigation.findNavController(adapter.fragment.binding.root).navigate(R.id.action_choosePrayerF_to_prayer2F, args);
                return;
            }
            case 6: {
                AdapterItemHolder holder = (AdapterItemHolder) owner;
                ChoosePrayerF fragment = (ChoosePrayerF) holder.adapter.owner;
                // The row's position indexes prayers; first becomes the dialog title and the
                // adapter's name, and second is passed to the adapter unchanged.
                androidx.core.util.Pair prayer = (androidx.core.util.Pair) fragment.prayers.get(holder.getAdapterPosition());
                RecyclerView list = new RecyclerView(fragment.requireContext());
                // A FlexboxLayoutManager lays the categories out in wrapping rows rather than a
                // single column.
                list.setLayoutManager(new FlexboxLayoutManager(fragment.requireContext()));
                AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle((String) prayer.first).setView(list).create();
                // The adapter is set only after the dialog exists, because the adapter takes the
                // dialog as an argument.
                list.setAdapter(new PrayerListAdapter(fragment, (String) prayer.first, (String) prayer.second, dialog));
                dialog.show();
                return;
            }
            case 7: {
                VerseViewHolder holder = (VerseViewHolder) owner;
                ColoredF fragment = (ColoredF) holder.adapter.owner;
                // Reuses ActionClickListener in mode 0 with the item at this row's position
                // instead of handling the tap here.
                new ActionClickListener(0, holder, fragment.recyclerItems.get(holder.getAdapterPosition())).onClick(view);
                return;
            }
            case 8: {
                CommentaryF fragment = (CommentaryF) owner;
                View content = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_share_verse, null);
                AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.requireContext()).setView(content).create();
                // All three buttons get the same dialog so each can close it; the last argument
                // selects the verse, thought or close action.
                content.findViewById(R.id.share_verse_button).setOnClickListener(new ShareDialogListener(fragment, dialog, 0));
                content.findViewById(R.id.share_thought_button).setOnClickListener(new ShareDialogListener(fragment, dialog, 1));
                content.findViewById(R.id.close_share_button).setOnClickListener(new ShareDialogListener(fragment, dialog, 2));
                dialog.show();
                return;
            }
            case 9: {
                BookViewHolder holder = (BookViewHolder) owner;
                ChapterSelectFragment host = holder.adapter.host;
                host.book = (Book) holder.adapter.books.get(holder.getAdapterPosition());
                RecyclerView grid = new RecyclerView(host.requireContext());
                // Five chapter numbers per row, for the chapters of the book just stored in
                // host.book.
                grid.setLayoutManager(new GridLayoutManager(host.requireContext(), 5));
                grid.setAdapter(new ChapterNumberAdapter(host, host.book.chapters));
                // show() returns the dialog, which is kept so that a chapter tap can dismiss it.
                host.dialog = new MaterialAlertDialogBuilder(host.requireContext()).setTitle(host.book.name).setView(grid).show();
                return;
            }
            default: {
                LabelViewHolder holder = (LabelViewHolder) owner;
                ChapterSelectFragment host = holder.adapter.fragment;
                // Positions are 0-based and chapters 1-based, so the first cell, position 0, is
                // chapter 1.
                host.chapter = holder.getAdapterPosition() + 1;
                host.dialog.dismiss();
                // The grid is closed first, then the chapter is sent through the same call the
                // back handler uses to return a picked chapter.
                host.sendChapterResult(host.chapter);
            }
        }
    }
}
