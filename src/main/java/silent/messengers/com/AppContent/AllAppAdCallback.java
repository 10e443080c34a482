/*
 * Video lifecycle callback for ActivityAllApp ads. Its only override calls the base implementation
 * and changes nothing.
 */
package silent.messengers.com.AppContent;

import com.google.android.gms.ads.VideoController;

class AllAppAdCallback extends VideoController.VideoLifecycleCallbacks {
    final ActivityAllApp activity;

    AllAppAdCallback(ActivityAllApp activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
