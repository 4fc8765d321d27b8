/*
 * Subclasses override getItemOffsets to reserve space around an item and onUpdate to react to list
 * changes. Neither default does anything beyond clearing the offsets.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Renamed copy of the recyclerview library's ItemDecoration: getItemOffsets gives an item no
 * offsets unless overridden, and onUpdate is a hook for changes of the list.
 */
public abstract class ItemDecoration extends RecyclerView.ItemDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        outRect.set(0, 0, 0, 0);
    }

    public void onUpdate(RecyclerView parent) {}
}
