package usage;

import android.content.Context;
import android.content.SharedPreferences;

/** Stored counters: the tracked-app count and the launches per day, keyed "yyyy-MM-dd". */
public class DailyCountStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("daily_counts", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static int getCount(Context context, String day, int defaultValue) {
        return getInt(context, day, defaultValue);
    }

    public static void setCount(Context context, String day, int count) {
        putInt(context, day, count);
    }

    /** Sets the stored app count back to 0, so that the next reload scans the installed apps. */
    public static void refresh(Context context) {
        putInt(context, PrefKeys.APP_COUNT, 0);
    }
}
