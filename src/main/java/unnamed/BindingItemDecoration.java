/*
 * Item decoration that, on draw and on update, walks the RecyclerView's current children and picks
 * out each BindingFrameLayout. Its offset step first applies the base ItemDecoration offsets, then
 * returns early for any view that is not a BindingFrameLayout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.libraries.bind.widget.BindingFrameLayout;

public final class BindingItemDecoration extends ItemDecoration {
    /**
     * Only children currently attached to the RecyclerView are visited, in index order. Views
     * nested inside them are not searched.
     */
    private static final void visitBindingChildren(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (childAt instanceof BindingFrameLayout) {
                BindingFrameLayout bindingFrameLayout = (BindingFrameLayout) childAt;
            }
        }
    }

    public BindingItemDecoration() {
        new Rect();
        new Rect();
    }

    @Override // unnamed.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        visitBindingChildren(recyclerView);
    }

    @Override // unnamed.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Base offsets are applied before the type check, so views that are not BindingFrameLayout
        // still receive them.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        if (!(view instanceof BindingFrameLayout)) {
            return;
        }
        BindingFrameLayout bindingFrameLayout = (BindingFrameLayout) view;
    }

    @Override // unnamed.ItemDecoration
    public final void onUpdate(RecyclerView recyclerView) {
        visitBindingChildren(recyclerView);
    }
}
