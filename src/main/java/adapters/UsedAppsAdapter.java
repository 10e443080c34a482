/*
 * Shows the used-apps list as one cell per UsedAppItem. It reuses the item_app layout and
 * AppListAdapter2's holder, so a cell looks like one in the app grid. The info text carries the
 * use count with an x suffix, so 2 uses show as 2x. These cells get no click listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.UsedAppItem;
import silent.messengers.com.AppContent.ActivityDefault;
import silent.messengers.com.AppContent.R;
import usage.AppUsage;

/** The used-apps row: each used app with its use count. */
public class UsedAppsAdapter extends RecyclerView.Adapter<AppListAdapter2.Holder> {
    private final ActivityDefault activity;
    private final ArrayList<UsedAppItem> items;

    public UsedAppsAdapter(ActivityDefault activity, ArrayList<UsedAppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public AppListAdapter2.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListAdapter2.Holder(LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppListAdapter2.Holder holder, int position) {
        AppUsage app = items.get(position).getApp();
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getAppName());
        // Unlike AppListAdapter2, this adapter never hides the info view, so the count is always
        // shown.
        holder.info.setText(app.getUseCount() + "x");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
