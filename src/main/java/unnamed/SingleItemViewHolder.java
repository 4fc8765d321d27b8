/*
 * Holder type with no state of its own; the view goes straight to the base holder's constructor.
 */
package unnamed;

import android.view.View;

import com.google.android.instantapps.supervisor.ui.BaseAdapter$BaseViewHolder;

/** The holder of the one view that a SingleItemAdapter shows. */
public final class SingleItemViewHolder extends BaseAdapter$BaseViewHolder {
  public SingleItemViewHolder(View view) {
    super(view);
  }
}
