package listeners;

import android.view.View;

import com.gallerel.theholybible.frags.Translations;

import tasks.CheckTask;

/**
 * The translations screen's retry button: the error is hidden and the download starts again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Translations fragment;
    public final int kind;

    public RetryClickListener(Translations fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.errorLyt.setVisibility(View.GONE);
        fragment.binding.downloadLayout.setVisibility(View.VISIBLE);
        new CheckTask(fragment).start();
    }
}
