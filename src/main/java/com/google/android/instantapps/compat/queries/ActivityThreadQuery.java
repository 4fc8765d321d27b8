/*
 * Loads the activity thread class and describes it with FullClassDetails, built from a spec
 * derived from SIMPLE_CLASS_QUERY_SPEC. If the class cannot be loaded, the error is logged and
 * MissingClassDetails is returned instead of throwing.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.ClassQuerySpec;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.FullClassDetails;
import com.google.android.instantapps.compat.common.MissingClassDetails;

import javax.inject.Inject;

/** Query for the {@code android.app.ActivityThread} class. */
public class ActivityThreadQuery implements DevicePropertyQuery<ClassDetails> {

  private static final Logger logger = new Logger("ActivityThreadQuery");

  @Inject
  public ActivityThreadQuery() {}

  @Override
  public ClassDetails execute() {
    ClassDetails classDetails;
    String className = "android.app.ActivityThread";
    try {
      Class activityThreadClazz = Class.forName(className);
      classDetails = new FullClassDetails(activityThreadClazz,
          ClassQuerySpec.createClassQuerySpec(true, ClassQuerySpec.SIMPLE_CLASS_QUERY_SPEC));
    } catch (ClassNotFoundException e) {
      // This fallback is why the declared result type is ClassDetails rather than
      // FullClassDetails.
      logger.e(e, "Exception while querying activity thread.");
      classDetails = new MissingClassDetails(className, e);
    }
    return classDetails;

  }
}
