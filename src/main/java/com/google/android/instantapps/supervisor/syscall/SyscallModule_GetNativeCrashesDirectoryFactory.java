/*
 * A Dagger factory that provides the native crashes directory. Each get asks the module for the
 * directory, passing a Context from the provider, and rejects a null result.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.content.Context;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyscallModule_GetNativeCrashesDirectoryFactory implements Factory<File> {
  private final SyscallModule module;

  private final Provider<Context> contextProvider;

  public SyscallModule_GetNativeCrashesDirectoryFactory(SyscallModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Throws NullPointerException with this message if the module returns null. Nothing is cached,
    // so every get calls the module again.
    return Preconditions.checkNotNull(
        module.getNativeCrashesDirectory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SyscallModule_GetNativeCrashesDirectoryFactory create(SyscallModule module, Provider<Context> contextProvider) {
    return new SyscallModule_GetNativeCrashesDirectoryFactory(module, contextProvider);
  }
}
