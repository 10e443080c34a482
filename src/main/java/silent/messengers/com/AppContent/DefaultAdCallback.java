/*
 * Video lifecycle callback for ActivityDefault ads. Its only override calls the base
 * implementation and adds nothing.
 */
package silent.messengers.com.AppContent;

import com.google.android.gms.ads.VideoController;

class DefaultAdCallback extends VideoController.VideoLifecycleCallbacks {
    final ActivityDefault activity;

    DefaultAdCallback(ActivityDefault activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
