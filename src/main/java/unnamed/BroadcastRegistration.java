package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One receiver registered with a {@link BroadcastRegistry} for one filter. Marked dead once the
 * receiver is unregistered, so a delivery already under way skips it.
 */
public final class BroadcastRegistration {
  public final IntentFilter filter;
  public final BroadcastReceiver receiver;
  public boolean broadcasting;
  public boolean dead;

  public BroadcastRegistration(IntentFilter filter, BroadcastReceiver receiver) {
    this.filter = filter;
    this.receiver = receiver;
  }
}
