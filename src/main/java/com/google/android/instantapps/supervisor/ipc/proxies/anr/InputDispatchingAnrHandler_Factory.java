/*
 * Builds InputDispatchingAnrHandler instances from six providers, one per constructor argument.
 * The constructor and create only store the providers, so nothing is resolved until get() is
 * called. Each get() then calls every provider again and passes the values to newInstance, which
 * calls the handler's constructor.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.anr;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.Lazy;

import javax.inject.Provider;

import unnamed.LazyProviders;

public final class InputDispatchingAnrHandler_Factory implements Provider {
  private final Provider reflectionUtilsProvider;
  /**
   * Never resolved directly in get(). It is handed to the handler wrapped as a Lazy instead.
   */
  private final Provider nativeInputChannelControlProvider;
  private final Provider anrHandlerUtilsProvider;
  private final Provider enableInputDispatchingAnrHandlerProvider;
  private final Provider enableAnrHandlerFdOffsetInSharedPrefProvider;
  private final Provider sharedPreferencesProvider;

  public InputDispatchingAnrHandler_Factory(
      Provider reflectionUtilsProvider, Provider nativeInputChannelControlProvider,
      Provider anrHandlerUtilsProvider, Provider enableInputDispatchingAnrHandlerProvider,
      Provider enableAnrHandlerFdOffsetInSharedPrefProvider,
      Provider sharedPreferencesProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.nativeInputChannelControlProvider = nativeInputChannelControlProvider;
    this.anrHandlerUtilsProvider = anrHandlerUtilsProvider;
    this.enableInputDispatchingAnrHandlerProvider = enableInputDispatchingAnrHandlerProvider;
    this.enableAnrHandlerFdOffsetInSharedPrefProvider =
        enableAnrHandlerFdOffsetInSharedPrefProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call builds a new handler, so its maps and polling state are not shared with handlers
   * from earlier calls.
   */
  @Override
  public InputDispatchingAnrHandler get() {
    // Argument order must match the handler constructor. The native input channel control goes in
    // as a Lazy that the handler unwraps only when it registers, unregisters or polls channels.
    // Each cast assumes its provider yields that type; any other type fails here with
    // ClassCastException.
    return newInstance(
        (ReflectionUtils) reflectionUtilsProvider.get(),
        LazyProviders.lazy(nativeInputChannelControlProvider),
        (AnrHandlerUtils) anrHandlerUtilsProvider.get(),
        (SafePhenotypeFlag) enableInputDispatchingAnrHandlerProvider.get(),
        (SafePhenotypeFlag) enableAnrHandlerFdOffsetInSharedPrefProvider.get(),
        (SharedPreferences) sharedPreferencesProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static InputDispatchingAnrHandler_Factory create(
      Provider reflectionUtilsProvider, Provider nativeInputChannelControlProvider,
      Provider anrHandlerUtilsProvider, Provider enableInputDispatchingAnrHandlerProvider,
      Provider enableAnrHandlerFdOffsetInSharedPrefProvider,
      Provider sharedPreferencesProvider) {
    return new InputDispatchingAnrHandler_Factory(
        reflectionUtilsProvider, nativeInputChannelControlProvider, anrHandlerUtilsProvider,
        enableInputDispatchingAnrHandlerProvider, enableAnrHandlerFdOffsetInSharedPrefProvider,
        sharedPreferencesProvider);
  }

  /**
   * Takes already-resolved values, including the Lazy, and skips the providers entirely.
   */
  public static InputDispatchingAnrHandler newInstance(
      ReflectionUtils reflectionUtils, Lazy nativeInputChannelControl,
      AnrHandlerUtils anrHandlerUtils,
      SafePhenotypeFlag enableInputDispatchingAnrHandler,
      SafePhenotypeFlag enableAnrHandlerFdOffsetInSharedPref,
      SharedPreferences sharedPreferences) {
    return new InputDispatchingAnrHandler(
        reflectionUtils, nativeInputChannelControl, anrHandlerUtils,
        enableInputDispatchingAnrHandler, enableAnrHandlerFdOffsetInSharedPref, sharedPreferences);
  }
}
