/*
 * Applies the package-name rewrite and then the uid rewrite to the same argument array, in that
 * fixed order.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import java.lang.reflect.Method;

import unnamed.Inject;

public class PackageAndUidParamTransformer {
  private final PackageParamTransformer packageParamTransformer;
  private final UidParamTransformer uidParamTransformer;

  @Inject
  public PackageAndUidParamTransformer(PackageParamTransformer packageParamTransformer,
      UidParamTransformer uidParamTransformer) {
    this.packageParamTransformer = packageParamTransformer;
    this.uidParamTransformer = uidParamTransformer;
  }

  public void transformParams(Method method, Object[] args, int uidIndex) {
    packageParamTransformer.transformParams(method, args);
    // uidIndex is handed only to the uid step; the package step gets no index.
    uidParamTransformer.transformParams(method, args, uidIndex);
  }
}
