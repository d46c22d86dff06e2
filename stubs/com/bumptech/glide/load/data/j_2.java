// Stand-in for Glide's asset-path data fetchers merged under a shrunk name; only what TaggedHolder's dead kinds use (no app code creates them).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j_2 {
    public j_2(AssetManager assets, String path, int kind) {
    }
}
