/*
 * Collapses every item-range callback of DataObserver into onChanged, which does nothing here.
 * Subclasses react to any change by overriding onChanged, because the range callbacks are final.
 */
package unnamed;

public class AdapterObserver extends DataObserver {
    @Override // unnamed.DataObserver
    public void onChanged() {
    }

    @Override // unnamed.DataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override // unnamed.DataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override // unnamed.DataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
