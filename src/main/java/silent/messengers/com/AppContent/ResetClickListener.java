/*
 * Resets the default screen. It empties the in-memory list and the usage database, hides the
 * status text, then runs a new LoadAppsTask to rebuild the list.
 */
package silent.messengers.com.AppContent;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ActivityDefault activity;

    ResetClickListener(ActivityDefault activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.usedItems.clear();
        this.activity.usageDatabase.reset();
        this.activity.statusText.setVisibility(View.GONE);
        this.activity.new LoadAppsTask().execute("");
    }
}
