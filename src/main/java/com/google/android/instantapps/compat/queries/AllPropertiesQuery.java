/*
 * Runs every injected property query as a separate task on the executor and waits for all of them.
 * The results are packed into one AllProperties, whose JSON keys each result by its name.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.properties.AllProperties;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/** Collection of all properties retrieved through queries. */
public class AllPropertiesQuery implements DevicePropertyQuery<AllProperties> {

  private final Set<DevicePropertyQuery<? extends DeviceProperty>> propertyQueries;

  private final ListeningExecutorService executorService;

  @Inject
  public AllPropertiesQuery(
      Set<DevicePropertyQuery<? extends DeviceProperty>> propertyQueries,
      ListeningExecutorService executorService) {
    this.propertyQueries = propertyQueries;
    this.executorService = executorService;
  }

  @Override
  public AllProperties execute() {
    return new AllProperties(runQueries());
  }

  private List<DeviceProperty> runQueries() {
    final List<ListenableFuture<DeviceProperty>> queryResults = new ArrayList<>();
    // Each query is submitted as its own task, so queries may run at the same time depending on
    // the executor; the futures list follows the set's iteration order.
    for (final DevicePropertyQuery<? extends DeviceProperty> query : propertyQueries) {
      queryResults.add(
          executorService.submit(
              new Callable<DeviceProperty>() {
                @Override
                public DeviceProperty call() throws Exception {
                  return query.execute();
                }
              }));
    }
    // allAsList keeps results in the order of the futures list and fails if any query fails;
    // getUnchecked blocks until all finish and rethrows such a failure unchecked, so one throwing
    // query, such as BinderInternalQuery on a missing class, aborts the whole collection.
    return Futures.getUnchecked(Futures.allAsList(queryResults));
  }
}
