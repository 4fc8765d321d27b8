/*
 * Builds a new HookOffsetsCleanupStep on each get(). The version code is unboxed from an Integer
 * provider. The data directory comes from casting dataDirProvider to FilesDirProvider, so any
 * other provider type throws ClassCastException. The SyscallService provider is passed wrapped by
 * LazyProviders.lazy rather than called, and both flags are read from their providers at call
 * time.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class HookOffsetsCleanupStep_Factory implements Provider {
  private final Provider versionCodeProvider;
  private final Provider dataDirProvider;
  private final Provider syscallServiceLazyProvider;
  private final Provider syscallEnabledFlagProvider;
  private final Provider syscallDebugFlagProvider;
  @Override
  public final HookOffsetsCleanupStep get() {
    return new HookOffsetsCleanupStep(((Integer) (versionCodeProvider.get())).intValue(), ((FilesDirProvider) dataDirProvider).get(), LazyProviders.lazy(syscallServiceLazyProvider), ((SafePhenotypeFlag) (syscallEnabledFlagProvider.get())), ((SafePhenotypeFlag) (syscallDebugFlagProvider.get())));
  }

  public HookOffsetsCleanupStep_Factory(Provider versionCodeProvider, Provider dataDirProvider, Provider syscallServiceLazyProvider, Provider syscallEnabledFlagProvider, Provider syscallDebugFlagProvider) {
    this.versionCodeProvider = versionCodeProvider;
    this.dataDirProvider = dataDirProvider;
    this.syscallServiceLazyProvider = syscallServiceLazyProvider;
    this.syscallEnabledFlagProvider = syscallEnabledFlagProvider;
    this.syscallDebugFlagProvider = syscallDebugFlagProvider;
  }
}
