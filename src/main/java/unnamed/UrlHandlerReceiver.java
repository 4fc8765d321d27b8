/*
 * A broadcast receiver that reads the intent's "reason" extra. For the home-key and recent-apps
 * reasons it calls UrlHandler.onAction(0); any other reason, or none, is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.supervisor.UrlHandler;

/**
 * Hears ACTION_CLOSE_SYSTEM_DIALOGS while UrlHandler shows: pressing home or opening the recent
 * apps closes the loading screen as the close action does.
 */
public final class UrlHandlerReceiver extends BroadcastReceiver {
  private final UrlHandler urlHandler;

  public UrlHandlerReceiver(UrlHandler urlHandler) {
    this.urlHandler = urlHandler;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String reason = intent.getStringExtra("reason");
    // Calling equals on the constant means a missing extra (null) cannot throw.
    if ("homekey".equals(reason) || "recentapps".equals(reason)) {
      urlHandler.onAction(0);
    }
  }
}
