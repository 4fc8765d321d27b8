/*
 * Runnable queued on each connection that IsolatedServiceFactory creates. When it runs, it clears
 * the factory's cache under the factory lock, but only while the cache still holds this
 * connection.
 */
package unnamed;

public final class CachedServiceReleaser implements Runnable {
  public final IsolatedServiceFactory factory;
  public final IsolatedServiceConnection service;

  public CachedServiceReleaser(IsolatedServiceFactory factory, IsolatedServiceConnection service) {
    this.factory = factory;
    this.service = service;
  }

  @Override
  public final void run() {
    IsolatedServiceFactory factory = this.factory;
    IsolatedServiceConnection service = this.service;
    synchronized(factory) {
      // The identity check stops an older connection's releaser from clearing a newer cached
      // connection.
      if (factory.cachedService == service) {
        factory.cachedService = null;
      }
    }
  }
}
