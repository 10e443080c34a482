/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It is not the SDK: it
 * holds only the members this app calls, and it serves no ads of its own.
 */
package com.google.android.gms.ads;

/** The stand-in plays no video, so an ad never has video content. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }
    }
}
