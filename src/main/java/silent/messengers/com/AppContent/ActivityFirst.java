/*
 * Shows the start screen with two buttons that open ActivityDefault and ActivityAllApp, plus a
 * native ad when AdGate.isConnected is true. onCreate requests the ad through loadNativeAd. When
 * the ad loads, FirstNativeAdListener stores it in nativeAd, inflates ad_unified, has bindNativeAd
 * fill it, and replaces the contents of native_ad_background with it. FirstAdListener ignores load
 * failures. onDestroy releases the stored ad if one arrived.
 */
package silent.messengers.com.AppContent;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import ads.AdGate;

public class ActivityFirst extends AppCompatActivity {

    ImageView defaultButton;
    ImageView allAppsButton;
    private LinearLayout adContainer;
    /**
     * Set by FirstNativeAdListener when an ad arrives. It stays null until then, and always stays
     * null on the offline path.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Sends one ad request for the unit id in R.string.native_ad_unit_id. The result arrives later
     * through the listeners, and the finished ad view is placed inside nativeAdBackground.
     */
    private void loadNativeAd(LinearLayout nativeAdBackground) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new FirstNativeAdListener(this, nativeAdBackground));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new FirstAdListener(this));
        // loadAd returns at once, so nativeAd is still unset when onCreate finishes.
        // FirstNativeAdListener fills it later.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the ad view from the loaded ad. Only one of the media view and the static image view
     * is registered and shown, chosen by vc.hasVideoContent().
     */
    void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The registered callback only forwards to the base class, so it adds no behavior of its
        // own.
        vc.setVideoLifecycleCallbacks(new FirstAdCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Only the first image is shown. An empty list leaves the registered image view blank.
            List<NativeAd.Image> images = nativeAd.getImages();
            if (!images.isEmpty()) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        // Every asset view is registered with the ad view before setNativeAd at the end, so the
        // SDK knows which child shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_title));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE and gives up its space. The missing price, store, rating and
        // advertiser views below use INVISIBLE, which keeps their place in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after all assets are registered and filled, to attach this ad to the view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        adContainer = findViewById(R.id.Ad_Container);
        defaultButton = findViewById(R.id.default_apps);
        allAppsButton = findViewById(R.id.all_apps);

        // adContainer becomes visible only when AdGate.isConnected returns false. On the ad path it
        // keeps the visibility set in the layout.
        if (AdGate.isConnected(this)) {
            // Ad path: the loaded ad view later replaces whatever native_ad_background holds.
            LinearLayout nativeAdBackground = findViewById(R.id.native_ad_background);
            loadNativeAd(nativeAdBackground);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Both buttons are wired on either path, so navigation works whether or not an ad was
        // requested.
        defaultButton.setOnClickListener(new OpenDefaultListener(this));

        allAppsButton.setOnClickListener(new OpenAllAppsListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because the screen can close before any ad loads, or without one
        // ever being requested.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
