/*
 * Builds a SystemLibraryDetector from two providers. create only stores the providers, and nothing
 * is fetched until get(). Each get() pulls a SystemWrapper and a FileWrapper and constructs a new
 * detector, so any caching belongs to the caller; the component wraps this factory in SingleCheck
 * for that reason.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests;

import com.google.android.instantapps.supervisor.probe.probes.smoke.FileWrapper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SystemWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemLibraryDetector_Factory implements Factory<SystemLibraryDetector> {

  private final Provider<SystemWrapper> systemWrapperProvider;

  private final Provider<FileWrapper> fileWrapperProvider;

  public SystemLibraryDetector_Factory(
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<FileWrapper> fileWrapperProvider) {

    this.systemWrapperProvider = systemWrapperProvider;
    this.fileWrapperProvider = fileWrapperProvider;
  }

  @Override
  public SystemLibraryDetector get() {
    return new SystemLibraryDetector(
        systemWrapperProvider.get(),
        fileWrapperProvider.get());
  }

  public static Factory<SystemLibraryDetector> create(
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<FileWrapper> fileWrapperProvider) {
    return new SystemLibraryDetector_Factory(
        systemWrapperProvider,
        fileWrapperProvider);
  }
}
