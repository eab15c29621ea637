// Stand-in for Google Mobile Ads: the listener of an AdView. Since the stand-in never loads an ad,
// nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
