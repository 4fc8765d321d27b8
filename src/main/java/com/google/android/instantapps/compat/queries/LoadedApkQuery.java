/*
 * Reports what the running platform exposes of android.app.LoadedApk. execute() resolves the class
 * by name and wraps it in full class details under a query spec. If the platform has no such
 * class, it logs the ClassNotFoundException and returns details that keep the missing name and the
 * exception. Callers therefore always receive a ClassDetails and never the exception.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.ClassQuerySpec;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.FullClassDetails;
import com.google.android.instantapps.compat.common.MissingClassDetails;

import javax.inject.Inject;

/** Query for the {@code android.app.LoadedApk} class and its inner classes. */
public class LoadedApkQuery implements DevicePropertyQuery<ClassDetails> {

  private static final Logger logger = new Logger("LoadedApkQuery");

  @Inject
  public LoadedApkQuery() {}

  @Override
  public ClassDetails execute() {
    String className = "android.app.LoadedApk";
    try {
      // Unlike ServiceManagerQuery, which passes the simple spec unchanged, this wraps it with the
      // flag true. That is the difference that carries the query on to the class's inner classes.
      return new FullClassDetails(Class.forName(className),
          ClassQuerySpec.createClassQuerySpec(true, ClassQuerySpec.SIMPLE_CLASS_QUERY_SPEC));
    } catch (ClassNotFoundException e) {
      logger.e(e, "Exception while querying loaded apk.");
      return new MissingClassDetails(className, e);
    }
  }
}
