/*
 * Loads com.android.internal.os.BinderInternal and describes it with FullClassDetails using
 * SIMPLE_CLASS_QUERY_SPEC; a missing class is thrown as an unchecked exception.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.compat.common.ClassQuerySpec;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.FullClassDetails;

import javax.inject.Inject;

/** Query for the {@code com.android.internal.os.BinderInternal} class. */
public class BinderInternalQuery implements DevicePropertyQuery<FullClassDetails> {

  @Inject
  public BinderInternalQuery() { }

  @Override
  public FullClassDetails execute() {
    FullClassDetails binderInternalClassDetails;
    try {
      binderInternalClassDetails = new FullClassDetails(
          Class.forName("com.android.internal.os.BinderInternal"),
          ClassQuerySpec.SIMPLE_CLASS_QUERY_SPEC);
    } catch (ClassNotFoundException e) {
      // The failure is not turned into MissingClassDetails, so inside AllPropertiesQuery it aborts
      // the entire property collection.
      throw new RuntimeException("Exception while querying android os BinderInternal.", e);
    }
    return binderInternalClassDetails;
  }
}
