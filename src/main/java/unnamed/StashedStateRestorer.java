/*
 * Adapter observer that runs on any data change. It takes the SavedState held in the
 * BindRecyclerView's P field, clears the field, and passes the state to ah.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.bind.card.BindRecyclerView;

public final class StashedStateRestorer extends AdapterObserver {
    @Override // unnamed.AdapterObserver
    public final void onChanged() {
        BindRecyclerView bindRecyclerView = this.recyclerView;
        SavedState savedState = bindRecyclerView.P;
        if (savedState != null) {
            // The field is cleared before ah is called, so any later or nested change finds
            // nothing and the state is passed on only once.
            bindRecyclerView.P = null;
            if (savedState.position == 0) {
                TagLogger tagLogger = BindRecyclerView.O;
                Object[] objArr = {savedState};
                // Priority 4 is Log.INFO.
                Log.println(4, tagLogger.tag, TagLogger.format("restoreStashedStateIfNeeded() saved state: %s", objArr));
            }
            bindRecyclerView.ah(savedState);
        }
    }

    public StashedStateRestorer(BindRecyclerView bindRecyclerView) {
        this.recyclerView = bindRecyclerView;
    }

    final BindRecyclerView recyclerView;
}
