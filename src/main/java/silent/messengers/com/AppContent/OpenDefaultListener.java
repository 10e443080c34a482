/*
 * Click listener on the start screen's default-apps button. It opens ActivityDefault with a plain
 * explicit intent that carries no extras.
 */
package silent.messengers.com.AppContent;

import android.content.Intent;
import android.view.View;

class OpenDefaultListener implements View.OnClickListener {
    final ActivityFirst activity;

    OpenDefaultListener(ActivityFirst activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ActivityDefault.class);
        this.activity.startActivity(intent);
    }
}
