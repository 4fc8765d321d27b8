/*
 * Dagger factory that builds a new HookOffsets on each get() from the files directory and the
 * caching flag supplied by two providers. Both providers are queried on every get(), and their
 * values go to the constructor in the same order: directory first, then flag.
 */
package com.google.android.instantapps.supervisor.syscall;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class HookOffsets_Factory implements Factory<HookOffsets> {
  private final Provider<File> applicationContextFilesDirProvider;

  private final Provider<SafePhenotypeFlag<Boolean>> enableHookOffsetsCachingProvider;

  public HookOffsets_Factory(Provider<File> applicationContextFilesDirProvider, Provider<SafePhenotypeFlag<Boolean>> enableHookOffsetsCachingProvider) {
    this.applicationContextFilesDirProvider = applicationContextFilesDirProvider;
    this.enableHookOffsetsCachingProvider = enableHookOffsetsCachingProvider;
  }

  @Override
  public HookOffsets get() {
    return new HookOffsets(applicationContextFilesDirProvider.get(), enableHookOffsetsCachingProvider.get());
  }

  /**
   * Builds nothing yet; it only stores the providers for later get() calls.
   */
  public static Factory<HookOffsets> create(Provider<File> applicationContextFilesDirProvider, Provider<SafePhenotypeFlag<Boolean>> enableHookOffsetsCachingProvider) {
    return new HookOffsets_Factory(applicationContextFilesDirProvider, enableHookOffsetsCachingProvider);
  }
}
