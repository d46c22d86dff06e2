/*
 * Builds and shows the verse list for one chapter of one book. The constructor queries the texts
 * and chapters tables, turns each row into either a heading or a numbered verse, and converts them
 * into styled text items; items never change afterwards. Verse items are HeadingText instances
 * carrying a VerseClickSpan and get view type 0 with the fragment's font and size; headings are
 * plain builders with view type 1.
 */
package app.bible.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallerel.theholybible.data.Book;
import com.gallerel.theholybible.frags.BibleF;

import fonts.FontLoader;
import app.tagged.TaggedHolder;
import text.TextFormatter;

import java.util.ArrayList;

public final class VerseListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   public final BibleF fragment;
   /**
    * Styled CharSequence items in display order; empty items are left out.
    */
   public final ArrayList items;
   public final int chapter;

   public VerseListAdapter(BibleF fragment, Book book, int chapter) {
      super();
      this.items = new ArrayList();
      this.fragment = fragment;
      this.chapter = chapter;
      TaggedHolder database = BibleBaseFragment.database;
      database.getClass();
      ArrayList<models.Verse> verses = new ArrayList<>();

      // Any failure during the query or read is swallowed, leaving only the verses read before it;
      // an empty chapter simply yields no items.
      try {
         Cursor cursor = ((SQLiteDatabase)database.payload)
            .query(
               "texts,chapters",
               new String[]{
                  "texts.chapter_id",
                  "texts.chapter_num",
                  "texts.text",
                  "texts.position",
                  "texts.head",
                  "texts.color",
                  "texts.bookmark",
                  "texts.note",
                  "texts.highlight",
                  "texts.ntext",
                  "chapters.title"
               },
               "texts.chapter_id = ? AND texts.chapter_num = ? AND texts.chapter_id = chapters._id",
               new String[]{String.valueOf(book.id), String.valueOf(chapter)},
               null,
               null,
               null
            );
         if (cursor != null) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
               models.Verse verse;
               // Column 4 (head) decides the kind: 0 gives a verse built from text, position and
               // colour; anything else gives a heading with text only.
               if (cursor.getInt(4) == 0) {
                  verse = new models.NoteVerse(TextFormatter.format(cursor.getString(2), 0).toString(), cursor.getInt(3), cursor.getInt(5));
               } else {
                  verse = new models.PlainVerse(TextFormatter.format(cursor.getString(2), 0).toString());
               }

               verses.add(verse);
               cursor.moveToNext();
            }

            cursor.close();
         }
      } catch (Exception ignored) {
      }

      this.items.clear();

      for (models.Verse verse : verses) {
         SpannableStringBuilder builder;
         // Headings collapse runs of whitespace to single spaces and are coloured across their
         // full length with a theme-resolved colour.
         if (verse.getClass() == models.PlainVerse.class) {
            SpannableStringBuilder headingBuilder = new SpannableStringBuilder();
            headingBuilder.append(verse.text.replaceAll("\\s+", " "));
            fragment = this.fragment;
            headingBuilder.setSpan(
               new ForegroundColorSpan(fragment.getResources().getColor(2131034914, fragment.requireActivity().getTheme())),
               0,
               headingBuilder.length(),
               33
            );
            builder = headingBuilder;
         } else {
            SpannableStringBuilder verseBuilder = new HeadingText();
            models.NoteVerse noteVerse = (models.NoteVerse)verse;
            StringBuilder numberText = new StringBuilder();
            numberText.append(noteVerse.number);
            numberText.append("  ");
            SpannableStringBuilder numberBuilder = new SpannableStringBuilder(numberText.toString());
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not extend these
            // spans; the number, such as "12  ", is drawn in a fixed colour, raised and at 70%
            // size.
            numberBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#049494")), 0, numberBuilder.length(), 33);
            numberBuilder.setSpan(new SuperscriptSpan(), 0, numberBuilder.length(), 33);
            numberBuilder.setSpan(new RelativeSizeSpan(0.7F), 0, numberBuilder.length(), 33);
            verseBuilder.append(numberBuilder);
            // The text is appended as a plain string, so only the number carries styles before the
            // click span is laid over the whole verse.
            verseBuilder.append(String.valueOf(new SpannableStringBuilder(String.valueOf(noteVerse.text))));
            verseBuilder.setSpan(new VerseClickSpan(this, noteVerse), 0, verseBuilder.length(), 33);
            builder = verseBuilder;
         }

         // Empty items are dropped; a verse always has at least its number, so only an empty
         // heading is skipped.
         if (builder.length() > 0) {
            this.items.add(builder);
         }
      }
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      boolean isHeadingText;
      // Exact class check: only verse items are HeadingText, so verses get type 0 and headings
      // type 1.
      if (this.items.get(position).getClass() == HeadingText.class) {
         isHeadingText = true;
      } else {
         isHeadingText = false;
      }

      byte viewType;
      if (isHeadingText) {
         viewType = 0;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
      BaseViewHolder holder = (BaseViewHolder)viewHolder;
      if (holder.getItemViewType() == 0) {
         TextHolder textHolder = (TextHolder)holder;
         CharSequence content = (CharSequence)textHolder.adapter.items.get(position);
         TextView textView = textHolder.textView;
         textView.setText(content);
         // LinkMovementMethod is what lets taps reach the VerseClickSpan; without it the span's
         // onClick never fires.
         textView.setMovementMethod(new LinkMovementMethod());
      } else {
         ((TextView)holder.itemView).setText((CharSequence)this.items.get(position));
      }

   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BaseViewHolder holder;
      if (viewType == 0) {
         TextHolder textHolder = new TextHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131493020, parent, false));
         holder = textHolder;
         BibleF fragment = this.fragment;
         Context context = fragment.requireContext();
         int fontId = fragment.fontId;
         // The typeface is loaded from fragment.fontId, or left null when the context is
         // restricted, which falls back to the default face.
         Typeface typeface = context.isRestricted() ? null : FontLoader.loadFont(context, fontId, new TypedValue(), 0, null, false, false);
         TextView textView = textHolder.textView;
         textView.setTypeface(typeface);
         // Font and size are read only when a holder is created, so a bound holder keeps them
         // until a new adapter recreates its views.
         textView.setTextSize(fragment.fontSize);
      } else {
         holder = new PlainViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493022, parent, false));
      }

      return holder;
   }
}
