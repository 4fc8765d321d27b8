/*
 * Keeps its own public copies of the filter and receiver, alongside the values passed up to
 * ReceiverRecord.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One receiver registered with a {@link BroadcastRegistry} for one filter: the registry's receiver
 * record under the names UrlHandler reads. Marked dead once the receiver is unregistered.
 */
public final class BroadcastRegistration extends ReceiverRecord {
  public final IntentFilter filter;
  public final BroadcastReceiver receiver;
  /**
   * Both flags start false, and nothing in this class changes them.
   */
  public boolean broadcasting;
  public boolean dead;

  public BroadcastRegistration(IntentFilter filter, BroadcastReceiver receiver) {
    super(filter, receiver);
    this.filter = filter;
    this.receiver = receiver;
  }
}
