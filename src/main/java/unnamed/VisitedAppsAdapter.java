/*
 * Feeds the list of visited instant apps to a single-view-type adapter, inflating
 * VisitedAppViewHolder rows and binding title, category, icon and a click listener that routes
 * through the AccountChangeListener.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.instantapps.internal.VisitedApplication;

import java.util.List;

public final class VisitedAppsAdapter extends MinifiedSingleTypeAdapter {
  private final Context context;
  public final AccountChangeListener listener;
  /**
   * Null until assigned; a() then reports zero rows.
   */
  public List apps;

  public VisitedAppsAdapter(Context context, AccountChangeListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final void k(ViewHolder holder, int i) {
    VisitedAppViewHolder viewHolder = (VisitedAppViewHolder) holder;
    VisitedApplication visitedApp = (VisitedApplication) apps.get(i);
    viewHolder.a.setOnClickListener(new VisitedAppClickListener(this, visitedApp));
    viewHolder.a.setClickable(true);
    // Only rows after the first get a divider; k never hides it, so position 0 relies on the
    // layout or VisitedAppViewHolder.B() to keep it hidden.
    if (i > 0) {
      viewHolder.divider.setVisibility(View.VISIBLE);
    }
    viewHolder.titleView.setText(visitedApp.title);
    viewHolder.subtitleView.setText(visitedApp.category);
    BitmapTeleporter icon = visitedApp.icon;
    if (icon != null) {
      viewHolder.iconView.setImageBitmap(icon.a());
    } else {
      // Placeholder drawable for apps without an icon, the same one B() sets.
      viewHolder.iconView.setImageResource(2131231126);
    }
  }

  @Override
  public final int a() {
    List list = apps;
    if (list == null || list.isEmpty()) {
      return 0;
    }
    return apps.size();
  }

  @Override
  public final int b(int i) {
    // Every position reports the same id, so all rows share one holder type.
    return R.id.visited_app;
  }

  @Override
  public final ViewHolder c(ViewGroup parent, int i) {
    View inflate = LayoutInflater.from(context).inflate(2131558555, parent, false);
    return new VisitedAppViewHolder(inflate);
  }
}
