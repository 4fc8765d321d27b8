/*
 * Loads three activity manager classes by name and bundles their class details into an
 * ActivityManagerConfig. Each lookup is independent: a class that cannot be loaded is logged and
 * stands in the result as MissingClassDetails. So the query still returns a full config even when
 * some classes are absent.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.MissingClassDetails;
import com.google.android.instantapps.compat.properties.ActivityManagerConfig;

import javax.inject.Inject;

/**
 * Query for fetching the relevant aspects of the {@code android.app.ActivityManagerNative} class.
 */
public class ActivityManagerQuery implements DevicePropertyQuery<ActivityManagerConfig> {

  private static final Logger logger = new Logger("ActivityManagerQuery");

  @Inject
  public ActivityManagerQuery() {}

  @Override
  public ActivityManagerConfig execute() {
    ClassDetails activityManagerNative =
        getClassDetails("android.app.ActivityManagerNative");

    ClassDetails activityManagerProxy =
        getClassDetails("android.app.ActivityManagerProxy");

    ClassDetails activityManagerInterface =
        getClassDetails("android.app.IActivityManager");
    // Argument order matters: the constructor takes native, proxy and interface details in that
    // order, and a mix-up would put details under the wrong JSON keys.
    return new ActivityManagerConfig(activityManagerNative, activityManagerProxy,
        activityManagerInterface);
  }

  /**
   * Class.forName loads the class and plain ClassDetails wraps it; on ClassNotFoundException the
   * name and exception go into MissingClassDetails, so one missing class does not stop the other
   * lookups.
   */
  private static ClassDetails getClassDetails(String className) {
    ClassDetails classDetails;
    try {
      Class clazz = Class.forName(className);
      classDetails = new ClassDetails(clazz);
    } catch (ClassNotFoundException e) {
      logger.e(e, "Exception while querying activity manager.");
      classDetails = new MissingClassDetails(className, e);
    }
    return classDetails;
  }
}
