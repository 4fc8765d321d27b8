/*
 * Dagger factory that builds a new SyscallService on every get() from six dependencies: a root
 * directory, a list of directories, a LibraryLoader, Minidumps, Breakpad and HookOffsets. Each
 * get() queries all six providers afresh and passes the results by position, so the order here
 * must match the SyscallService constructor exactly. Whether those objects are shared between
 * services depends on the providers passed to create.
 */
package com.google.android.instantapps.supervisor.syscall;

import dagger.internal.Factory;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

public final class SyscallService_Factory implements Factory<SyscallService> {
  private final Provider<File> rootDirectoryProvider;

  private final Provider<List<File>> gmsWhitelistedDirsProvider;

  private final Provider<LibraryLoader> libraryLoaderProvider;

  private final Provider<Minidumps> minidumpsProvider;

  private final Provider<Breakpad> breakpadProvider;

  private final Provider<HookOffsets> hookOffsetsProvider;

  public SyscallService_Factory(Provider<File> rootDirectoryProvider, Provider<List<File>> gmsWhitelistedDirsProvider, Provider<LibraryLoader> libraryLoaderProvider, Provider<Minidumps> minidumpsProvider, Provider<Breakpad> breakpadProvider, Provider<HookOffsets> hookOffsetsProvider) {
    this.rootDirectoryProvider = rootDirectoryProvider;
    this.gmsWhitelistedDirsProvider = gmsWhitelistedDirsProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.minidumpsProvider = minidumpsProvider;
    this.breakpadProvider = breakpadProvider;
    this.hookOffsetsProvider = hookOffsetsProvider;
  }

  @Override
  public SyscallService get() {
    // Providers are called left to right, so any side effects of obtaining them happen in argument
    // order.
    return new SyscallService(rootDirectoryProvider.get(), gmsWhitelistedDirsProvider.get(), libraryLoaderProvider.get(), minidumpsProvider.get(), breakpadProvider.get(), hookOffsetsProvider.get());
  }

  public static Factory<SyscallService> create(Provider<File> rootDirectoryProvider, Provider<List<File>> gmsWhitelistedDirsProvider, Provider<LibraryLoader> libraryLoaderProvider, Provider<Minidumps> minidumpsProvider, Provider<Breakpad> breakpadProvider, Provider<HookOffsets> hookOffsetsProvider) {
    return new SyscallService_Factory(rootDirectoryProvider, gmsWhitelistedDirsProvider, libraryLoaderProvider, minidumpsProvider, breakpadProvider, hookOffsetsProvider);
  }
}
