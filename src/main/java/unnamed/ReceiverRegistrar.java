package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A listener that registers a {@link BroadcastReceiver} when the ref count becomes positive and
 * unregisters it when the ref count returns to zero.
 */
public final class ReceiverRegistrar implements ProcessCountListener {
  private final Context context;
  private final BroadcastReceiver receiver;
  private final IntentFilter filter;
  private final AtomicBoolean registered = new AtomicBoolean();

  @Override
  public void onRefCountChanged(int newCount) {
    if (newCount == 0) {
      if (registered.compareAndSet(true, false)) {
        context.unregisterReceiver(receiver);
      }
    } else if (newCount > 0) {
      if (registered.compareAndSet(false, true)) {
        context.registerReceiver(receiver, filter);
      }
    }
  }

  public ReceiverRegistrar(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    this.context = context;
    this.receiver = receiver;
    this.filter = filter;
  }
}
