/*
 * ItemAdapter that turns stable IDs on in its constructor and registers a logging tag for itself
 * when the class loads.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StableIdAdapter extends ItemAdapter {
    static {
        TagLogger.forClass(StableIdAdapter.class);
    }

    @Override // unnamed.ItemAdapter
    public final int getItemCount() {
        throw null;
    }

    @Override // unnamed.ItemAdapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        throw null;
    }

    @Override // unnamed.ItemAdapter
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        throw null;
    }

    public StableIdAdapter() {
        new CopyOnWriteArrayList();
        // Stable IDs may only change while no observers are registered, so this check comes before
        // the assignment and throws instead.
        if (observable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        this.hasStableIds = true;
    }
}
