/*
 * Caches the four views of a visited-app row for VisitedAppsAdapter.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class VisitedAppViewHolder extends ViewHolder {
  public final TextView titleView;
  public final TextView subtitleView;
  public final View divider;
  public final ImageView iconView;

  public VisitedAppViewHolder(View itemView) {
    super(itemView);
    divider = itemView.findViewById(R.id.divider);
    iconView = (ImageView) itemView.findViewById(R.id.icon);
    titleView = (TextView) itemView.findViewById(R.id.title);
    subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
  }

  /**
   * Returns the row to a blank state: no click listener, not clickable, divider hidden, empty
   * texts and the same placeholder drawable the adapter uses for apps without an icon.
   */
  @Override
  public final void B() {
    a.setOnClickListener(null);
    a.setClickable(false);
    divider.setVisibility(View.GONE);
    iconView.setImageResource(2131231126);
    titleView.setText("");
    subtitleView.setText("");
  }
}
