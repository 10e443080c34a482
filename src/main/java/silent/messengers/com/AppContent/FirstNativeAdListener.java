/*
 * Receives a loaded native ad for ActivityFirst and inflates ad_unified. It lets bindNativeAd
 * register and fill the asset views, then replaces the container's contents with the result.
 */
package silent.messengers.com.AppContent;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class FirstNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ActivityFirst activity;
    final LinearLayout container;

    FirstNativeAdListener(ActivityFirst activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Kept on the activity so ActivityFirst.onDestroy can destroy it.
        this.activity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.bindNativeAd(ad, adView);
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
