/*
 * Loads android.util.Singleton and describes it with FullClassDetails using
 * SIMPLE_CLASS_QUERY_SPEC. A missing class is thrown as an unchecked exception.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.compat.common.ClassQuerySpec;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.FullClassDetails;

import javax.inject.Inject;

/**
 * Query for fetching information about the {@code android.util.Singleton} class.
 */
public class AndroidUtilSingletonQuery implements DevicePropertyQuery<FullClassDetails> {

  @Inject
  public AndroidUtilSingletonQuery() {}

  @Override
  public FullClassDetails execute() {
    FullClassDetails singletonClassDetails;
    try {
      singletonClassDetails =
          new FullClassDetails(
              Class.forName("android.util.Singleton"), ClassQuerySpec.SIMPLE_CLASS_QUERY_SPEC);
    } catch (ClassNotFoundException e) {
      // Unlike ActivityThreadQuery, a missing class is not turned into MissingClassDetails here;
      // it propagates and fails any caller waiting on this query.
      throw new RuntimeException("Exception while querying android util singleton.", e);
    }
    return singletonClassDetails;
  }
}
