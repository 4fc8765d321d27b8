/*
 * View holder wrapping a BindingFrameLayout and exposing it as itemView. It tracks public attached
 * and temporarilyDetached flags, which toString reports alongside fixed values. A static helper
 * walks a view tree depth-first, visiting children from last to first and descending into every
 * nested ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.bind.widget.BindingFrameLayout;

import java.util.Locale;

public final class BindingViewHolder extends BaseViewHolder {
    private final BindingFrameLayout view;
    public boolean attached = false;
    public final ViewGroup itemView;
    public boolean temporarilyDetached = false;

    public static void traverseBindingViews(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        while (true) {
            // The count is decremented before use, so the last child is visited first. For
            // example, three children give indices 2, 1, 0, then -1 ends the walk.
            childCount--;
            if (childCount < 0) {
                return;
            }
            View childAt = viewGroup.getChildAt(childCount);
            if (childAt instanceof ViewGroup) {
                if (childAt instanceof BindingFrameLayout) {
                    BindingFrameLayout bindingFrameLayout = (BindingFrameLayout) childAt;
                }
                // Recursion also descends into BindingFrameLayout children, since they are
                // ViewGroups too.
                traverseBindingViews((ViewGroup) childAt);
            }
        }
    }

    public final void clearTemporarilyDetached() {
        this.temporarilyDetached = false;
    }

    public final String toString() {
        Locale locale = Locale.US;
        Object[] objArr = new Object[6];
        objArr[0] = this.view.getClass().getSimpleName();
        // hasData and registered are always reported false, and clearDataOnDetach is always
        // reported true.
        objArr[1] = false;
        objArr[2] = false;
        objArr[3] = Boolean.valueOf(this.attached);
        objArr[4] = Boolean.valueOf(this.temporarilyDetached);
        objArr[5] = true;
        return String.format(locale, "View type: %s, hasData: %b, registered: %b, attached: %b,temporarilyDetached: %b, clearDataOnDetach: %b", objArr);
    }

    public BindingViewHolder(BindingFrameLayout bindingFrameLayout) {
        this.view = bindingFrameLayout;
        this.itemView = bindingFrameLayout;
    }
}
