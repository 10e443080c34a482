/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It is not the SDK: it
 * holds only the members this app calls, and it serves no ads of its own.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Answers like an ad server with nothing to serve: the AdListener gets error code 3 (no fill),
 * unless an ad was handed in with setNextAd, which then goes to the loaded-ad listener.
 */
public class AdLoader {
    private static UnifiedNativeAd nextAd;
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public static void setNextAd(UnifiedNativeAd ad) {
        nextAd = ad;
    }

    public void loadAd(AdRequest request) {
        if (nextAd != null && builder.adLoadedListener != null) {
            builder.adLoadedListener.onUnifiedNativeAdLoaded(nextAd);
        } else if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(3);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
