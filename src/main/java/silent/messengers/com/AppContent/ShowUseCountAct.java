/*
 * Records one launch of the app chosen by the "position" extra. It increments the app's use count
 * and last-used time, shows the new count as an ordinal, and saves the entry. It also adds one to
 * today's counter in DailyCountStore. Two seconds later the shared handler runs LaunchAppRunnable
 * to start the app, unless onDestroy has cleared it first. Without a position, nothing is recorded
 * or launched.
 */
package silent.messengers.com.AppContent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import usage.AppUsage;
import usage.DailyCountStore;
import usage.UsageStore;

public class ShowUseCountAct extends AppCompatActivity {
    Context activity = null;
    TextView countText = null;
    Handler handler = new Handler();

    /**
     * The suffix comes from the last digit, except that 11, 12 and 13 of each hundred always take
     * "th". For example, 1 gives 1st, 22 gives 22nd, 13 gives 13th, and 112 gives 112th.
     */
    public static String toOrdinal(int i) {
        String[] suffixes = new String[] { "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th" };
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return i + "th";
            default:
                return i + suffixes[i % 10];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoowcount);
        activity = this;
        // getExtras() is dereferenced directly, so the intent must carry extras. A missing
        // "position" key only skips the recording.
        Bundle extras = getIntent().getExtras();
        String position = extras.getString("position");
        countText = findViewById(R.id.showCountText);

        if(position != null) {
            // position is a key into UsageStore.apps. The entry is changed in memory first, then
            // persisted by save.
            AppUsage useEntry = UsageStore.apps.get(position);
            Date currentDate = Calendar.getInstance().getTime();
            String dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentDate);
            int count = useEntry.getUseCount();
            count++;
            useEntry.setUseCount(count);
            useEntry.setLastUsed(dateText);
            countText.setText(toOrdinal(count));
            UsageStore.save(useEntry,activity,position);

            // Launch the app after the count has been shown briefly
            handler.postDelayed(new LaunchAppRunnable(this,useEntry), 2000);

            // The day key keeps only the date part, so all launches on one calendar day share a
            // single counter, which starts from 0.
            String dayName = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
            int dayCount = DailyCountStore.getCount(activity, dayName, 0);
            dayCount++;
            DailyCountStore.setCount(activity,dayName,dayCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen before the delay ends cancels the launch.
        handler.removeCallbacksAndMessages(null);
    }
}
