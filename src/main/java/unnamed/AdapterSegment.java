/*
 * Records where one child adapter's items sit in its parent's positions: start 5 and count 3, for
 * example, cover parent positions 5 to 7.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.BaseAdapter;
import com.google.android.instantapps.supervisor.ui.ParentAdapter;

/**
 * One child adapter of a ParentAdapter: its index among the children, the parent position of its
 * first item and its item count, taken when the parent is built.
 */
public final class AdapterSegment {
  public final ParentAdapter parent;
  public final BaseAdapter adapter;
  public final int index;
  public final int start;
  public final int count;

  public AdapterSegment(ParentAdapter parent, BaseAdapter adapter, int index, int start) {
    this.parent = parent;
    this.adapter = adapter;
    this.index = index;
    this.start = start;
    // Read once here, so a later change in the child's item count is not seen by this segment.
    this.count = adapter.getItemCount();
  }
}
