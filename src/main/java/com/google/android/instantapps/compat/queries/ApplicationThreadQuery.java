/*
 * Loads three application thread classes by name and bundles their class details into an
 * ApplicationThreadConfig. Each lookup stands alone: a class that cannot be loaded is logged and
 * recorded as MissingClassDetails, so the config is always fully populated.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.MissingClassDetails;
import com.google.android.instantapps.compat.properties.ApplicationThreadConfig;

/** Query for classes relevant to the application thread. */
public class ApplicationThreadQuery implements DevicePropertyQuery<ApplicationThreadConfig> {

  private static final Logger logger = new Logger("ApplicationThreadQuery");

  @Override
  public ApplicationThreadConfig execute() {
    ClassDetails applicationThreadNative =
        getClassDetails("android.app.ApplicationThreadNative");

    ClassDetails applicationThreadProxy =
        getClassDetails("android.app.ApplicationThreadProxy");

    ClassDetails applicationThreadInterface =
        getClassDetails("android.app.IApplicationThread");
    // Argument order matters: the constructor takes native, proxy and interface details in that
    // order, and swapping them would mislabel the JSON keys.
    return new ApplicationThreadConfig(applicationThreadNative, applicationThreadProxy,
        applicationThreadInterface);
  }

  /**
   * Class.forName loads the class and plain ClassDetails wraps it; on ClassNotFoundException the
   * name and exception go into MissingClassDetails, so the remaining lookups still run.
   */
  private static ClassDetails getClassDetails(String className) {
    ClassDetails classDetails;
    try {
      Class clazz = Class.forName(className);
      classDetails = new ClassDetails(clazz);
    } catch (ClassNotFoundException e) {
      logger.e(e, "Exception while querying application thread.");
      classDetails = new MissingClassDetails(className, e);
    }
    return classDetails;
  }
}
