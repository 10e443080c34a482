/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It is not the SDK: it
 * holds only the members this app calls, and it serves no ads of its own.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
