/*
 * Loads the display manager global class by name and describes it with the simple class query
 * spec. If the class is not found, the failure is logged as an error and returned as
 * MissingClassDetails, so the caller still gets a ClassDetails.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.ClassQuerySpec;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.FullClassDetails;
import com.google.android.instantapps.compat.common.MissingClassDetails;

import javax.inject.Inject;

/** Query for the {@code android.hardware.display.DisplayManagerGlobal} class. */
public class GlobalDisplayManagerQuery implements DevicePropertyQuery<ClassDetails> {

  private static final Logger logger = new Logger("GlobalDisplayManagerQuery");

  @Inject
  public GlobalDisplayManagerQuery() {}

  @Override
  public ClassDetails execute() {
    String className = "android.hardware.display.DisplayManagerGlobal";
    try {
      // Only ClassNotFoundException is turned into MissingClassDetails; any other error from
      // loading or describing the class reaches the caller.
      return new FullClassDetails(Class.forName(className), ClassQuerySpec.SIMPLE_CLASS_QUERY_SPEC);
    } catch (ClassNotFoundException e) {
      logger.e(e, "Exception while querying global display manager.");
      return new MissingClassDetails(className, e);
    }
  }
}
