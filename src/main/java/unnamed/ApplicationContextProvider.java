/*
 * Exposes one process-wide application context through the Provider interface. Every instance
 * returns the same static value, and get() returns null until setContext has run.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** The application context as a provider. The archive provider sets it when it sets itself up. */
public final class ApplicationContextProvider implements Provider {
  private static Context context;

  /**
   * Static and synchronized, so the setter and get() share the class lock and a context set on one
   * thread is seen on another. A second call replaces the first value.
   */
  public static synchronized void setContext(Context applicationContext) {
    context = applicationContext;
  }

  @Override
  public final Context get() {
    synchronized (ApplicationContextProvider.class) {
      return context;
    }
  }
}
