/*
 * Fills a RecyclerView grid with one cell per entry of the group list, inflated from the item_app
 * layout. Each cell shows an AppUsage's icon and name. The third text shows the use percent only
 * when the host is ActivityDefault, and it is hidden on any other host. A tap goes back to
 * whichever of ActivityDefault or ActivityAllApp hosts the grid, carrying the cell's position.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.AppGroup;
import silent.messengers.com.AppContent.ActivityAllApp;
import silent.messengers.com.AppContent.ActivityDefault;
import silent.messengers.com.AppContent.R;
import usage.AppUsage;

/** Grid of apps: item i shows app i of its group; a tap hands i to the activity. */
public class AppListAdapter2 extends RecyclerView.Adapter<AppListAdapter2.Holder> {
    /**
     * The host's runtime type chooses both the info text and which onAppClicked gets a tap. The
     * click listener casts any host that is not an ActivityDefault to ActivityAllApp, so the host
     * must be one of those two.
     */
    private final Activity activity;
    private final ArrayList<AppGroup> groups;

    public AppListAdapter2(Activity activity, ArrayList<AppGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The cast requires the item to be an AppUsage. Because the item count is groups.size(),
        // each group must hold at least position + 1 items. For example, ActivityAllApp with 5
        // apps passes 5 references to one group of 5 apps.
        AppUsage app = (AppUsage) groups.get(position).getItems().get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getAppName());
        if (activity instanceof ActivityDefault) {
            // Share of all uses.
            holder.info.setText(app.getUsePercent() + "%");
        } else {
            // The info view is hidden rather than emptied, so on other hosts the cell shows only
            // its icon and name.
            holder.info.setVisibility(View.GONE);
        }
        // The listener captures the position from bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof ActivityDefault) {
                    ((ActivityDefault) activity).onAppClicked(position);
                } else {
                    ((ActivityAllApp) activity).onAppClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one cell per group, not one per item inside a group.
        return groups.size();
    }

    /**
     * Caches the three child views of item_app. UsedAppsAdapter reuses this holder, so both
     * adapters depend on the same three ids.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            info = itemView.findViewById(R.id.app_info);
        }
    }
}
