/*
 * Dagger factory that builds an AtomProvider from seven injected providers. The constructor only
 * stores the providers. Each get() then asks every provider for its current value and passes the
 * results to the AtomProvider constructor in a fixed order. create() is a static shortcut that
 * wraps the same providers in a new factory. No AtomProvider is cached here, so each get() call
 * yields a fresh instance.
 */
package com.google.android.instantapps.supervisor.atom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.instantapps.backend.atomdownload.AtomDownloadClient;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.loader.NativeLibraryExtractor;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AtomProvider_Factory implements Factory<AtomProvider> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs.
   */
  private final Provider<AtomDownloadClient> atomDownloadClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AtomFileCacheManager> atomFileCacheManagerProvider;

  private final Provider<NativeLibraryExtractor> nativeLibraryExtractorProvider;

  /**
   * Each provider is stored as passed, with no null check, so a null provider fails only when
   * get() is called.
   */
  public AtomProvider_Factory(
      Provider<AtomDownloadClient> atomDownloadClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<Executor> executorProvider,
      Provider<AtomFileCacheManager> atomFileCacheManagerProvider,
      Provider<NativeLibraryExtractor> nativeLibraryExtractorProvider) {
    this.atomDownloadClientProvider = atomDownloadClientProvider ;
    this.sharedPreferencesProvider = sharedPreferencesProvider ;
    this.contextProvider = contextProvider ;
    this.debugPreferencesProvider = debugPreferencesProvider ;
    this.executorProvider = executorProvider ;
    this.atomFileCacheManagerProvider = atomFileCacheManagerProvider ;
    this.nativeLibraryExtractorProvider = nativeLibraryExtractorProvider ;
  }

  @Override
  public AtomProvider get() {
    // Arguments go to the AtomProvider constructor by position, so this order must stay in step
    // with that constructor's parameter list. Every call re-queries all seven providers and builds
    // a new AtomProvider.
    return new AtomProvider(
        atomDownloadClientProvider.get()
        ,
        sharedPreferencesProvider.get()
        ,
        contextProvider.get()
        ,
        debugPreferencesProvider.get()
        ,
        executorProvider.get()
        ,
        atomFileCacheManagerProvider.get()
        ,
        nativeLibraryExtractorProvider.get()
        );
  }

  /**
   * Same as calling the constructor, but returns the result typed as Factory so callers depend
   * only on the interface.
   */
  public static Factory<AtomProvider> create(
      Provider<AtomDownloadClient> atomDownloadClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<Executor> executorProvider,
      Provider<AtomFileCacheManager> atomFileCacheManagerProvider,
      Provider<NativeLibraryExtractor> nativeLibraryExtractorProvider) {  
    return new AtomProvider_Factory(
        atomDownloadClientProvider,
        sharedPreferencesProvider,
        contextProvider,
        debugPreferencesProvider,
        executorProvider,
        atomFileCacheManagerProvider,
        nativeLibraryExtractorProvider);
  }
}
