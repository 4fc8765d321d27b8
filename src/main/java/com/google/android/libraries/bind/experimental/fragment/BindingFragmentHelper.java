/*
 * Maps fragment lifecycle calls onto a DataViewHelper and forwards data updates to a root
 * BindingViewGroup once the view exists.
 */
package com.google.android.libraries.bind.experimental.fragment;

import com.google.android.libraries.bind.data.BindingViewGroup;
import com.google.android.libraries.bind.data.Data;
import com.google.android.libraries.bind.data.DataViewHelper;

public class BindingFragmentHelper extends DataViewHelper {

  private BindingViewGroup rootBindingViewGroup;

  protected BindingFragmentHelper() {
    super(null);
  }

  /**
   * Replays data that arrived before the view was created, so the root group starts out current.
   */
  public void onViewCreated(BindingViewGroup rootBindingViewGroup) {
    this.rootBindingViewGroup = rootBindingViewGroup;
    if (getData() != null) {
      // If we've already been given data, immediately update the root group.
      onDataUpdated(getData());
    }
  }

  public void onDataUpdated(Data data) {
    // Updates that arrive before onViewCreated are dropped here and are replayed by onViewCreated.
    if (rootBindingViewGroup != null) {
      rootBindingViewGroup.onDataUpdated(data);
    }
  }

  /**
   * Fragment start and stop map to window attach and detach.
   */
  public void onStart() {
    onAttachedToWindow();
  }

  public void onStop() {
    onDetachedFromWindow();
  }

}
