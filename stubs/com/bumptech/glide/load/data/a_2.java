// Stand-in for Glide's local-URI data fetchers merged under a shrunk name; only what TaggedHolder's dead kinds use (no app code creates them).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
