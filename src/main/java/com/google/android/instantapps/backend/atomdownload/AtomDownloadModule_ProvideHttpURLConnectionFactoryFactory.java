/*
 * Supplies the HttpURLConnectionFactory by calling the module's no-argument
 * provideHttpURLConnectionFactory method on every get, and rejects a null result with the message
 * below.
 */
package com.google.android.instantapps.backend.atomdownload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory
    implements Factory<HttpURLConnectionFactory> {
  private final AtomDownloadModule module;

  public AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory(AtomDownloadModule module) {
    this.module = module;
  }

  @Override
  public HttpURLConnectionFactory get() {
    // No providers are involved, so the module alone decides whether repeated calls share one
    // instance.
    return Preconditions.checkNotNull(
        module.provideHttpURLConnectionFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpURLConnectionFactory> create(AtomDownloadModule module) {
    return new AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory(module);
  }
}
