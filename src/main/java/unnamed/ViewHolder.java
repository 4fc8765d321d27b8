/*
 * Item holder that keeps its item view in a and routes the base class's prepareForBinding hook to
 * B, which is empty unless a subclass overrides it.
 */
package unnamed;

import android.view.View;

/**
 * Renamed copy of the recyclerview library's ViewHolder: a is the item
 * view, and B() resets a holder for reuse.
 */
public class ViewHolder extends ItemViewHolder {
    public final View a;

    public ViewHolder(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** Resets the row before it is bound again (prepareForBinding under its minified name). */
    public void B() {}

    @Override
    public void prepareForBinding() {
        B();
    }
}
