package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Renamed copy of the recyclerview library's OnScrollListener.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
