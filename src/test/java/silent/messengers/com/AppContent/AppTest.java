/*
 * Runs the screens under Robolectric, driving them through the package manager shadow, stored
 * preferences, the main looper and the ad loader. Each test installs fake packages and starts
 * activities with setupActivity or buildActivity. It then checks item counts, texts, started
 * intents and stored counters. With no ad handed in, ad loads fail with code 3; setNextAd hands in
 * a TestAd, and tearDown clears it so later tests take the failing path again.
 */
package silent.messengers.com.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import usage.AppUsage;
import usage.DailyCountStore;
import usage.UsageStore;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work on the calling thread, so work that the screens start in the
        // background finishes before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // AdLoader keeps the handed-in ad in a static field, so without this reset it would carry
        // over into the next test.
        AdLoader.setNextAd(null);
    }

    /**
     * Registers a package whose label is its own name. A launchable package also gets a
     * MAIN/LAUNCHER resolve entry, which is what gives it a launch intent.
     */
    private void install(String packageName, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launchable) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.activityInfo = new ActivityInfo();
            resolveInfo.activityInfo.packageName = packageName;
            resolveInfo.activityInfo.name = packageName + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), resolveInfo);
        }
    }

    /**
     * A RecyclerView creates holders only during layout, so the list is first measured and laid
     * out into a 1000 by 1000 area. A position that does not fit in that area has no holder.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstScreenButtonsOpenBothLists() {
        ActivityFirst first = Robolectric.setupActivity(ActivityFirst.class);
        first.findViewById(R.id.default_apps).performClick();
        assertEquals(ActivityDefault.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.all_apps).performClick();
        assertEquals(ActivityAllApp.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void defaultListsMessagingAppsWithShareAndReloadsStoredEntries() {
        // Only the two messaging packages are expected in the grid, so the notes package checks
        // that other apps are left out.
        install("com.whatsapp", false);
        install("com.viber.voip", false);
        install("com.example.notes", false);
        ActivityDefault first = Robolectric.setupActivity(ActivityDefault.class);
        assertEquals(2, first.appGrid.getAdapter().getItemCount());
        // With no uses yet, the share is 0.
        assertEquals(0, UsageStore.apps.get("0").getUsePercent());

        // 3 of 8 uses rounds to 38 percent, 5 of 8 to 63.
        AppUsage a = UsageStore.load(app, "0");
        a.setUseCount(3);
        UsageStore.save(a, app, "0");
        AppUsage b = UsageStore.load(app, "1");
        b.setUseCount(5);
        UsageStore.save(b, app, "1");
        // A fresh activity reloads the saved counts and works out the shares again.
        ActivityDefault second = Robolectric.setupActivity(ActivityDefault.class);
        assertEquals(2, second.appGrid.getAdapter().getItemCount());
        assertEquals(38, UsageStore.apps.get("0").getUsePercent());
        assertEquals(63, UsageStore.apps.get("1").getUsePercent());
        assertEquals("38%", text(item(second.appGrid, 0), R.id.app_info));
    }

    @Test
    public void tapShowsFirstUseSavesCountsDayAndLaunchesApp() {
        // The app is made launchable so that the final launch has an intent to resolve.
        install("com.whatsapp", true);
        ActivityDefault list = Robolectric.setupActivity(ActivityDefault.class);
        item(list.appGrid, 0).performClick();
        // The grid starts the count screen for a result, and that intent is then used to build the
        // screen by hand.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ShowUseCountAct.class.getName(), intent.getComponent().getClassName());

        ShowUseCountAct count = Robolectric.buildActivity(ShowUseCountAct.class, intent).setup().get();
        // The first use shows as the ordinal 1st, and both the stored count and today's counter
        // become 1.
        assertEquals("1st", count.countText.getText().toString());
        assertEquals(1, UsageStore.load(app, "0").getUseCount());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(1, DailyCountStore.getCount(app, today, 0));
        // Clears the starts recorded so far, so the next checks see only the delayed launch.
        shadowOf(app).clearNextStartedActivities();
        // After 1900 ms nothing has started yet. The next 100 ms, 2000 ms in all, brings the
        // launch of the app and the finishing of the count screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(count).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("com.whatsapp", shadowOf(count).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(count.isFinishing());
    }

    @Test
    public void appWithoutLaunchIntentToastsAndFinishes() {
        // Not launchable, so the package manager has no launch intent for it.
        install("com.whatsapp", false);
        Robolectric.setupActivity(ActivityDefault.class);
        ShowUseCountAct count = Robolectric.buildActivity(ShowUseCountAct.class,
                new Intent(app, ShowUseCountAct.class).putExtra("position", "0")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Package not found", ShadowToast.getTextOfLatestToast());
        assertTrue(count.isFinishing());
    }

    @Test
    public void usedRowShowsUsedAppsAndResetClearsThem() {
        install("com.whatsapp", false);
        install("com.viber.voip", false);
        Robolectric.setupActivity(ActivityDefault.class);
        // Only the second app gets uses, so the used row holds a single entry.
        AppUsage used = UsageStore.load(app, "1");
        used.setUseCount(2);
        UsageStore.save(used, app, "1");

        ActivityDefault list = Robolectric.setupActivity(ActivityDefault.class);
        assertEquals(1, list.usedAppsList.getAdapter().getItemCount());
        assertEquals("2x", text(item(list.usedAppsList, 0), R.id.app_info));

        list.resetButton.performClick();
        // Runs the work posted to the main looper, so the reset has finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.usedAppsList.getAdapter().getItemCount());
        assertEquals(View.GONE, list.statusText.getVisibility());
        assertEquals(0, UsageStore.totalUsed);
        assertEquals(0, list.usageDatabase.getUsedApps().size());
        // Reset empties the used row and the total but leaves both apps in the grid.
        assertEquals(2, list.appGrid.getAdapter().getItemCount());
    }

    @Test
    public void allAppsListsLaunchableAppsOpensOneAndGoesBack() {
        install("com.example.notes", true);
        install("com.example.service", false);
        ActivityAllApp all = Robolectric.setupActivity(ActivityAllApp.class);
        // This app's own launcher activity counts too.
        assertEquals(2, all.appGrid.getAdapter().getItemCount());
        // The test does not fix the package manager's order, so the notes app's position is looked
        // up.
        int notes = all.launchableApps.get(0).getPackageName().equals("com.example.notes") ? 0 : 1;
        item(all.appGrid, notes).performClick();
        assertEquals("com.example.notes", shadowOf(all).getNextStartedActivity().getComponent().getPackageName());
        all.backButton.performClick();
        assertTrue(all.isFinishing());
    }

    @Test
    public void webviewLoadsAppLink() {
        Activitywebview web = Robolectric.buildActivity(Activitywebview.class,
                new Intent(app, Activitywebview.class).putExtra("applink", "https://example.com/app")).setup().get();
        assertEquals("https://example.com/app", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void noAdToastsOnDefaultScreen() {
        Robolectric.setupActivity(ActivityDefault.class);
        // With no ad handed in, the loader reports error code 3, which the default screen shows as
        // a toast.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handedInAdShowsItsAssetsOnEachScreen() {
        // Every screen's loader gets this same ad, because the handed-in ad stays set until
        // tearDown.
        AdLoader.setNextAd(new TestAd());
        LinearLayout firstSlot = Robolectric.setupActivity(ActivityFirst.class).findViewById(R.id.native_ad_background);
        LinearLayout defaultSlot = Robolectric.setupActivity(ActivityDefault.class).findViewById(R.id.adContainer);
        LinearLayout allSlot = Robolectric.setupActivity(ActivityAllApp.class).findViewById(R.id.allAdContainer);
        for (LinearLayout slot : new LinearLayout[] {firstSlot, defaultSlot, allSlot}) {
            assertEquals("Headline", text(slot, R.id.ad_title));
            assertEquals("Body", text(slot, R.id.ad_body));
            assertEquals("Install", text(slot, R.id.ad_call_to_action));
            assertEquals("Store", text(slot, R.id.ad_store));
            // TestAd has no price and no video, so the price view is INVISIBLE and the media view
            // is GONE.
            assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_price).getVisibility());
            assertEquals(View.GONE, slot.findViewById(R.id.ad_media).getVisibility());
        }
        // An ad with no video and an empty image list still binds on each screen.
        AdLoader.setNextAd(new TestAd() {
            @Override public List<NativeAd.Image> getImages() { return Collections.emptyList(); }
        });
        for (Class<? extends Activity> screen : Arrays.asList(ActivityFirst.class, ActivityDefault.class, ActivityAllApp.class)) {
            assertEquals("Headline", text(Robolectric.setupActivity(screen).getWindow().getDecorView(), R.id.ad_title));
        }
    }

    @Test
    public void offlineFirstScreenShowsAdContainer() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // A null active network makes the device count as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityFirst first = Robolectric.setupActivity(ActivityFirst.class);
        assertEquals(View.VISIBLE, first.findViewById(R.id.Ad_Container).getVisibility());
        // The ad container stays visible while its ad slot stays empty.
        assertEquals(0, ((LinearLayout) first.findViewById(R.id.native_ad_background)).getChildCount());
    }

    @Test
    public void toOrdinalSuffixes() {
        // The cases cover the teens: 11, 12, 13 and 111 take th, while 22 takes nd.
        int[] numbers = {1, 2, 3, 4, 11, 12, 13, 22, 111};
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "22nd", "111th"};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], ShowUseCountAct.toOrdinal(numbers[i]));
        }
    }

    /**
     * An ad whose assets are fixed strings plus one solid-color image and no price, so every
     * screen's binder can be checked against known text.
     */
    private static class TestAd extends UnifiedNativeAd {
        private final NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(0xFF42A5F5);
            }
        };

        @Override public String getHeadline() { return "Headline"; }
        @Override public String getBody() { return "Body"; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public NativeAd.Image getIcon() { return image; }
        @Override public List<NativeAd.Image> getImages() { return Collections.singletonList(image); }
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return "Store"; }
        @Override public Double getStarRating() { return 4.5; }
        @Override public String getAdvertiser() { return "Advertiser"; }
        /**
         * The media view stays GONE with this controller, so the binders use the image view.
         */
        @Override public VideoController getVideoController() { return new VideoController(); }
    }
}
