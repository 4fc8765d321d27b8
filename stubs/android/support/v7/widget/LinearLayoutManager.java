// Stand-in for the recyclerview library's LinearLayoutManager (AAR only), in the vertical
// orientation its callers use: the items stacked top to bottom at the width of the list.
package android.support.v7.widget;

import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {}

    @Override
    protected void layoutChildren(RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int height = child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + height);
            top += height;
        }
    }
}
