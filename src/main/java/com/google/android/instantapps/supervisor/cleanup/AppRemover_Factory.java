/*
 * Dagger factory that assembles an AppRemover from eight providers. It resolves every provider
 * again on each get() call and passes the values to the constructor in a fixed order. create()
 * wraps the same eight providers in a new factory. Two providers share the type SharedPreferences,
 * so the compiler cannot catch them being swapped. Only their position tells AppRemover which
 * store is which.
 */
package com.google.android.instantapps.supervisor.cleanup;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRemover_Factory implements Factory<AppRemover> {
  /**
   * Supplies the first SharedPreferences argument of the AppRemover constructor.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies the second SharedPreferences argument. It differs from the field above only by its
   * position in the constructor and in get().
   */
  private final Provider<SharedPreferences> otherSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GmsApiHelper> gmsApiHelperProvider;

  private final Provider<ProcessRecordManager> processRecordManagerProvider;

  private final Provider<AppTaskUtility> appTaskUtilityProvider;

  private final Provider<ShadowActivityMapper> shadowActivityMapperProvider;

  private final Provider<AtomFileCacheManager> atomFileCacheManagerProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only when get() is
   * called.
   */
  public AppRemover_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> otherSharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<GmsApiHelper> gmsApiHelperProvider,
      Provider<ProcessRecordManager> processRecordManagerProvider,
      Provider<AppTaskUtility> appTaskUtilityProvider,
      Provider<ShadowActivityMapper> shadowActivityMapperProvider,
      Provider<AtomFileCacheManager> atomFileCacheManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider ;
    this.otherSharedPreferencesProvider = otherSharedPreferencesProvider ;
    this.contextProvider = contextProvider ;
    this.gmsApiHelperProvider = gmsApiHelperProvider ;
    this.processRecordManagerProvider = processRecordManagerProvider ;
    this.appTaskUtilityProvider = appTaskUtilityProvider ;
    this.shadowActivityMapperProvider = shadowActivityMapperProvider ;
    this.atomFileCacheManagerProvider = atomFileCacheManagerProvider ;
  }

  @Override
  public AppRemover get() {
    // Each call builds a new AppRemover. The first two arguments must stay in this order because
    // they share a type.
    return new AppRemover(
        sharedPreferencesProvider.get()
        ,
        otherSharedPreferencesProvider.get()
        ,
        contextProvider.get()
        ,
        gmsApiHelperProvider.get()
        ,
        processRecordManagerProvider.get()
        ,
        appTaskUtilityProvider.get()
        ,
        shadowActivityMapperProvider.get()
        ,
        atomFileCacheManagerProvider.get()
        );
  }

  /**
   * Static entry point with the same parameter order as the constructor, so the two
   * SharedPreferences providers must keep their positions here too.
   */
  public static Factory<AppRemover> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> otherSharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<GmsApiHelper> gmsApiHelperProvider,
      Provider<ProcessRecordManager> processRecordManagerProvider,
      Provider<AppTaskUtility> appTaskUtilityProvider,
      Provider<ShadowActivityMapper> shadowActivityMapperProvider,
      Provider<AtomFileCacheManager> atomFileCacheManagerProvider) {  
    return new AppRemover_Factory(
        sharedPreferencesProvider,
        otherSharedPreferencesProvider,
        contextProvider,
        gmsApiHelperProvider,
        processRecordManagerProvider,
        appTaskUtilityProvider,
        shadowActivityMapperProvider,
        atomFileCacheManagerProvider);
  }
}
