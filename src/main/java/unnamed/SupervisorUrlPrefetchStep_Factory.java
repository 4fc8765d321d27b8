/*
 * Builds a new SupervisorUrlPrefetchStep for each get(). The four flags are taken from their
 * providers when get() runs. The URL cache provider is handed over wrapped by LazyProviders.lazy
 * rather than invoked. Constructor arguments must stay in the step's order: mode, cache, URL,
 * enabled, debug.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class SupervisorUrlPrefetchStep_Factory implements Provider {
  private final Provider modeFlagProvider;
  private final Provider urlCacheLazyProvider;
  private final Provider urlFlagProvider;
  private final Provider prefetchEnabledFlagProvider;
  private final Provider prefetchDebugFlagProvider;
  @Override
  public final SupervisorUrlPrefetchStep get() {
    return new SupervisorUrlPrefetchStep(((SafePhenotypeFlag) (modeFlagProvider.get())), LazyProviders.lazy(urlCacheLazyProvider), ((SafePhenotypeFlag) (urlFlagProvider.get())), ((SafePhenotypeFlag) (prefetchEnabledFlagProvider.get())), ((SafePhenotypeFlag) (prefetchDebugFlagProvider.get())));
  }

  public SupervisorUrlPrefetchStep_Factory(Provider modeFlagProvider, Provider urlCacheLazyProvider, Provider urlFlagProvider, Provider prefetchEnabledFlagProvider, Provider prefetchDebugFlagProvider) {
    this.modeFlagProvider = modeFlagProvider;
    this.urlCacheLazyProvider = urlCacheLazyProvider;
    this.urlFlagProvider = urlFlagProvider;
    this.prefetchEnabledFlagProvider = prefetchEnabledFlagProvider;
    this.prefetchDebugFlagProvider = prefetchDebugFlagProvider;
  }
}
