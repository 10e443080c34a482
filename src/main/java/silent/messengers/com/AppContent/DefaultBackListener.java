/*
 * Click listener that makes a view in ActivityDefault act like the system back button by calling
 * onBackPressed.
 */
package silent.messengers.com.AppContent;

import android.view.View;

class DefaultBackListener implements View.OnClickListener {
    final ActivityDefault activity;

    DefaultBackListener(ActivityDefault activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
