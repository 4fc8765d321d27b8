/*
 * Builds PackageDataManager instances for dependency injection from eight javax.inject providers,
 * one per constructor argument. create stores the providers, and get pulls one value from each and
 * hands them to newInstance, which calls the constructor directly. Every get call constructs a new
 * manager, so separate calls yield managers with separate package, uid and title maps.
 */
package com.google.android.instantapps.supervisor.pm;

import android.content.Context;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.ApkSignatures;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class PackageDataManager_Factory implements Provider {
  /**
   * The providers are raw types, so get must cast each result; a provider yielding the wrong type
   * fails with ClassCastException when get runs, not when the factory is created.
   */
  private final Provider contextProvider;
  private final Provider gmsApiHelperProvider;
  private final Provider instantAppsApiProvider;
  private final Provider instrumentationHelperProvider;
  private final Provider reflectionUtilsProvider;
  private final Provider manifestParserProvider;
  private final Provider apkSignaturesProvider;
  private final Provider useRoutesFromApkProvider;

  @Override
  public PackageDataManager get() {
    // Arguments must follow the PackageDataManager constructor order (context, gmsApiHelper,
    // instantAppsApi, instrumentationHelper, reflectionUtils, manifestParser, apkSignatures,
    // useRoutesFromApk); the constructor rejects a null context or gmsApiHelper through
    // checkNotNull, while the other six may be null.
    return newInstance((Context) contextProvider.get(), (GmsApiHelper) gmsApiHelperProvider.get(),
        (InstantAppsApi) instantAppsApiProvider.get(), (InstrumentationHelper) instrumentationHelperProvider.get(), (ReflectionUtils) reflectionUtilsProvider.get(), (AndroidManifestParser) manifestParserProvider.get(), (ApkSignatures) apkSignaturesProvider.get(), (SafePhenotypeFlag) useRoutesFromApkProvider.get());
  }

  public PackageDataManager_Factory(Provider contextProvider,Provider gmsApiHelperProvider,Provider instantAppsApiProvider,Provider instrumentationHelperProvider,Provider reflectionUtilsProvider,Provider manifestParserProvider,Provider apkSignaturesProvider,Provider useRoutesFromApkProvider) {
    this.contextProvider = contextProvider;
    this.gmsApiHelperProvider = gmsApiHelperProvider;
    this.instantAppsApiProvider = instantAppsApiProvider;
    this.instrumentationHelperProvider = instrumentationHelperProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.manifestParserProvider = manifestParserProvider;
    this.apkSignaturesProvider = apkSignaturesProvider;
    this.useRoutesFromApkProvider = useRoutesFromApkProvider;
  }

  /**
   * Static equivalent of the constructor; no provider is queried until get is called.
   */
  public static PackageDataManager_Factory create(Provider contextProvider,Provider gmsApiHelperProvider,Provider instantAppsApiProvider,Provider instrumentationHelperProvider,Provider reflectionUtilsProvider,Provider manifestParserProvider,Provider apkSignaturesProvider,Provider useRoutesFromApkProvider) {
    return new PackageDataManager_Factory(contextProvider, gmsApiHelperProvider, instantAppsApiProvider, instrumentationHelperProvider, reflectionUtilsProvider, manifestParserProvider, apkSignaturesProvider, useRoutesFromApkProvider);
  }

  /**
   * Skips the providers, so code that already holds the dependencies can build a manager directly.
   */
  public static PackageDataManager newInstance(Context context,GmsApiHelper gmsApiHelper,InstantAppsApi instantAppsApi,InstrumentationHelper instrumentationHelper,ReflectionUtils reflectionUtils,AndroidManifestParser manifestParser,ApkSignatures apkSignatures,SafePhenotypeFlag useRoutesFromApk) {
    return new PackageDataManager(context, gmsApiHelper, instantAppsApi, instrumentationHelper, reflectionUtils, manifestParser, apkSignatures, useRoutesFromApk);
  }
}
