/*
 * Holds what is needed to build class loaders: system properties, a dex-first class loader
 * factory, a native library helper and two SafePhenotypeFlag fields. It also holds a
 * FileAccessTracker of its own. The fields are public and mutable. The injecting constructor sets
 * every field except the tracker, while the no-argument constructor leaves them all null except
 * the tracker.
 */
package com.google.android.instantapps.supervisor.loader;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.common.SystemProperties;

import unnamed.BaseDexClassLoaderCodeInjector;
import unnamed.FileAccessTracker;
import unnamed.Keep;

public class WhClassLoaderFactory {
  public SystemProperties systemProperties;
  public DexFirstClassLoaderFactory dexFirstClassLoaderFactory;
  /** Whether every app gets the class loader that resolves native libraries. */
  public SafePhenotypeFlag enableNativeLibLoader;
  /** Packages that get it while the flag above is off. */
  public SafePhenotypeFlag nativeLibLoaderPackages;
  public BaseDexClassLoaderCodeInjector nativeLibraryHelper;
  /**
   * Created with each instance, so it is set whichever constructor runs.
   */
  public final FileAccessTracker fileAccessTracker = new FileAccessTracker();

  @Keep
  public WhClassLoaderFactory() {}

  public WhClassLoaderFactory(
      SystemProperties systemProperties,
      BaseDexClassLoaderCodeInjector nativeLibraryHelper,
      DexFirstClassLoaderFactory dexFirstClassLoaderFactory,
      SafePhenotypeFlag enableNativeLibLoader,
      SafePhenotypeFlag nativeLibLoaderPackages) {
    this.systemProperties = systemProperties;
    this.nativeLibraryHelper = nativeLibraryHelper;
    this.dexFirstClassLoaderFactory = dexFirstClassLoaderFactory;
    this.enableNativeLibLoader = enableNativeLibLoader;
    this.nativeLibLoaderPackages = nativeLibLoaderPackages;
  }
}
