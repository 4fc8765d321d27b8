/*
 * Supplies PackageParamTransformer objects for injection, drawing the context, package data
 * manager and transformation applicator from three providers whenever an instance is built.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import android.content.Context;

import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import javax.inject.Provider;

public final class PackageParamTransformer_Factory implements
    Provider<PackageParamTransformer> {
  private final Provider<Context> contextProvider;
  private final Provider<PackageDataManager> packageDataManagerProvider;
  private final Provider<TransformationApplicator> transformationApplicatorProvider;

  public PackageParamTransformer_Factory(
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<TransformationApplicator> transformationApplicatorProvider) {
    this.contextProvider = contextProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.transformationApplicatorProvider = transformationApplicatorProvider;
  }

  @Override
  public PackageParamTransformer get() {
    // Each call queries all three providers in constructor order and builds a new transformer, so
    // this factory keeps no instance between calls.
    return newInstance(
        contextProvider.get(),
        packageDataManagerProvider.get(),
        transformationApplicatorProvider.get());
  }

  /**
   * Only wraps the three providers; none of them is queried until get runs.
   */
  public static PackageParamTransformer_Factory create(
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<TransformationApplicator> transformationApplicatorProvider) {
    return new PackageParamTransformer_Factory(
        contextProvider, packageDataManagerProvider, transformationApplicatorProvider);
  }

  /**
   * Builds a transformer straight from ready dependencies without providers; get routes through
   * here so both paths construct it the same way.
   */
  public static PackageParamTransformer newInstance(
      Context context,
      PackageDataManager packageDataManager,
      TransformationApplicator transformationApplicator) {
    return new PackageParamTransformer(context, packageDataManager, transformationApplicator);
  }
}
