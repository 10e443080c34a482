/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It is not the SDK: it
 * holds only the members this app calls, and it serves no ads of its own.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public interface NativeAd {
    abstract class Image {
        public abstract Drawable getDrawable();
    }
}
