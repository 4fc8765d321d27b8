/*
 * Watches one child adapter inside a CompositeAdapter and turns the child's change events into the
 * composite's position space by adding the child's offset. It keeps a cached offset and item count
 * for the child, and the composite reads these to map positions. When the child's size changes,
 * the offsets of the children after it are recomputed before the owner is notified, so the owner's
 * total count is already consistent when it reports the change.
 */
package unnamed;

public final class ChildAdapterObserver extends DataObserver {
   final SingleTypeAdapter adapter;
   final int index;
   final CompositeAdapter owner;
   /**
    * Composite position of this child's first item, equal to the sum of the earlier children's
    * cached counts.
    */
   int offset;
   /**
    * Cached size of the child; the range callbacks keep it updated, and only onChanged reads it
    * again from the adapter.
    */
   int itemCount;

   public ChildAdapterObserver(CompositeAdapter compositeAdapter, SingleTypeAdapter adapter, int index, int offset) {
      this.owner = compositeAdapter;
      this.adapter = adapter;
      this.index = index;
      this.offset = offset;
      this.itemCount = adapter.getItemCount();
   }

   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount) {
      int start = this.offset + positionStart;
      this.owner.notifyItemRangeChanged(start, itemCount);
   }

   @Override
   public final void onItemRangeInserted(int positionStart, int itemCount) {
      int newCount = this.itemCount;
      newCount += itemCount;
      this.updateItemCount(newCount);
      int start = this.offset + positionStart;
      this.owner.notifyItemRangeInserted(start, itemCount);
   }

   @Override
   public final void onItemRangeRemoved(int positionStart, int itemCount) {
      int newCount = this.itemCount;
      newCount -= itemCount;
      this.updateItemCount(newCount);
      int start = this.offset + positionStart;
      this.owner.notifyItemRangeRemoved(start, itemCount);
   }

   @Override
   public final void onChanged() {
      int newCount = this.adapter.getItemCount();
      int oldCount = this.itemCount;
      this.updateItemCount(newCount);
      // Example: an old count of 5 and a new count of 3 give min 3, so positions offset+3 and
      // offset+4 are removed and the first 3 are changed. Old 3 and new 5 report two items
      // inserted at offset+3.
      int min = Math.min(oldCount, newCount);
      if (min < oldCount) {
         this.owner.notifyItemRangeRemoved(this.offset + min, oldCount - min);
      }

      if (min < newCount) {
         this.owner.notifyItemRangeInserted(this.offset + min, newCount - min);
      }

      if (min > 0) {
         this.owner.notifyItemRangeChanged(this.offset, min);
      }
   }

   // Shifts the offsets of all following children when this child's size changes.
   private final void updateItemCount(int count) {
      if (this.itemCount == count) {
         return;
      }
      this.itemCount = count;
      int nextOffset = this.offset + count;
      int size = this.owner.children.size();
      // Example: children of sizes 2, 4 and 3 sit at offsets 0, 2 and 6. If child 0 grows to 5,
      // child 1 moves to 5 and child 2 moves to 9.
      for (int i = this.index + 1; i < size; i++) {
         ChildAdapterObserver child = (ChildAdapterObserver)this.owner.children.get(i);
         child.offset = nextOffset;
         nextOffset += child.itemCount;
      }
   }
}
