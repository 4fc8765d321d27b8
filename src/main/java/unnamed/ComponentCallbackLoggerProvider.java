/*
 * Supplies a new ComponentCallbackLogger on each get() call, fetching the BaseLoggingContext from
 * the injected provider at that moment rather than at construction, so every logger gets whatever
 * context the provider yields then.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger;

import javax.inject.Provider;

public final class ComponentCallbackLoggerProvider implements Provider {

  private final Provider loggingContextProvider;

  @Override
  public final Object get() {
    BaseLoggingContext iLoggingContext =
        (BaseLoggingContext) loggingContextProvider.get();
    return new ComponentCallbackLogger(iLoggingContext);
  }

  public ComponentCallbackLoggerProvider(Provider provider) {
    this.loggingContextProvider = provider;
  }
}
