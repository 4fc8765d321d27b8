/*
 * Scroll listener that keeps a running vertical scroll distance and resets it at the top. When the
 * content's total range changes, it rescales that distance. It also records the largest offset
 * seen.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.bind.card.BindRecyclerView;

public final class ScrollTracker extends ScrollListener {
    private int lastOffset;
    private int lastRange;
    private int maxOffset;
    private int scrollDelta;

    @Override // unnamed.ScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i) {
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
        // Skips calls made before layout, when the range or the height is zero.
        if (computeVerticalScrollRange == 0 || recyclerView.getHeight() == 0) {
            return;
        }
        if (computeVerticalScrollOffset == 0) {
            this.scrollDelta = 0;
            this.lastRange = computeVerticalScrollRange;
            this.lastOffset = 0;
        } else if (this.lastRange != computeVerticalScrollRange) {
            // Requires a BindRecyclerView in this branch; any other RecyclerView throws
            // ClassCastException.
            RecyclerView recyclerView2 = (BindRecyclerView) recyclerView;
            // Scales by the new offset over the last offset: scrollDelta 300, lastOffset 600 and a
            // new offset of 900 give 450. A lastOffset of 0 yields NaN or infinity, which the
            // check below ignores.
            float f = (float) (this.scrollDelta * recyclerView2.computeVerticalScrollOffset()) / this.lastOffset;
            this.lastRange = recyclerView2.computeVerticalScrollRange();
            if (!Float.isNaN(f) && !Float.isInfinite(f)) {
                this.scrollDelta = (int) f;
            }
        } else {
            // Adds dy but never lets the running distance drop below zero.
            this.scrollDelta = Math.max(0, this.scrollDelta + i);
            this.lastOffset = computeVerticalScrollOffset;
        }
        if (computeVerticalScrollOffset > this.maxOffset) {
            this.maxOffset = computeVerticalScrollOffset;
        }
    }
}
