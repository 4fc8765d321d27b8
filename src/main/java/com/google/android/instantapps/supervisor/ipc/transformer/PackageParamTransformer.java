/*
 * Swaps a String argument for the supervisor's package name when it equals the package name of the
 * app behind the current binder call. transformParams wraps transformParameter in a
 * ParamTransformer and passes it to the TransformationApplicator with the method and argument
 * array.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import android.content.Context;
import android.os.Binder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;

import java.lang.reflect.Method;

import unnamed.Inject;

/**
 * Transforms Strings in method params by replacing the instant app package name with supervisor's
 * package name
 */
public class PackageParamTransformer {
  private static final Logger logger = new Logger("PackageParamTransformer");

  private final Context context;
  private final PackageDataManager packageDataManager;
  private final TransformationApplicator transformationApplicator;

  private String transformPackageName(String value, Logger logger) {
    // Binder.getCallingUid names the process whose incoming transaction is being handled, so this
    // must run on the thread serving that call.
    PackageInfoWrapper packageInfo = packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    // An unknown uid, a different name or a null value is returned unchanged; for a caller package
    // p, the string "p" becomes the supervisor's name while "q" stays "q".
    if (packageInfo != null
        && packageInfo.getPackageInfo().packageName.equals(value)) {
      return context.getPackageName(); // Supervisor's package name
    }
    return value;
  }

  /**
   * This method should transform params in place
   */
  public void transformParams(Method method, Object[] args) {
    ParamTransformer paramTransformer = new ParamTransformer() {
      @Override
      public Object transformParameter(Class<?> paramClass, Object value) {
        return PackageParamTransformer.this.transformParameter(paramClass, value);
      }
    };

    transformationApplicator.applyTransformation(method, args, paramTransformer);
  }

  @Inject
  public PackageParamTransformer(Context context, PackageDataManager packageDataManager,
      TransformationApplicator transformationApplicator) {
    this.context = context;
    this.packageDataManager = packageDataManager;
    this.transformationApplicator = transformationApplicator;
  }

  final Object transformParameter(Class c, Object value) {
    // Only a declared type of exactly String qualifies; CharSequence or Object parameters pass
    // through untouched.
    if (c.equals(String.class)) {
      return transformPackageName((String) value, logger);
    }
    return value;
  }
}
