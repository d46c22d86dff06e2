/*
 * Waits for the banner's load event, then swaps whatever the container held for the banner view.
 */
package app.bible.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into its container once it has loaded.
 */
public final class BannerLoadListener extends AdListener {
    public final FrameLayout container;
    public final AdView adView;

    public BannerLoadListener(FrameLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // Clearing first also detaches the banner from an earlier load, so adding it again does
        // not fail.
        container.removeAllViews();
        container.addView(adView);
    }
}
