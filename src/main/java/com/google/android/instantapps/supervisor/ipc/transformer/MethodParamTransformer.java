/*
 * Runs two parameter transforms over one method call's argument array, first the package-name and
 * uid rewriting, then the Parcelable and binder interface rewriting, each changing the array in
 * place.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import java.lang.reflect.Method;

import unnamed.Inject;

/**
 * Man in the middle class for transforming all method parameters of a given method.
 */
public class MethodParamTransformer {
  private final PackageAndUidParamTransformer packageAndUidParamTransformer;
  private final ParcelableParamTransformer parcelableParamTransformer;

  @Inject
  public MethodParamTransformer(PackageAndUidParamTransformer packageAndUidParamTransformer,
      ParcelableParamTransformer parcelableParamTransformer) {
    this.packageAndUidParamTransformer = packageAndUidParamTransformer;
    this.parcelableParamTransformer = parcelableParamTransformer;
  }

  /**
   * uidIndex reaches only the package-and-uid step, and the second step sees the arguments as
   * already rewritten by the first.
   */
  public void transformMethodParamsDefault(Method method, Object[] args, int uidIndex) {
    packageAndUidParamTransformer.transformParams(method, args, uidIndex);
    parcelableParamTransformer.transformParams(method, args);
  }
}
