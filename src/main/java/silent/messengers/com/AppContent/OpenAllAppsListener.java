/*
 * Click listener on the start screen's all-apps button. It opens ActivityAllApp with a plain
 * explicit intent that carries no extras.
 */
package silent.messengers.com.AppContent;

import android.content.Intent;
import android.view.View;

class OpenAllAppsListener implements View.OnClickListener {
    final ActivityFirst activity;

    OpenAllAppsListener(ActivityFirst activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ActivityAllApp.class);
        this.activity.startActivity(intent);
    }
}
