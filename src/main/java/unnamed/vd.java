package unnamed;

import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;

/**
 * Renamed copy of the recyclerview library's ViewHolder, under its minified name: a is the item
 * view, and B() resets a holder for reuse.
 */
public class vd extends RecyclerView$ViewHolder {
    public final View a;

    public vd(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public void B() {}
}
