/*
 * A subclass passes its row view to the constructor. prepareForBinding does nothing unless
 * overridden, and boundAdapter stays null until something assigns it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;

/**
 * The view holder of the settings lists (a renamed copy of the recyclerview library's ViewHolder):
 * boundAdapter is the adapter that binds it, and prepareForBinding runs before each bind.
 */
public class ItemViewHolder extends RecyclerView$ViewHolder {
    public RecyclerAdapterBase boundAdapter;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void prepareForBinding() {}
}
