/*
 * Shows a screen of tracked messaging and social apps with their share of recorded uses, a row of
 * used apps and a native ad. On every resume, refreshAppList calls loadInstalledApps. That method
 * either scans installed packages against a fixed package list, when the stored app count is zero,
 * or reloads the stored entries. It then recomputes and saves each app's usage percentage in
 * UsageStore before a new grid adapter is built. onAppClicked opens ShowUseCountAct with request
 * code 123, and its result recreates the activity. The native ad is requested in onCreate, kept in
 * nativeAd and released in onDestroy.
 */
package silent.messengers.com.AppContent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.AppListAdapter2;
import adapters.UsedAppsAdapter;
import database.UsageDatabase;
import models.AppGroup;
import models.UsedAppItem;
import usage.AppUsage;
import usage.DailyCountStore;
import usage.PrefKeys;
import usage.UsageStore;

/**
 * Holds the views, the loaded ad and the data lists as fields so the adapters, the result callback
 * and the background task can all reach them.
 */
public class ActivityDefault extends AppCompatActivity {

    TextView statusText;
    /**
     * Last ad delivered by the loader, kept so onDestroy can destroy it; null until an ad loads.
     */
    UnifiedNativeAd nativeAd;
    RecyclerView appGrid;
    RecyclerView usedAppsList;

    ImageView resetButton;
    ImageView backButton;
    UsageDatabase usageDatabase;
    /**
     * Starts as an empty list so it is never null; onCreate replaces it with the database's list,
     * and onActivityResult reverses it in place.
     */
    ArrayList<UsedAppItem> usedItems = new ArrayList<>();
    /**
     * Null until the first refreshAppList call, which onResume makes after onCreate.
     */
    List<AppUsage> installedApps = null;
    /**
     * Set only when a used-apps list is non-empty, so it stays null when there are no used apps;
     * LoadAppsTask uses that null to report that no apps were found.
     */
    UsedAppsAdapter usedAdapter;
    AppListAdapter2 appAdapter;

    /**
     * Created by LoadAppsTask.onPreExecute and cancelled by onPostExecute or onDestroy, whichever
     * finds it still showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Requests one unified native ad for the unit id in resources. The load is asynchronous: on
     * success the listener stores the ad, inflates the ad layout, fills it and replaces whatever
     * the container held; on failure only a toast is shown and the container is left as it was.
     */
    private void loadNativeAd(final LinearLayout linearLayout) {
        final String adUnitId = getString(R.string.native_ad_unit_id);
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Kept in the field so onDestroy can release it.
                nativeAd = unifiedNativeAd;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_v2, null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first leaves the container with exactly one child, the new ad view,
                // even if an earlier ad view was already there.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
            }
        });
        // Default video options; no playback settings are changed from the builder's defaults.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        // onAdFailedToLoad(int) receives the SDK's numeric error code, which is appended to the
        // toast text as is.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Toast.makeText(
                        getApplicationContext(), "Failed to load native ad: " + i, Toast.LENGTH_SHORT
                ).show();
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the ad's assets to the child views of the inflated ad layout. The layout must provide
     * every id used below with matching widget types: headline, body, price, store and advertiser
     * are cast to TextView, the call to action to Button, the icon to ImageView and the stars to
     * RatingBar, so a different widget type throws ClassCastException.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            // No custom handling of video lifecycle events.
        });
        // Remains null unless a non-video ad carries at least one image.
        NativeAd.Image image = null;
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Video ads use the media view and hide the image view; other ads use the first image, if
        // any, and hide the media view. The hidden view is GONE, so it takes no layout space.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            if (!nativeAd.getImages().isEmpty()) {
                image = nativeAd.getImages().get(0);
                imageView.setImageDrawable(image.getDrawable());
            }
        }
        // Each asset view is registered with the ad view first, so the getters used below return
        // these same child views.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_title));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Both branches set the icon's visibility explicitly: a missing icon is hidden, a present
        // one gets its drawable and is made visible.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Optional assets that are null are INVISIBLE, so their space stays reserved. The icon
        // above uses GONE instead and gives up its space.
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled, so the ad is
        // attached to a fully bound view.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Opens the use-count screen for a position. The position travels as a decimal string extra
     * under "position", so 2 becomes "2" and the receiver must read it with getStringExtra;
     * request code 123 routes the result to onActivityResult.
     */
    private void showUseCount(int position) {

        Intent showcount = new Intent(ActivityDefault.this, ShowUseCountAct.class);
        showcount.putExtra("position", position+"");
        ActivityDefault.this.startActivityForResult(showcount, 123);


    }

    /**
     * Rebuilds UsageStore's shared map and total from scratch and returns the tracked apps with
     * fresh percentages. The stored APP_COUNT picks the source: zero means scan installed
     * packages, anything else means reload entries "0" to count minus one from UsageStore. Because
     * a scan runs only while the count is zero, a scan that matched at least one app is not
     * repeated, and a device with no matching apps is scanned again on every call.
     */
    private List<AppUsage> loadInstalledApps() {

        List<AppUsage> apps = new ArrayList<>();
        List<PackageInfo> packages = null;

        // The shared map and total are reset here because totalUsed is summed again below; without
        // the reset each call would add onto the previous total.
        UsageStore.apps.clear();
        UsageStore.totalUsed = 0;

        int appCount = DailyCountStore.getInt(this, PrefKeys.APP_COUNT, 0);

        // A stored count of zero, whether never set or set back to zero, is the only thing that
        // leads to a fresh scan.
        if (appCount == 0) {

            // Flags of 0 ask for no extra package details; only packageName and applicationInfo
            // are read from each entry.
            packages = getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);

                String packageName = packageInfo.packageName;
                String appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                Drawable icon = packageInfo.applicationInfo.loadIcon(getPackageManager());
                // Only known messaging, calling and social apps are tracked
                if (packageName.equals("com.facebook.orca") || packageName.equals("com.whatsapp") || packageName.equals("com.facebook.mlite") || packageName.equals("co.happybits.marcopolo") || packageName.equals("com.link.messages.sms") || packageName.equals("com.skype.raider") || packageName.equals("com.google.android.apps.tachyon") || packageName.equals("com.imo.android.imoim") || packageName.equals("kik.android") || packageName.equals("com.hiblock.caller") || packageName.equals("ru.mail")
                        || packageName.equals("com.google.android.talk") || packageName.equals("call.free.international.phone.call")
                        || packageName.equals("com.google.android.apps.googlevoice") || packageName.equals("com.viber.voip") || packageName.equals("net.idt.um.android.bossrevapp") || packageName.equals("caller.id.phone.number.block") || packageName.equals("com.webascender.callerid") || packageName.equals("jp.naver.line.android") || packageName.equals("com.tencent.mm") || packageName.equals("com.talkatone.android") || packageName.equals("org.thoughtcrime.securesms") || packageName.equals("com.facebook.talk") || packageName.equals("com.melonsapp.privacymessenger") || packageName.equals("com.jeffy.rapper.smlpuppet") || packageName.equals("com.truecaller") || packageName.equals("com.verizon.messaging.vzmsgs") || packageName.equals("com.cmcm.whatscalllite") || packageName.equals("me.talkyou.app.im") || packageName.equals("com.adhoclabs.burner") || packageName.equals("com.google.android.apps.hangoutsdialer") || packageName.equals("com.mrnumber.blocker") || packageName.equals("com.skype.m2") || packageName.equals("com.juphoon.justalk") || packageName.equals("com.enflick.android.tn2ndLine") || packageName.equals("com.newfreevideofacetime.tips") || packageName.equals("callid.name.announcer") || packageName.equals("messenger.free.video.call.chat")
                        || packageName.equals("net.comcast.ottclient") || packageName.equals("com.att.callprotect")
                        || packageName.equals("ai.pop.talk") || packageName.equals("com.youmail.android.vvm") || packageName.equals("com.azarlive.android") || packageName.equals("com.whatsapp.w4b") || packageName.equals("com.kakao.talk") || packageName.equals("com.textmeinc.textme3") || packageName.equals("com.rebtel.android") || packageName.equals("com.securus.videoclient") || packageName.equals("com.icq.mobile.client") || packageName.equals("com.instagram.android") || packageName.equals("comm.essagechat.listing") || packageName.equals("com.sappalodapps.callblocker") || packageName.equals("org.mistergroup.muzutozvednout") || packageName.equals("com.socketwire.reverselookuppro") || packageName.equals("com.messagingnew.allinone") || packageName.equals("com.callapp.contacts") || packageName.equals("com.mathrawk.calleridfaker") || packageName.equals("info.myapp.allemailaccess") || packageName.equals("com.yahoo.mobile.client.android.im") || packageName.equals("com.recommended.videocall") || packageName.equals("me.nextplus.smsfreetext.phonecalls") || packageName.equals("com.hushed.release") || packageName.equals("com.contapps.android") || packageName.equals("com.modoohut.dialer") || packageName.equals("com.imo.android.imoimbeta") || packageName.equals("com.freedompop.ott") || packageName.equals("com.linecorp.linelite") || packageName.equals("com.glidetalk.glideapp") || packageName.equals("com.whatsphone.messenger.im") || packageName.equals("hide.phone.number.spoof.call") || packageName.equals("com.tmobile.digits") || packageName.equals("mobi.drupe.app") || packageName.equals("com.vzw.gizmopal") || packageName.equals("com.vladlee.easyblacklist") || packageName.equals("newfacetime.videocall.advice.katana") || packageName.equals("org.textapp")
                        || packageName.equals("com.textu.sms.privacy.messenger") || packageName.equals("org.telegram.messenger.erick.lite") || packageName.equals("com.nomorobo") || packageName.equals("com.simpler.dialer") || packageName.equals("com.telos.app.im") || packageName.equals("v.d.d.answercall") || packageName.equals("free.call.international.phone.calling") || packageName.equals("air.HomeWAV") || packageName.equals("com.facecalls.allcallapps") || packageName.equals("com.videocallings.allinone") || packageName.equals("com.jaredco.calleridannounce") || packageName.equals("com.cubamessenger.cubamessengerapp") || packageName.equals("spokeo.com.spokeomobile") || packageName.equals("im.thebot.messenger") || packageName.equals("com.mysms.android.sms") || packageName.equals("com.heyemoji.onemms.flat") || packageName.equals("com.wephoneapp") || packageName.equals("com.handcent.app.nextsms") || packageName.equals("vixr.bermuda") || packageName.equals("net.mugcat.everychat") || packageName.equals("com.imessage.messenger.sms") || packageName.equals("com.cmcm.whatscall") || packageName.equals("com.whosthat.callerid") || packageName.equals("com.bluffmycalls.app") || packageName.equals("com.freedompop.phone") || packageName.equals("free.phone.call.abroad.overseas.calling") || packageName.equals("com.jojo_siwa_chat.chat_app") || packageName.equals("gogolook.callgogolook2") || packageName.equals("com.banana.studio.blocksmscall") || packageName.equals("com.moplus.gvphone") || packageName.equals("com.vladlee.callblocker") || packageName.equals("ws.coverme.im") || packageName.equals("com.toktumi.line2") || packageName.equals("com.gcm_call_sms_tracker") || packageName.equals("com.thinkyeah.privatespacefree") || packageName.equals("com.softlab.livetalk") || packageName.equals("com.schedule.telmate.telmatescheduleandroid") || packageName.equals("com.edupad.messenger") || packageName.equals("com.droid.caller.id.phone.number.location") || packageName.equals("com.p1.chompsms") || packageName.equals("com.bingo.livetalk") || packageName.equals("com.allinone.callerid") || packageName.equals("com.concentriclivers.mms.com.android.mms") || packageName.equals("com.flexaspect.android.everycallcontrol") || packageName.equals("com.wallpaper.call.flash.callflash.colorphone2018") || packageName.equals("com.textup") || packageName.equals("com.unseen.hidelastseen.noseen") || packageName.equals("com.tencent.mobileqq") || packageName.equals("com.voxofon") || packageName.equals("il.co.smedia.callrecorder.yoni") || packageName.equals("com.republicwireless.messaging") || packageName.equals("com.hello.hellochat") || packageName.equals("com.gizmoquip.callblocker") || packageName.equals("com.cisco.im") || packageName.equals("com.socketwire.reverselookup") || packageName.equals("messengerchatapp.new17.update2017") || packageName.equals("com.esmobile.reverselookupfree") || packageName.equals("com.contapps.android.messaging") || packageName.equals("com.bbm") || packageName.equals("com.privacystar.android.spg") || packageName.equals("com.juvomobileinc.tigorecargas.us") || packageName.equals("caller.id.number.call.blocker.contacts.free") || packageName.equals("free.call.text") || packageName.equals("hoahong.facebook.messenger") || packageName.equals("com.keepcalling.ui") || packageName.equals("net.call2me") || packageName.equals("com.tencent.mobileqqi") || packageName.equals("com.validio.kontaktkarte.dialer") || packageName.equals("com.hb.dialer.free") || packageName.equals("com.appsverse.phoner") || packageName.equals("com.zing.zalo") || packageName.equals("com.video.chat.contacts.people") || packageName.equals("net.cm3d.dmv.ca.free") || packageName.equals("com.halcyon.tracfone.services") || packageName.equals("com.arvin.applemessage") || packageName.equals("com.binarypattern.plus") || packageName.equals("com.syncme.syncmeapp") || packageName.equals("com.phponacid.stopfuckingcallingme") || packageName.equals("com.nss.videocallingfree") || packageName.equals("com.eyecon.global") || packageName.equals("com.privatesmsbox") || packageName.equals("com.lovecallingapps.lovecaller.Screen") || packageName.equals("com.fullscreen.incomingcaller.app") || packageName.equals("com.typer.hoopy") || packageName.equals("com.triumph.fluckyrandomvideochat") || packageName.equals("com.facetmvideocalling.team") || packageName.equals("com.nettia") || packageName.equals("com.vonage.TimeToCall") || packageName.equals("com.colive.coconut") || packageName.equals("app.calleridfaker.com") || packageName.equals("xyz.livetalk") || packageName.equals("com.appconnect.easycall") || packageName.equals("com.disa") || packageName.equals("com.talkray.client") || packageName.equals("com.korrisoft.voice.recorder") || packageName.equals("com.moplus.moplusapp") || packageName.equals("com.greetingcardshop.i.call.scree.free.dialer") || packageName.equals("com.simpler.contacts") || packageName.equals("com.phone.call.flash.light") || packageName.equals("com.enlightment.voicecallrecorder") || packageName.equals("com.meetdatenewplepeo.live2018") || packageName.equals("com.digicel.services") || packageName.equals("com.ooma.mobile2") || packageName.equals("com.mysms.android.tablet") || packageName.equals("com.primo.mobile.android.app") || packageName.equals("com.beint.zangi") || packageName.equals("com.prankbuzz.fakevideocall") || packageName.equals("com.yollacalls") || packageName.equals("com.phone.caller.locator") || packageName.equals("com.privacystar.android") || packageName.equals("united.voice.changer.in.call") || packageName.equals("com.flamingopartners.dimecuba") || packageName.equals("com.softcoil.mms") || packageName.equals("com.truecallerr.live.mobile.gps.location.finder.callerid.callblocker.caller.tracker") ||
                        packageName.equals("com.facebook.katana") || packageName.equals("com.facebook.lite") || packageName.equals("com.twitter.android") || packageName.equals("com.zhiliaoapp.musically") ||packageName.equals("com.google.android.apps.wearable.phone"))

                {

                    // Example: the first match is saved under key "0" and moves the stored count
                    // to 1, the second under "1" and moves it to 2. The local appCount follows
                    // along, so the loops below cover exactly the saved keys.
                    int newCount = appCount + 1;
                    DailyCountStore.putInt(this, PrefKeys.APP_COUNT, newCount);
                    AppUsage appUse = new AppUsage(packageName, appName, icon);
                    // Apps are stored under their zero-based position
                    UsageStore.save(appUse, this, appCount + "");
                    // The map key is the same string as the storage key, so UsageStore.apps and
                    // the stored entries line up by position.
                    UsageStore.apps.put(appCount + "", appUse);
                    UsageStore.totalUsed += appUse.getUseCount();
                    apps.add(appUse);
                    appCount = newCount;
                }
            }
        } else {
            // Reloads each saved app by its index key, rebuilding the shared map and total the
            // same way the scan branch does.
            for (int i = 0; i < appCount; i++) {
                AppUsage appUse = UsageStore.load(this, i + "");
                apps.add(appUse);
                UsageStore.totalUsed += appUse.getUseCount();
                UsageStore.apps.put(i + "", appUse);
            }
        }

        String use = "(Total Used: " + UsageStore.totalUsed + "x)";

        // Store each app's share of all uses as a rounded percentage
        apps.clear();
        // Second pass over the same keys: each entry is reloaded from UsageStore, given its share
        // of totalUsed and saved back, so the stored entry and the shared map both carry the new
        // value. Example: counts 3, 1 and 0 give a total of 4 and percentages of 75, 25 and 0.
        for (int j = 0; j < appCount; j++) {
            AppUsage app = UsageStore.load(this, j + "");

            // Multiplying by 100d makes the division floating point. If every count is zero,
            // totalUsed is zero and 0 / 0 is NaN, which Math.round turns into 0. Each share is
            // rounded on its own, so the sum can miss 100: three apps used once each get 33
            // apiece, 99 in all.
            double percent = app.getUseCount() * 100d / UsageStore.totalUsed;
            app.setUsePercent((int) Math.round(percent));

            UsageStore.save(app, this, j + "");
            UsageStore.apps.put(j + "", app);
            apps.add(app);
        }

        // The returned list holds the objects reloaded in the second pass, in key order.
        return apps;
    }

    /**
     * Reloads the apps and gives them to a new grid adapter. Every element of currentList is the
     * same AppGroup, which holds all the apps and their count. There is one reference per app, so
     * three apps give a list of three identical groups, and no apps give an empty list.
     */
    private void refreshAppList() {
        ArrayList<AppGroup> currentList = new ArrayList<>();
        installedApps = loadInstalledApps();
        ArrayList<Object> items = new ArrayList<Object>();

        items.addAll(installedApps);

        AppGroup group = new AppGroup();
        group.setCount(installedApps.size());
        group.setItems(items);

        for (int i = 0; i < installedApps.size(); i++) {
            currentList.add(group);
        }

        // A new adapter replaces the previous one on each call instead of updating it.
        appAdapter = new AppListAdapter2(this, currentList);
        appGrid.setAdapter(appAdapter);
    }

    

    /**
     * Public so code outside this class can pass in a clicked position; it only forwards to
     * showUseCount.
     */
    public void onAppClicked(int position) {
        showUseCount(position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the use-count screen are handled. recreate() runs onCreate again,
        // which reloads the used apps from usageDatabase and rebuilds both lists.
        if (requestCode ==  123) {
            usageDatabase.getUsedApps();
            // Reverses the current list in place; the adapter built next wraps that same list
            // object.
            Collections.reverse(usedItems);
            if (usedItems.size() > 0) {
                usedAdapter = new UsedAppsAdapter(this, usedItems);
            }
            recreate();
        }
    }

    /**
     * Shows a progress dialog, runs DailyCountStore.refresh off the main thread, then rebuilds the
     * grid on the main thread. The callbacks run in the order onPreExecute, doInBackground,
     * onPostExecute, so the dialog is on screen before the work starts and is cancelled only after
     * the list is rebuilt.
     */
    class LoadAppsTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread once the refresh has finished, so loadInstalledApps reads
            // DailyCountStore after refresh has returned.
            refreshAppList();
            // usedAdapter is non-null only if a used-apps list had entries; otherwise the toast
            // reports that no apps were found.
            if (usedAdapter != null) {
                usedAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(ActivityDefault.this, "Apps Not Found", Toast.LENGTH_SHORT).show();
            }
            // The dialog is cancelable and may already be gone, hence the null and isShowing
            // checks.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(ActivityDefault.this) ;

            // Cancelable, so pressing back dismisses the dialog without stopping the background
            // work.
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please wait...");

            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... defaults) {
            // Returns null; onPostExecute does not use its argument.
            DailyCountStore.refresh(ActivityDefault.this);
            return null;
        }
    }

    /**
     * Binds the views and sets up both lists, but fills only the used-apps row here. The app grid
     * gets its adapter from refreshAppList in onResume, which always runs after onCreate. The ad
     * request starts before the remaining views are looked up, and its result arrives later on the
     * main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        // Created before the lists are set up because getUsedApps below reads from it, and
        // onActivityResult uses it as well.
        usageDatabase = new UsageDatabase(this);
        resetButton = findViewById(R.id.resetButton);
        LinearLayout linearLayout = findViewById(R.id.adContainer);

        loadNativeAd(linearLayout);
        backButton = findViewById(R.id.backButton);
        statusText = findViewById(R.id.statusText);
        appGrid = findViewById(R.id.appGrid);
        usedAppsList = findViewById(R.id.usedAppsList);

        resetButton.setOnClickListener(new ResetClickListener(this));
        backButton.setOnClickListener(new DefaultBackListener(this));

        // Horizontal with reverseLayout set to true, so the first item sits at the end of the row
        // and later items extend toward the start.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, true);
        usedAppsList.setLayoutManager(llm);
        usedAppsList.setItemAnimator(new DefaultItemAnimator());
        usedItems = usageDatabase.getUsedApps();
        if (usedItems.size() > 0) {
            usedAdapter = new UsedAppsAdapter(this, usedItems);
        }

        // The adapter may be null when there are no used apps; the RecyclerView then shows no
        // items.
        usedAppsList.setAdapter(usedAdapter);

        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        appGrid.setLayoutManager(manager);
        appGrid.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Cancels a dialog that is still showing so it does not outlive the activity's window, and
     * destroys the loaded ad to release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(progressDialog!=null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Refreshes the grid on every resume, which reruns the package scan or storage reload and
     * rewrites every stored percentage on the main thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshAppList();
    }

}
