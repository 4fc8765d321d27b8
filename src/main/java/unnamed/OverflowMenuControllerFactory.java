/*
 * Builds a PageLauncher from two injected providers together with per-call activity, logging,
 * anchor view and timer arguments. Both providers are checked for null in the constructor and read
 * again on each create.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.instantapps.common.clearcut.ClearcutCounters.ClearcutTimer;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates PageLauncher instances.
 */
public final class OverflowMenuControllerFactory {
  private final Provider contextProvider;
  private final Provider routerProvider;

  /**
   * The context provider is cast to ContextProvider and the router is read fresh on each call. The
   * router, activity, logging context and view must be non-null, but the timer may be null because
   * PageLauncher.reportSelection skips a null timer.
   */
  public final PageLauncher create(Activity activity, LoggingContext loggingContext, View view, ClearcutTimer listener) {
    return new PageLauncher(((ContextProvider) contextProvider).get(), Objects.requireNonNull((Navigator) routerProvider.get()),
        Objects.requireNonNull(activity), Objects.requireNonNull(loggingContext), Objects.requireNonNull(view), listener);
  }

  /**
   * Rejects a null provider here, so create never fails later because of a missing provider.
   */
  @Inject
  public OverflowMenuControllerFactory(Provider provider, Provider provider2) {
    if (provider == null) {
      throw new NullPointerException();
    }
    this.contextProvider = provider;
    if (provider2 == null) {
      throw new NullPointerException();
    }
    this.routerProvider = provider2;
  }

}
