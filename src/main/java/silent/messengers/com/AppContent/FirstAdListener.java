/*
 * Ad event listener for ActivityFirst. Load failures are ignored, and its other override just
 * defers to the base AdListener.
 */
package silent.messengers.com.AppContent;

import com.google.android.gms.ads.AdListener;

class FirstAdListener extends AdListener {
    final ActivityFirst activity;

    FirstAdListener(ActivityFirst activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void d() {
        super.d();
    }
}
