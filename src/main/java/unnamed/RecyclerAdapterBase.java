/*
 * Abstract adapter over ItemViewHolder items whose three short methods only forward to
 * RecyclerView.Adapter. Subclasses still supply the item count, view creation and binding.
 */
package unnamed;

import android.support.v7.widget.RecyclerView$Adapter;

/**
 * Renamed copy of the recyclerview library's Adapter, for ItemViewHolder items: a() is
 * getItemCount and i(observer) is registerAdapterDataObserver.
 */
public abstract class RecyclerAdapterBase extends RecyclerView$Adapter<ItemViewHolder> {
    public int a() {
        return getItemCount();
    }

    public final void i(DataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    /** notifyDataSetChanged under its minified name. */
    public final void d() {
        notifyDataSetChanged();
    }
}
