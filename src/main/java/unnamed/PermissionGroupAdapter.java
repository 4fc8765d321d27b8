/*
 * RecyclerView adapter with one row per permission group, all of a single view type. Binding fills
 * a PermissionGroupViewHolder from a PermissionGroupItem and attaches a
 * PermissionGroupClickListener that toggles that group through the host.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PermissionGroupAdapter extends MinifiedSingleTypeAdapter {
   public List items;
   private final Context context;
   public final PermissionHost host;

   @Override
   public final int a() {
      List items = this.items;
      if(items != null && !items.isEmpty()) {
         return this.items.size();
      }

      return 0;
   }

   @Override
   public final int b(int position) {
      return R.id.item_permission_group;
   }

   @Override
   public final ViewHolder c(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(this.context);
      View view = inflater.inflate(R.layout.item_permission_group, parent, false);
      return new PermissionGroupViewHolder(view);
   }

   @Override
   public final void k(ViewHolder holder, int position) {
      PermissionGroupViewHolder viewHolder = (PermissionGroupViewHolder)holder;
      PermissionGroupItem item = (PermissionGroupItem)this.items.get(position);
      viewHolder.a.setOnClickListener(new PermissionGroupClickListener(this, item, viewHolder));
      viewHolder.a.setClickable(true);
      // Only rows after the first show a divider. PermissionGroupViewHolder.B hides it again, so a
      // row reused at position 0 has none once B has run.
      if(position > 0) {
         viewHolder.dividerView.setVisibility(View.VISIBLE);
      }

      ImageViews.setTintedImage(viewHolder.iconView, item.permissionGroup.iconResId, R.color.google_blue500);
      viewHolder.titleView.setText(item.permissionGroup.labelResId);
      // The switch only mirrors granted; PermissionGroupClickListener changes the value.
      viewHolder.switchView.setChecked(item.granted);
   }

   public PermissionGroupAdapter(Context context, PermissionHost host) {
      this.context = context;
      this.host = host;
   }
}
