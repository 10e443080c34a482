package usage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** The tracked apps, in memory under keys "0" to "n-1" and stored under the same keys. */
public class UsageStore {
    public static final String PREFS = "usage_store";
    public static HashMap<String, AppUsage> apps = new HashMap<>();
    public static int totalUsed = 0;

    public static void save(AppUsage app, Context context, String key) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key + ".package", app.getPackageName())
                .putString(key + ".name", app.getAppName())
                .putInt(key + ".count", app.getUseCount())
                .putString(key + ".last", app.getLastUsed())
                .putInt(key + ".percent", app.getUsePercent())
                .commit();
    }

    /** The icon is not stored; it is loaded again from the package manager. */
    public static AppUsage load(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String packageName = prefs.getString(key + ".package", null);
        Drawable icon = null;
        if (packageName != null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // The app is gone: it is shown without an icon.
            }
        }
        AppUsage app = new AppUsage(packageName, prefs.getString(key + ".name", null), icon);
        app.setUseCount(prefs.getInt(key + ".count", 0));
        app.setLastUsed(prefs.getString(key + ".last", null));
        app.setUsePercent(prefs.getInt(key + ".percent", 0));
        return app;
    }
}
