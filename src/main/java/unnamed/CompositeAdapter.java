/*
 * Presents several child adapters as one list. Each child is wrapped in a ChildAdapterObserver
 * that holds its offset and count, and a composite position is mapped to a child and a local
 * position by subtracting that offset. View types reported by the children are remembered, so that
 * view holder creation, which receives only a type, goes back to the child that reported it.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeAdapter extends SingleTypeAdapter {
   /**
    * ChildAdapterObserver entries in display order. Their offsets must be contiguous, because
    * getItemCount reads only the last entry.
    */
   public final List children = new ArrayList();
   private final SparseArray viewTypeToAdapter = new SparseArray();

   @Override
   public final int getItemCount() {
      int size = this.children.size();
      if (size > 0) {
         ChildAdapterObserver last = (ChildAdapterObserver)this.children.get(size - 1);
         return last.offset + last.itemCount;
      }
      return 0;
   }

   @Override
   public final int getItemViewType(int position) {
      ChildAdapterObserver child = this.findChildAdapter(position);
      Objects.requireNonNull(child);
      int viewType = child.adapter.getItemViewType(position - child.offset);
      // A view type may belong to only one child adapter. Example: two LayoutAdapter children
      // built with the same layout id report the same type, so the second one throws here.
      if (this.viewTypeToAdapter.indexOfKey(viewType) >= 0 && this.viewTypeToAdapter.get(viewType) != child.adapter) {
         throw new IllegalArgumentException(new StringBuilder(57)
               .append("Child Adapter already exists with view type - ").append(viewType).toString());
      }

      this.viewTypeToAdapter.put(viewType, child.adapter);
      return viewType;
   }

   @Override
   public final void onBind(ItemViewHolder holder, int position) {
      ChildAdapterObserver child = this.findChildAdapter(position);
      Objects.requireNonNull(child);
      child.adapter.bind(holder, position - child.offset);
   }

   @Override
   public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // This lookup works only for types that getItemViewType has already returned, because only
      // that method fills the map; any other type fails requireNonNull.
      SingleTypeAdapter adapter = (SingleTypeAdapter)this.viewTypeToAdapter.get(viewType);
      Objects.requireNonNull(adapter);
      return adapter.onCreateViewHolder(parent, viewType);
   }

   /**
    * Linear scan that returns the first child whose range ends after position. It returns null
    * when position is at or beyond the total count, and the callers then throw in requireNonNull.
    */
   private final ChildAdapterObserver findChildAdapter(int position) {
      Preconditions2.checkArgument(position >= 0);
      int size = this.children.size();
      for (int i = 0; i < size; i++) {
         ChildAdapterObserver child = (ChildAdapterObserver)this.children.get(i);
         if (position < child.offset + child.itemCount) {
            return child;
         }
      }
      return null;
   }
}
