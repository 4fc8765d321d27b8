// Stand-in for the recyclerview library's RecyclerView.ViewHolder (AAR only), under the binary
// name its callers import: the view of one adapter item.
package android.support.v7.widget;

import android.view.View;

public abstract class RecyclerView$ViewHolder {
    public final View itemView;

    public RecyclerView$ViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
