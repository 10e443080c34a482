/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It is not the SDK: it
 * holds only the members this app calls, and it serves no ads of its own.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view in the stand-in; it plays nothing. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
