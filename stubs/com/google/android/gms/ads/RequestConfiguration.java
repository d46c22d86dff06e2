// Stand-in for Google Mobile Ads' RequestConfiguration: child-directed treatment is unspecified (-1).
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public int getTagForChildDirectedTreatment() {
        return -1;
    }
}
