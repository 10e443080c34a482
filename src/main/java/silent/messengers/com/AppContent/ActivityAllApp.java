/*
 * Lists installed packages that have a launch intent and application info in a three-column grid,
 * and starts the chosen app when its cell is tapped. onCreate scans the package manager into
 * launchableApps and wraps them in AppGroup objects for AppListAdapter2. It also starts a native
 * ad load into the ad container, and populateNativeAdView fills the ad layout with a loaded ad. A
 * tap relies on launchableApps keeping the grid's order, because onAppClicked looks up the app by
 * the cell's position.
 */
package silent.messengers.com.AppContent;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import adapters.AppListAdapter2;
import models.AppGroup;
import usage.AppUsage;

/** All installed apps that can be launched; a tap opens the app. */
public class ActivityAllApp extends AppCompatActivity {

    RecyclerView appGrid;
    ImageView backButton;
    /**
     * Filled once in onCreate, in the order the package manager returns packages. Grid positions
     * index into this list.
     */
    List<AppUsage> launchableApps = new ArrayList<>();
    /**
     * Destroyed in onDestroy when it is not null.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Builds a loader for the native ad unit named in resources. AllAppNativeAdListener receives a
     * loaded ad together with the container to show it in, and AllAppAdListener receives failures.
     * Video options are left at their defaults.
     */
    private void loadNativeAd(LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new AllAppNativeAdListener(this, linearLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AllAppAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds each asset of the ad to its view and registers the ad with setNativeAd last, after
     * every asset view is set. It shows the media view when the ad has video and the image view
     * otherwise. Optional assets that are null hide their views: the icon uses GONE, and price,
     * store, rating and advertiser use INVISIBLE so the layout keeps their space.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new AllAppAdCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // An ad with no video and no images leaves the image view empty instead of reading
            // index 0.
            if (!nativeAd.getImages().isEmpty()) {
                imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
        }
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
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * The position is the grid index, which matches launchableApps because each cell shows entry
     * i. The launch intent is looked up again here from the package name.
     */
    public void onAppClicked(int position) {
        startActivity(getPackageManager().getLaunchIntentForPackage(launchableApps.get(position).getPackageName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_app);
        backButton = findViewById(R.id.allBackButton);
        // The ad load starts before the grid is built, and its result arrives through the
        // listeners set in loadNativeAd.
        loadNativeAd(findViewById(R.id.allAdContainer));
        appGrid = findViewById(R.id.allAppGrid);
        backButton.setOnClickListener(new AllAppBackListener(this));

        for (PackageInfo packageInfo : getPackageManager().getInstalledPackages(0)) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
            // Packages with no launcher entry, such as pure services, or with no application info
            // are skipped.
            if (launchIntent != null && packageInfo.applicationInfo != null) {
                launchableApps.add(new AppUsage(packageInfo.packageName,
                        packageInfo.applicationInfo.loadLabel(getPackageManager()).toString(),
                        packageInfo.applicationInfo.loadIcon(getPackageManager())));
            }
        }
        // The adapter shows item i of group i, as on ActivityDefault's grid.
        AppGroup group = new AppGroup();
        // Every group is the same object holding all apps, so item i of group i is app i. The
        // count is stored but never read back.
        group.setCount(launchableApps.size());
        group.setItems(new ArrayList<Object>(launchableApps));
        ArrayList<AppGroup> groups = new ArrayList<>();
        // Adds one group reference per app, so the adapter's item count equals the number of apps.
        for (int i = 0; i < launchableApps.size(); i++) {
            groups.add(group);
        }
        appGrid.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        appGrid.setAdapter(new AppListAdapter2(this, groups));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
