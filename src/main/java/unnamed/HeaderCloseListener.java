/*
 * On click, sets flag 107 on the header's logging context and sends action 1 to its body state,
 * the same flag and action the loading screen's close button uses.
 */
package unnamed;

import android.view.View;

import com.google.android.instantapps.common.loading.ui.LoadingBodyHeaderView;

public final class HeaderCloseListener implements View.OnClickListener {
  public final LoadingBodyHeaderView header;

  public HeaderCloseListener(LoadingBodyHeaderView header) {
    this.header = header;
  }

  @Override
  public final void onClick(View view) {
    LoadingBodyHeaderView header = this.header;
    header.loggingContext.setFlag(107);
    header.bodyState.onAction(1);
  }
}
