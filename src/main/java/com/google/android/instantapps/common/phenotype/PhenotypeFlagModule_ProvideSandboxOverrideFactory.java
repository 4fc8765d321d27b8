/*
 * Builds a Supplier<SandboxOverride> through PhenotypeFlagModule.provideSandboxOverride from five
 * Boolean flags: method, parameters, broadcast, content and service. Each flag provider is wrapped
 * with DoubleCheck.lazy, so the module receives Lazy handles, and no flag is obtained until
 * something calls get on its handle. The module's result is null-checked before it is handed out.
 */
package com.google.android.instantapps.common.phenotype;

import com.google.android.instantapps.util.guava.base.Supplier;
import com.google.wireless.android.wh.common.nano.SandboxOverride;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The factory for providing {@link Supplier<SandboxOverride>}. */
public final class PhenotypeFlagModule_ProvideSandboxOverrideFactory
    implements Factory<Supplier<SandboxOverride>> {
  private final PhenotypeFlagModule module;
  /**
   * The five providers reach the module in the order method, parameters, broadcast, content,
   * service. Because all five share one type, swapping two of them here or in the constructor
   * still compiles but mixes up the flags.
   */
  private final Provider<SafePhenotypeFlag<Boolean>> allowMethodProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> allowParametersProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> allowBroadcastProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> allowContentProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> allowServiceProvider;

  public PhenotypeFlagModule_ProvideSandboxOverrideFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlag<Boolean>> allowMethodProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowParametersProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowBroadcastProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowContentProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowServiceProvider) {
    this.module = module;
    this.allowMethodProvider = allowMethodProvider;
    this.allowParametersProvider = allowParametersProvider;
    this.allowBroadcastProvider = allowBroadcastProvider;
    this.allowContentProvider = allowContentProvider;
    this.allowServiceProvider = allowServiceProvider;
  }

  /**
   * Fresh Lazy wrappers are made on every get. Within one wrapper, a provider's get runs at most
   * once and its result is cached, but each call to this method can trigger every provider again.
   */
  @Override
  public Supplier<SandboxOverride> get() {
    return Preconditions.checkNotNull(
        module.provideSandboxOverride(
            DoubleCheck.lazy(allowMethodProvider),
            DoubleCheck.lazy(allowParametersProvider),
            DoubleCheck.lazy(allowBroadcastProvider),
            DoubleCheck.lazy(allowContentProvider),
            DoubleCheck.lazy(allowServiceProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments must follow the same order as the constructor and the module method.
   */
  public static Factory<Supplier<SandboxOverride>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlag<Boolean>> allowMethodProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowParametersProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowBroadcastProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowContentProvider,
      Provider<SafePhenotypeFlag<Boolean>> allowServiceProvider) {
    return new PhenotypeFlagModule_ProvideSandboxOverrideFactory(
        module,
        allowMethodProvider,
        allowParametersProvider,
        allowBroadcastProvider,
        allowContentProvider,
        allowServiceProvider);
  }
}
