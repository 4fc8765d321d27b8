/*
 * Each get() returns a new PackageContext over the context the provider currently gives.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** Builds the PackageContext the download handlers check downloaded APKs with, from the app context. */
public final class CacheDirectoryFactory implements Provider<PackageContext> {
  private final Provider<Context> contextProvider;

  @Override
  public final PackageContext get() {
    return new PackageContext(this.contextProvider.get());
  }

  public CacheDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
