/*
 * Receives a loaded native ad for ActivityAllApp and stores it in the activity's nativeAd field.
 * It inflates ad_unified_v2, lets populateNativeAdView fill the view, then swaps that view into
 * the given container.
 */
package silent.messengers.com.AppContent;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AllAppNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ActivityAllApp activity;
    final LinearLayout container;

    AllAppNativeAdListener(ActivityAllApp activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Stored on the activity so the ad can still be reached after this callback returns.
        this.activity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_v2, null);
        this.activity.populateNativeAdView(ad, adView);
        // Clearing first means the container holds only the latest ad view.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
