/*
 * Video lifecycle callback for ActivityFirst ads. Its only override calls the base implementation
 * and adds nothing.
 */
package silent.messengers.com.AppContent;

import com.google.android.gms.ads.VideoController;

class FirstAdCallback extends VideoController.VideoLifecycleCallbacks {
    final ActivityFirst activity;

    FirstAdCallback(ActivityFirst activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
