/*
 * Holds the divider, icon, title and switch views of one permission group row.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

final class PermissionGroupViewHolder extends ViewHolder {
   public final View dividerView;
   public final ImageView iconView;
   public final TextView titleView;
   public final CompoundButton switchView;

   public PermissionGroupViewHolder(View itemView) {
      super(itemView);
      this.dividerView = itemView.findViewById(R.id.view_divider);
      this.iconView = (ImageView)itemView.findViewById(R.id.group_icon);
      this.titleView = (TextView)itemView.findViewById(R.id.group_name);
      this.switchView = (CompoundButton)itemView.findViewById(R.id.group_switch);
      // The switch only displays state, so taps go to the row's click listener set by
      // PermissionGroupAdapter.
      this.switchView.setClickable(false);
   }

   @Override
   public final void B() {
      this.a.setOnClickListener(null);
      this.a.setClickable(false);
      this.dividerView.setVisibility(View.GONE);
      this.iconView.setImageResource(R.drawable.quantum_ic_android_black_24);
      this.titleView.setText("");
      this.switchView.setChecked(false);
   }
}
