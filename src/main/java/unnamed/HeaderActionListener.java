/*
 * Opens the header's menu on click, passing the current values of its two providers and its body
 * state.
 */
package unnamed;

import android.view.View;

import com.google.android.instantapps.common.loading.ui.LoadingBodyHeaderView;

public final class HeaderActionListener implements View.OnClickListener {
  public final LoadingBodyHeaderView header;

  public HeaderActionListener(LoadingBodyHeaderView header) {
    this.header = header;
  }

  @Override
  public final void onClick(View view) {
    LoadingBodyHeaderView header = this.header;
    // Both providers are read at click time and cast to String, so each click sees their latest
    // values.
    header.headerController.showMenu(
        (String) header.primaryListener.get(),
        (String) header.secondaryListener.get(),
        header.bodyState);
  }
}
