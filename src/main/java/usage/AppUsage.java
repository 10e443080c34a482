/*
 * Carries an app's package name, label and icon, which are fixed at construction, plus three
 * mutable fields: use count, last-used text and percent share. UsageStore saves and reloads every
 * field but the icon. The adapters read the name and icon, and either the count or the percent.
 */
package usage;

import android.graphics.drawable.Drawable;

/** One tracked app and its use count. */
public class AppUsage {
    private final String packageName;
    private final String appName;
    private final Drawable icon;
    /**
     * The count and percent start at 0, and lastUsed starts as null until it is set.
     */
    private int useCount;
    private String lastUsed;
    private int usePercent;

    public AppUsage(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public String getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(String lastUsed) {
        this.lastUsed = lastUsed;
    }

    public int getUsePercent() {
        return usePercent;
    }

    public void setUsePercent(int usePercent) {
        this.usePercent = usePercent;
    }
}
