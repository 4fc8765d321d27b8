package com.google.android.instantapps.supervisor.process;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pools;

import com.google.android.instantapps.common.OnceCloseable;
import com.google.android.instantapps.supervisor.shadow.ShadowService;
import com.google.android.instantapps.util.Preconditions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A class that manages Service IDs to ShadowService mappings for an app.
 *
 * <p>The main purpose of this class is to map unique identifiers for each user service to a shadow
 * service running in a particular process.
 */
public class ProcessServiceManager extends OnceCloseable {
  /**
   * This map and shadowServiceToComponent are kept as exact inverses, one shadow service per
   * component.
   */
  private final Map<ComponentName, Class<? extends ShadowService>> componentToShadowService =
      new HashMap<>();
  private final Map<Class<? extends ShadowService>, ComponentName> shadowServiceToComponent =
      new HashMap<>();

  /**
   * Holds only bound connections. doClose uses membership here to decide between unbinding and
   * stopping.
   */
  private final Map<IBinder, ComponentName> serviceConnToComponent = new ArrayMap<>();
  private final Map<IBinder, ComponentName> tokenToComponent = new ArrayMap<>();

  private final Pools.Pool<Class<? extends ShadowService>> servicePool;
  private final ServiceController serviceController;
  private final String packageName;
  private final int uid;

  public ProcessServiceManager(
      Pools.Pool<Class<? extends ShadowService>> servicePool,
      String packageName,
      int uid,
      ServiceController serviceController) {
    this.servicePool = Preconditions.checkNotNull(servicePool);
    this.packageName = Preconditions.checkNotNull(packageName);
    this.uid = uid;
    this.serviceController = Preconditions.checkNotNull(serviceController);
  }

  /**
   * Register a shadow service for the given ComponentName.
   *
   * <p>If the shadow service corresponding to {@code componentName} has already been associated
   * with a process, that shadow service is returned.
   *
   * <p>Otherwise, the pool is consulted for an available service, and if one is available it will
   * be associated with the given ComponentName and returned.
   *
   * @param connection Connection associated with the shadow process.
   * @param componentName Component to be associated with an available shadow service.
   * @return Class object for an available shadow service.
   * @throws IllegalStateException if all available services are bound.
   */
  public synchronized Class<? extends ShadowService> registerService(
      IBinder connection, ComponentName componentName) {
    Preconditions.checkNotNull(componentName);
    Preconditions.checkArgument(
        packageName.equals(componentName.getPackageName()),
        "registerService called with an incorrect packageName - "
            + "Expected: " + packageName + ", Received: " + componentName.getPackageName());

    Class<? extends ShadowService> shadowService;

    // A repeat registration reuses the assigned shadow service and takes nothing from the pool.
    if (componentToShadowService.containsKey(componentName)) {
      // If the requested service is already in the mapping, find the shadow service associated
      // with the ComponentName, associate the connection, and return that service.
      if (connection != null) {
        serviceConnToComponent.put(connection, componentName);
      }
      shadowService = componentToShadowService.get(componentName);
    } else {
      // acquire returns null when the pool is empty, which is turned into the
      // IllegalStateException below.
      shadowService = servicePool.acquire();

      if (shadowService == null) {
        throw new IllegalStateException("All available services have been bound.");
      }

      componentToShadowService.put(componentName, shadowService);
      shadowServiceToComponent.put(shadowService, componentName);

      if (connection != null) {
        serviceConnToComponent.put(connection, componentName);
      }
    }
    return shadowService;
  }

  /**
   * Unregisters a shadow service for the given IBinder connection and associated ComponentName.
   *
   * @param connection Connection used to find and remove the associated ShadowService.
   * @return Class Object for a shadow service associated with the given connection.
   */
  public synchronized Class<? extends ShadowService> unregisterService(IBinder connection) {
    // The lookup goes through the token, so registerServiceToken must have run for this binder or
    // the null check throws.
    ComponentName componentName = tokenToComponent.get(connection);
    Preconditions.checkNotNull(componentName);

    // Several connections can bind the same component, so every connection mapped to it is
    // dropped, not just one.
    Iterator<Map.Entry<IBinder, ComponentName>> serviceConnectionsIterator =
        serviceConnToComponent.entrySet().iterator();
    while (serviceConnectionsIterator.hasNext()) {
      if (serviceConnectionsIterator.next().getValue().equals(componentName)) {
        serviceConnectionsIterator.remove();
      }
    }

    Class<? extends ShadowService> shadowService =
        Preconditions.checkNotNull(
            componentToShadowService.remove(componentName),
            componentName.toShortString()
                + " is not assigned to ProcessRecord{ uid: " + uid + " }");

    shadowServiceToComponent.remove(shadowService);

    // Released only after both maps drop it, so a later acquire never hands out a class that is
    // still mapped.
    servicePool.release(shadowService);

    return shadowService;
  }

  /**
   * Associates a component with an IBinder token, which unregisterService later uses to find the
   * component.
   *
   * <p>registerService must be called before calling this method.
   *
   * @throws IllegalStateException if no ShadowService is registered for the provided ComponentName.
   *     This occurs if registerService has not already been called.
   * @param componentName ComponentName of User Service.
   */
  public synchronized void registerServiceToken(IBinder token, ComponentName componentName) {
    Preconditions.checkNotNull(token);
    Preconditions.checkNotNull(componentName);
    // A token is accepted only for a component that already holds a shadow service. This keeps
    // unregisterService's lookup in componentToShadowService from failing for a registered token.
    Preconditions.checkState(
        componentToShadowService.containsKey(componentName),
        "ComponentName{ " + componentName.getClassName() + " } is not registered for this process. "
            + "registerService must be called before registerServiceToken.");
    tokenToComponent.put(token, componentName);
  }

  /**
   * Returns a ShadowService class object to the provided component name or null if that ComponentID
   * is not currently running in this process.
   *
   * @param componentName Component to lookup.
   * @return Class Object for the shadow service.
   */
  public synchronized Class<? extends ShadowService> getShadowServiceForComponent(
      ComponentName componentName) {
    Preconditions.checkNotNull(componentName);
    return componentToShadowService.get(componentName);
  }

  /**
   * Returns the ComponentName for the given ShadowService class object.
   *
   * @param shadowService Class Object for the shadow service.
   * @return ComponentName for the provided shadow service.
   */
  public synchronized ComponentName getComponentNameForShadowService(
      Class<? extends ShadowService> shadowService) {
    Preconditions.checkNotNull(shadowService);
    return shadowServiceToComponent.get(shadowService);
  }

  /**
   * Each bound connection gets an unbind request. Shadow services reached this way are recorded,
   * so they are not also stopped below.
   */
  @Override
  public synchronized void doClose() {
    Set<Class<? extends ShadowService>> boundShadowServices = new HashSet<>();
    for (Map.Entry<IBinder, ComponentName> e : serviceConnToComponent.entrySet()) {
      serviceController.requestUnbindService(e.getKey());
      Class<? extends ShadowService> shadowService = componentToShadowService.get(e.getValue());
      if (shadowService != null) {
        boundShadowServices.add(shadowService);
      }
    }

    // Services that were only started, not bound, are stopped instead.
    for (Class<? extends ShadowService> shadowService : shadowServiceToComponent.keySet()) {
      if (!boundShadowServices.contains(shadowService)) {
        // The intent targets the shadow service class in the supervisor package, not the user
        // component it stands in for.
        Intent intent =
            new Intent()
                .setComponent(
                    new ComponentName(
                        "com.google.android.instantapps.supervisor", shadowService.getName()));
        serviceController.requestStopService(intent);
      }
    }
  }
}
