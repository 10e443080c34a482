/*
 * Loads the apps that UsageStore saved under keys 0 to app_count - 1, taking that count from
 * DailyCountStore. It keeps only the apps used at least once. reset wipes UsageStore's preference
 * file.
 */
package database;

import android.content.Context;

import java.util.ArrayList;

import models.UsedAppItem;
import usage.AppUsage;
import usage.DailyCountStore;
import usage.PrefKeys;
import usage.UsageStore;

/** Reads and clears the usage that UsageStore keeps. */
public class UsageDatabase {
    private final Context context;

    public UsageDatabase(Context context) {
        this.context = context;
    }

    /** The tracked apps with a use count above 0. */
    public ArrayList<UsedAppItem> getUsedApps() {
        ArrayList<UsedAppItem> used = new ArrayList<>();
        // When no count is stored this is 0, so the loop is skipped and an empty list is returned.
        int appCount = DailyCountStore.getInt(context, PrefKeys.APP_COUNT, 0);
        for (int i = 0; i < appCount; i++) {
            // Keys are the index written as a decimal string, so index 2 loads key "2".
            AppUsage app = UsageStore.load(context, i + "");
            if (app.getUseCount() > 0) {
                used.add(new UsedAppItem(app));
            }
        }
        return used;
    }

    public void reset() {
        // Only the usage_store file is cleared, and commit writes it synchronously. The app count
        // in daily_counts is kept, so later reads still loop over it and load entries whose counts
        // default to 0.
        context.getSharedPreferences(UsageStore.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
