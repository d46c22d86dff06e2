package com.google.ads.mediation;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into its container once it has loaded.
 */
public final class e_2 extends AdListener {
    public final FrameLayout container;
    public final AdView adView;

    public e_2(FrameLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        container.removeAllViews();
        container.addView(adView);
    }
}
