/*
 * Lets subclasses implement the adapter under short names: getItemCount, getItemViewType,
 * onCreateViewHolder and onBind are final and forward to a, b, c and k.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * A one-type adapter whose members have their minified names: a() is getItemCount, b the view type
 * of a position, c creates a holder and k binds one.
 */
public abstract class MinifiedSingleTypeAdapter extends SingleTypeAdapter {
    @Override
    public abstract int a();

    public abstract int b(int position);

    public abstract ViewHolder c(ViewGroup parent, int viewType);

    public abstract void k(ViewHolder holder, int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return b(position);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder that c returns is handed back as an ItemViewHolder, so ViewHolder must be a
        // subtype of it.
        return c(parent, viewType);
    }

    @Override
    public final void onBind(ItemViewHolder holder, int position) {
        // The holder is cast back to ViewHolder; a holder of any other type fails here with
        // ClassCastException.
        k((ViewHolder) holder, position);
    }
}
