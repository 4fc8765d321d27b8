/*
 * Builds AtomDownloadClientImpl instances for injection through Dagger's Factory interface. create
 * wraps six providers in a factory. Each get() call constructs a new client and resolves five of
 * those providers at that moment. The CronetEngine provider is passed through as it is, so the
 * engine is obtained only later, when a download takes the Cronet path.
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.chromium.net.CronetEngine;

public final class AtomDownloadClientImpl_Factory implements Factory<AtomDownloadClientImpl> {
  /**
   * Each provider field supplies one constructor argument, in the order the client's constructor
   * takes them.
   */
  private final Provider<HttpURLConnectionFactory> httpURLConnectionFactoryProvider;

  private final Provider<AtomDownloadListenerFactory> atomDownloadListenerFactoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<CronetEngine> cronetEngineProvider;

  private final Provider<AtomDownloadCronetRequestListenerFactory>
      cronetRequestListenerFactoryProvider;

  private final Provider<SafePhenotypeFlag<Integer>> downloadNetworkStackProvider;

  public AtomDownloadClientImpl_Factory(
      Provider<HttpURLConnectionFactory> httpURLConnectionFactoryProvider,
      Provider<AtomDownloadListenerFactory> atomDownloadListenerFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<CronetEngine> cronetEngineProvider,
      Provider<AtomDownloadCronetRequestListenerFactory> cronetRequestListenerFactoryProvider,
      Provider<SafePhenotypeFlag<Integer>> downloadNetworkStackProvider) {
    this.httpURLConnectionFactoryProvider = httpURLConnectionFactoryProvider;
    this.atomDownloadListenerFactoryProvider = atomDownloadListenerFactoryProvider;
    this.executorProvider = executorProvider;
    this.cronetEngineProvider = cronetEngineProvider;
    this.cronetRequestListenerFactoryProvider = cronetRequestListenerFactoryProvider;
    this.downloadNetworkStackProvider = downloadNetworkStackProvider;
  }

  @Override
  public AtomDownloadClientImpl get() {
    // Argument order must match AtomDownloadClientImpl's constructor; the Cronet provider alone is
    // passed unresolved.
    return new AtomDownloadClientImpl(
        httpURLConnectionFactoryProvider.get(),
        atomDownloadListenerFactoryProvider.get(),
        executorProvider.get(),
        cronetEngineProvider,
        cronetRequestListenerFactoryProvider.get(),
        downloadNetworkStackProvider.get());
  }

  /**
   * Returns a new factory on each call and holds the given providers without resolving any of
   * them.
   */
  public static Factory<AtomDownloadClientImpl> create(
      Provider<HttpURLConnectionFactory> httpURLConnectionFactoryProvider,
      Provider<AtomDownloadListenerFactory> atomDownloadListenerFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<CronetEngine> cronetEngineProvider,
      Provider<AtomDownloadCronetRequestListenerFactory> cronetRequestListenerFactoryProvider,
      Provider<SafePhenotypeFlag<Integer>> downloadNetworkStackProvider) {
    return new AtomDownloadClientImpl_Factory(
        httpURLConnectionFactoryProvider,
        atomDownloadListenerFactoryProvider,
        executorProvider,
        cronetEngineProvider,
        cronetRequestListenerFactoryProvider,
        downloadNetworkStackProvider);
  }
}
