/*
 * Dagger factory exposing the module's package-name string as a Factory<String>. Each get() calls
 * the module method and throws with a fixed message if it returns null, so consumers never receive
 * null.
 */
package com.google.android.instantapps.supervisor.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory
    implements Factory<String> {
  private final SupervisorMendelPackageNameModule module;

  public SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory(
      SupervisorMendelPackageNameModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideInstantAppsMendelPackageName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module without checking it for null.
   */
  public static Factory<String> create(SupervisorMendelPackageNameModule module) {
    return new SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory(
        module);
  }
}
