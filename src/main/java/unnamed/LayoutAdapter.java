/*
 * Shows exactly one item inflated from a layout resource and uses the resource id itself as the
 * item's view type. When a listener holder is given, binding attaches its click listener to one
 * view, looked up by a fixed id in the inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutAdapter extends SingleTypeAdapter {
   private final Context context;
   private final int layoutResId;
   private final ClickListenerHolder listener;

   @Deprecated
   public LayoutAdapter(Context context, int layoutResId) {
      // Without a listener, onBind does nothing.
      this(context, layoutResId, (ClickListenerHolder)null);
   }

   @Deprecated
   public LayoutAdapter(Context context, int layoutResId, ClickListenerHolder listener) {
      this.context = context;
      this.layoutResId = layoutResId;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return 1;
   }

   @Override
   public final int getItemViewType(int position) {
      return this.layoutResId;
   }

   @Override
   public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(this.context);
      // Passing false for attachToRoot leaves attaching the view to the RecyclerView; parent only
      // supplies the layout parameters.
      View rootView = inflater.inflate(this.layoutResId, parent, false);
      return new ItemViewHolder(rootView);
   }

   @Override
   public final void onBind(ItemViewHolder holder, int position) {
      ClickListenerHolder listener = this.listener;
      if (listener != null) {
         View view = holder.itemView;
         int id = 2131362306;
         // The inflated layout must contain a view with this id; otherwise findViewById returns
         // null and this call throws.
         view.findViewById(id).setOnClickListener(listener.listener);
      }

   }
}
