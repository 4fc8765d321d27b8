/*
 * On each get, builds a new WindowTokenServiceStub from the window proxy manager and logging
 * context supplied by the two wrapped providers.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;

import javax.inject.Provider;

/** Provides a {@link WindowTokenServiceStub}. */
public final class ProxyHandlerProvider implements Provider {

  private final Provider windowManagerProvider;
  private final Provider loggingContextProvider;

  public ProxyHandlerProvider(
      Provider windowManagerProvider,
      Provider loggingContextProvider) {
    this.windowManagerProvider = windowManagerProvider;
    this.loggingContextProvider = loggingContextProvider;
  }

  @Override
  public final WindowTokenServiceStub get() {
    // Both values are fetched on every call, so whether they are shared depends on the wrapped
    // providers. A provider returning another type throws ClassCastException.
    WindowProxyManager windowProxyManager = (WindowProxyManager) windowManagerProvider.get();
    BaseLoggingContext baseLoggingContext = (BaseLoggingContext) loggingContextProvider.get();

    return new WindowTokenServiceStub(windowProxyManager, baseLoggingContext);
  }
}
