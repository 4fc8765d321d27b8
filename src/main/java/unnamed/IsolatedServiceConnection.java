package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Represents a connection to an isolated service.
 *
 * <p>Runnables passed to {@link #enqueue} are run when the service disconnects.
 */
public final class IsolatedServiceConnection implements ServiceConnection {
  public final SettableFuture connectedFuture;
  public final SettableFuture disconnectedFuture;
  public final Class serviceClass;
  public volatile IBinder serviceBinder;
  public volatile ConnectionController controller;
  public final LoggingContext loggingContext;
  private final Logger logger = new Logger("IsolatedConnection");
  private final Queue pendingRunnables = new ConcurrentLinkedQueue<>();

  public IsolatedServiceConnection(Class serviceClass, LoggingContext loggingContext) {
    this.connectedFuture = SettableFuture.create();
    this.disconnectedFuture = SettableFuture.create();
    this.serviceClass = serviceClass;
    this.loggingContext = loggingContext;
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    logger.log("Isolated service: '%s' abnormally disconnected.", componentName);
    loggingContext.logEvent(804);
    serviceBinder = null;
    connectedFuture.setException(new IsolatedServiceDiedException());

    Runnable runnable;
    while ((runnable = (Runnable) pendingRunnables.poll()) != null) {
      runnable.run();
    }
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    this.serviceBinder = iBinder;
    connectedFuture.set(null);
  }

  public void enqueue(Runnable runnable) {
    pendingRunnables.add(runnable);
  }
}
