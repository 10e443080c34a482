/*
 * Runs after ShowUseCountAct's delay. It starts the recorded app's launch intent in a new task, or
 * shows a toast if the package has no launch intent. ShowUseCountAct is finished on both paths.
 */
package silent.messengers.com.AppContent;

import android.content.Intent;
import android.widget.Toast;

import usage.AppUsage;

class LaunchAppRunnable implements Runnable {
    final ShowUseCountAct activity;
    final AppUsage entry;

    LaunchAppRunnable(ShowUseCountAct activity, AppUsage entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        Intent launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage(this.entry.getPackageName());
        if (launchIntent != null) {
            // setFlags replaces any flags already on the returned intent. SINGLE_TOP is then added
            // on top of NEW_TASK.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.activity.startActivity(launchIntent);
        } else {
            Toast.makeText(this.activity, "Package not found", Toast.LENGTH_SHORT).show();
        }
        this.activity.finish();
    }
}
