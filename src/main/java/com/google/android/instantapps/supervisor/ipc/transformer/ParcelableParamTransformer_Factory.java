/*
 * Supplies ParcelableParamTransformer objects for injection, pulling the reflection helper, the
 * transformation applicator and the supervisor app thread source from providers each time one is
 * built.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class ParcelableParamTransformer_Factory implements
    Provider<ParcelableParamTransformer> {
  private final Provider<ReflectionUtils> reflectionUtilsProvider;
  private final Provider<TransformationApplicator> applicatorProvider;
  /**
   * Holds a provider of the SupervisorAppThreadProvider, not the app thread itself; the thread
   * binder is only requested later, when the transformer handles an IApplicationThread parameter.
   */
  private final Provider<SupervisorAppThreadProvider> supervisorAppThreadProvider;

  public ParcelableParamTransformer_Factory(
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<TransformationApplicator> applicatorProvider,
      Provider<SupervisorAppThreadProvider> supervisorAppThreadProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.applicatorProvider = applicatorProvider;
    this.supervisorAppThreadProvider = supervisorAppThreadProvider;
  }

  @Override
  public ParcelableParamTransformer get() {
    // Every call queries all three providers and constructs a new transformer, so nothing is
    // cached by this factory.
    return newInstance(
        reflectionUtilsProvider.get(),
        applicatorProvider.get(),
        supervisorAppThreadProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched until get.
   */
  public static ParcelableParamTransformer_Factory create(
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<TransformationApplicator> applicatorProvider,
      Provider<SupervisorAppThreadProvider> supervisorAppThreadProvider) {
    return new ParcelableParamTransformer_Factory(
        reflectionUtilsProvider, applicatorProvider, supervisorAppThreadProvider);
  }

  /**
   * Constructs directly from ready dependencies; get delegates here.
   */
  public static ParcelableParamTransformer newInstance(
      ReflectionUtils reflectionUtils,
      TransformationApplicator applicator,
      SupervisorAppThreadProvider supervisorAppThreadProvider) {
    return new ParcelableParamTransformer(reflectionUtils, applicator, supervisorAppThreadProvider);
  }
}
