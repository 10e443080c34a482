package models;

import usage.AppUsage;

/** One entry of the used-apps row. */
public class UsedAppItem {
    private final AppUsage app;

    public UsedAppItem(AppUsage app) {
        this.app = app;
    }

    public AppUsage getApp() {
        return app;
    }
}
