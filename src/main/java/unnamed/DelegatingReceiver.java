package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

/** Broadcast receiver that hands every received intent to its {@link IntentHandler}. */
public final class DelegatingReceiver extends BroadcastReceiver {

  @Inject
  public BroadcastRegistry registry;

  /**
   * Guards that unregister() is called only once
   */
  private final AtomicBoolean unregistered = new AtomicBoolean();

  public final AtomicBoolean registered = new AtomicBoolean();

  private final Context context;
  private final IntentHandler callback;

  public DelegatingReceiver(Context context, IntentHandler callback) {
    this.context = context;
    this.callback = callback;
  }

  /** On the first call, initializes the services and hands this receiver to the component. */
  public final void prepare() {
    // getAndSet makes the body run at most once, even when several threads call unregister() at
    // the same time. Later calls do nothing.
    if (!unregistered.getAndSet(true)) {
      ServiceInitializer.initialize(context);
      ((CompletionListener) ServiceLocator.getService(CompletionListener.class)).onComplete(this);
    }
  }

  /**
   * Every intent goes to the handler passed to the constructor. The context given here is not
   * used.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    callback.handleIntent(intent);
  }

}
