package unnamed;

/**
 * Every range callback funnels into onChanged, which does nothing here. The range methods are
 * final, so subclasses override only onChanged.
 */
public class AdapterObserver extends DataObserver {
    @Override // unnamed.DataObserver
    public void onChanged() {
    }

    @Override // unnamed.DataObserver
    public final void onItemRangeChanged(int i, int i2) {
        onChanged();
    }

    @Override // unnamed.DataObserver
    public final void onItemRangeInserted(int i, int i2) {
        onChanged();
    }

    @Override // unnamed.DataObserver
    public final void onItemRangeRemoved(int i, int i2) {
        onChanged();
    }
}
