/*
 * Builds a DeviceServices listing by submitting one task per service name to the executor and then
 * waiting for all of them. Each task fetches the service's binder and reads its interface
 * descriptor. It then tries to load the interface class and its Stub and Stub$Proxy nested classes
 * by name. A failure in one service is logged and folded into that service's result, so it does
 * not fail the whole query.
 */
package com.google.android.instantapps.compat.queries;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.ClassDetails;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.ServiceManagerWrapper;
import com.google.android.instantapps.compat.properties.DeviceServices;
import com.google.android.instantapps.compat.properties.ServiceSpecification;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Query for every service the service manager lists: its interface descriptor, the details of
 * the Java stub and proxy classes of that interface, and whether it is a native service (no Java
 * interface class on this device). Services are looked up in parallel on the executor.
 */
public class DeviceServicesQuery implements DevicePropertyQuery<DeviceServices> {

  private static final Logger logger = new Logger("DeviceServicesQuery");

  private final ListeningExecutorService executorService;
  private final ServiceManagerWrapper serviceManager;

  @Inject
  public DeviceServicesQuery(
      ListeningExecutorService executorService, ServiceManagerWrapper serviceManager) {
    this.executorService = executorService;
    this.serviceManager = serviceManager;
  }

  @Override
  public DeviceServices execute() {
    List<ListenableFuture<ServiceSpecification>> specifications = new ArrayList<>();
    // Every task is submitted before any is awaited, so the lookups overlap.
    for (final String serviceName : serviceManager.listServices()) {
      specifications.add(executorService.submit(() -> getSpecification(serviceName)));
    }
    // Blocks until every service is described; the list keeps the service manager's order.
    return new DeviceServices(Futures.getUnchecked(Futures.allAsList(specifications)));
  }

  private ServiceSpecification getSpecification(String serviceName) {
    String serviceInterface = null;
    try {
      // A null binder leaves the interface null and falls through to the native result below.
      IBinder binder = serviceManager.getService(serviceName);
      if (binder != null) {
        serviceInterface = binder.getInterfaceDescriptor();
      }
    } catch (RemoteException | RuntimeException e) {
      // Binder and runtime failures are logged, and the service is still listed, treated like one
      // with no descriptor.
      logger.w(e, "Exception while getting the interface of service %s", serviceName);
    }
    // With no descriptor there is no class name to try, so the service is reported as native with
    // no class details.
    if (serviceInterface == null || serviceInterface.isEmpty()) {
      return new ServiceSpecification(serviceName, serviceInterface, null, null, true);
    }
    // Native is judged only by the interface class. The Stub and Proxy lookups below run whatever
    // the result.
    boolean isNative = loadClass(serviceInterface) == null;
    return new ServiceSpecification(
        serviceName,
        serviceInterface,
        getClassDetails(serviceInterface + "$Stub"),
        getClassDetails(serviceInterface + "$Stub$Proxy"),
        isNative);
  }

  /** Null when the class is not on this device. */
  private static ClassDetails getClassDetails(String className) {
    Class<?> clazz = loadClass(className);
    return clazz == null ? null : new ClassDetails(clazz);
  }

  private static Class<?> loadClass(String className) {
    try {
      // Class.forName with one argument uses this class's loader and runs the static initializers
      // of the class it loads.
      return Class.forName(className);
    } catch (ClassNotFoundException | LinkageError e) {
      // LinkageError is caught as well, so a class that is present but fails to link or initialize
      // counts as absent.
      return null;
    }
  }
}
