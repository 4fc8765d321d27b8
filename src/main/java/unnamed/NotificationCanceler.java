/*
 * On close, cancels each notification whose tag is a key of notificationTags, all under the single
 * notificationId, and then empties the map. close() is synchronized, and the closed flag makes
 * every later close do nothing.
 */
package unnamed;

import android.app.NotificationManager;

import com.google.android.instantapps.common.Logger;

import java.util.Map;
import java.util.Set;

/** Simple utility to cancel the tracked notifications when closed. */
public final class NotificationCanceler implements ClosableResource {
  private final Map notificationTags;
  private final NotificationManager notificationManager;
  private final int notificationId;
  private boolean closed;

  static {
    new Logger("NotificationMgr");
  }

  public NotificationCanceler(NotificationManager notificationManager, int notificationId) {
    this.notificationTags = new ArrayBackedMap();
    this.notificationManager = notificationManager;
    this.notificationId = notificationId;
  }

  @Override
  public synchronized void close() {
    if (!closed) {
      for (String tag : (Set<String>) notificationTags.keySet()) {
        notificationManager.cancel(tag, notificationId);
      }

      notificationTags.clear();
      // closed is set only after every cancel returns, so an exception partway through leaves it
      // false, and since the map was not cleared, a later close retries every tag.
      closed = true;
    }
  }
}
