package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A listener that starts a service when the ref count becomes positive and stops the service when
 * the ref count returns to zero.
 */
final class ServiceStarter implements ProcessCountListener {
  final Context context;
  final Class serviceClass;
  private final AtomicBoolean started = new AtomicBoolean();

  @Override
  public void onRefCountChanged(int newCount) {
    if (newCount == 0) {
      if (started.compareAndSet(true, false)) {
        context.stopService(new Intent(context, serviceClass));
      }
    } else if (newCount > 0) {
      if (started.compareAndSet(false, true)) {
        context.startService(new Intent(context, serviceClass));
      }
    }
  }

  public ServiceStarter(Context context, Class serviceClass) {
    this.context = context;
    this.serviceClass = serviceClass;
  }
}
