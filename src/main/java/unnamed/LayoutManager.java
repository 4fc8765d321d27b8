/*
 * Each layout pass builds a fresh Recycler and State and calls onLayoutChildren with them, then
 * calls onLayoutCompleted with another new State. Every other hook has a default that does
 * nothing, so a subclass overrides only what it needs.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Renamed copy of the recyclerview library's LayoutManager, with the hooks a custom layout
 * manager overrides. A layout pass of the RecyclerView runs onLayoutChildren.
 */
public abstract class LayoutManager extends RecyclerView.LayoutManager {
    @Override
    protected void layoutChildren(RecyclerView parent) {
        // onLayoutCompleted gets a separate State object, so anything stored in the layout pass's
        // State does not reach it.
        onLayoutChildren(new Recycler(), new State());
        onLayoutCompleted(new State());
    }

    public abstract LayoutParams generateDefaultLayoutParams();

    public LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    public boolean checkLayoutParams(LayoutParams layoutParams) {
        // Any non-null params pass this check; a subclass that needs its own params type overrides
        // it.
        return layoutParams != null;
    }

    public void onLayoutChildren(Recycler recycler, State state) {}

    public void onLayoutCompleted(State state) {}

    /**
     * Both directions default to not scrollable, and the scroll methods consume 0 pixels, so a
     * subclass must override both kinds of method to scroll.
     */
    public boolean canScrollHorizontally() {
        return false;
    }

    public boolean canScrollVertically() {
        return false;
    }

    public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
        return 0;
    }

    public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
        return 0;
    }

    /**
     * All six scroll metrics default to 0 until overridden.
     */
    public int computeHorizontalScrollOffset(State state) {
        return 0;
    }

    public int computeHorizontalScrollExtent(State state) {
        return 0;
    }

    public int computeHorizontalScrollRange(State state) {
        return 0;
    }

    public int computeVerticalScrollOffset(State state) {
        return 0;
    }

    public int computeVerticalScrollExtent(State state) {
        return 0;
    }

    public int computeVerticalScrollRange(State state) {
        return 0;
    }

    /**
     * Returns null, so nothing about the layout is saved unless a subclass overrides this.
     */
    public Parcelable onSaveInstanceState() {
        return null;
    }

    public void onRestoreInstanceState(Parcelable state) {}

    public void onItemsChanged() {}

    public void onAdapterChanged() {}

    public void onItemsAdded() {}

    public void onItemsRemoved() {}

    public void onItemsUpdated() {}

    public void onItemsMoved() {}

    public void onAttachedToWindow() {}

    public void onDetachedFromWindow() {}
}
