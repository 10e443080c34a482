/*
 * Click listener that makes a view in ActivityAllApp act like the system back button by calling
 * onBackPressed.
 */
package silent.messengers.com.AppContent;

import android.view.View;

class AllAppBackListener implements View.OnClickListener {
    final ActivityAllApp activity;

    AllAppBackListener(ActivityAllApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
