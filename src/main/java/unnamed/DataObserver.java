package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Renamed copy of the recyclerview library's AdapterDataObserver.
 */
public abstract class DataObserver extends RecyclerView.AdapterDataObserver {
}
