/*
 * A provider whose get builds a new DelegatingReceiver on each call, passing the same UrlHandler
 * as both arguments.
 */
package unnamed;

import com.google.android.instantapps.supervisor.UrlHandler;

/** Makes the receiver through which UrlHandler hears of app crashes. */
public final class UrlHandlerChildFactory implements Provider2 {
  private final UrlHandler urlHandler;

  public UrlHandlerChildFactory(UrlHandler urlHandler) {
    this.urlHandler = urlHandler;
  }

  @Override
  public final Object get() {
    return new DelegatingReceiver(urlHandler, urlHandler);
  }
}
