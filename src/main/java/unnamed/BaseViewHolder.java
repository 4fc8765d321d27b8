package unnamed;

/**
 * Renamed copy of the recyclerview library's ViewHolder, as the bind library's BindingViewHolder
 * extends it: that subclass keeps its own item view, so nothing is held here.
 */
public abstract class BaseViewHolder {
}
