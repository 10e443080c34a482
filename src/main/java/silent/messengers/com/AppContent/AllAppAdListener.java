/*
 * Ad event listener for ActivityAllApp. Load failures are ignored, and its other override just
 * defers to the base AdListener.
 */
package silent.messengers.com.AppContent;

import com.google.android.gms.ads.AdListener;

class AllAppAdListener extends AdListener {
    final ActivityAllApp activity;

    AllAppAdListener(ActivityAllApp activity) {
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
