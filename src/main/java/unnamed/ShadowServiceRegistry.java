package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.shadow.ShadowComponentMapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Registry to track shadow service components. This maintains the mapping from component names to
 * the Class objects of the acquired shadow components, and from their class names back to the
 * component names.
 */
public final class ShadowServiceRegistry extends ClosableBase
    implements ShadowComponentMapper.ShadowRecycleListener {
  // A map from ComponentName to Class
  private final Map classByComponent;
  // A map from class name to ComponentName
  private final Map componentByClassName;
  // The component is identified by binder token.
  private final Map componentByBinder;
  // All the ComponentName are registered by the binder token.
  private final Map componentByToken;
  // A map from ComponentName to the mapper its class was acquired from
  private final Map mapperByComponent;
  private final ShadowComponentMapper primaryMapper;
  private final ShadowComponentMapper secondaryMapper;
  private final String packageName;
  private final ServiceController serviceController;

  public ShadowServiceRegistry(
      ShadowComponentMapper primaryMapper,
      ShadowComponentMapper secondaryMapper,
      String packageName,
      ServiceController serviceController) {
    this.classByComponent = new HashMap<>();
    this.componentByClassName = new HashMap<>();
    this.componentByBinder = new ArrayBackedMap();
    this.componentByToken = new ArrayBackedMap();
    this.mapperByComponent = new HashMap<>();
    this.primaryMapper = primaryMapper;
    this.secondaryMapper = secondaryMapper;
    this.packageName = Objects.requireNonNull(packageName);
    this.serviceController = Objects.requireNonNull(serviceController);
  }

  /**
   * Get the class for this component, which is unique per component. Also register the binder to
   * the ComponentName if one is given.
   *
   * @param binder Binder instance which identifies the registered component
   * @param componentName Component to be registered
   * @param mapperIndex Index to identify the service mapper
   * @return Class which identifies this component
   */
  public synchronized Class acquireService(
      IBinder binder, ComponentName componentName, int mapperIndex) {
    String componentPackage = Objects.requireNonNull(componentName).getPackageName();
    PreconditionChecks.checkArgument(
        packageName.equals(componentPackage),
        "registerService called with an incorrect packageName - Expected: "
            + packageName
            + ", Received: "
            + componentPackage);
    if (classByComponent.containsKey(componentName)) {
      if (binder != null) {
        componentByBinder.put(binder, componentName);
      }
      return (Class) classByComponent.get(componentName);
    }
    Class serviceClass;
    switch (mapperIndex) {
      case 0:
        serviceClass = primaryMapper.acquire(componentName, this);
        break;
      default:
        serviceClass = secondaryMapper.acquire(componentName, this);
        break;
    }
    if (serviceClass == null) {
      throw new IllegalStateException("All available services have been bound.");
    }
    classByComponent.put(componentName, serviceClass);
    mapperByComponent.put(componentName, mapperIndex == 0 ? primaryMapper : secondaryMapper);
    componentByClassName.put(serviceClass.getName(), componentName);
    if (binder != null) {
      componentByBinder.put(binder, componentName);
    }
    return serviceClass;
  }

  /** Register the token with component name onto internal map. */
  public synchronized void registerServiceToken(IBinder token, ComponentName componentName) {
    Objects.requireNonNull(token);
    Objects.requireNonNull(componentName);

    PreconditionChecks.checkState(
        classByComponent.containsKey(componentName),
        "ComponentName{ "
            + componentName.getClassName()
            + " } is not registered for this process. "
            + "registerService must be called before registerServiceToken.");
    componentByToken.put(token, componentName);
  }

  @Override
  public synchronized void doClose() {
    Set activeShadowClassNames = new HashSet<>();
    for (Map.Entry entry : (Set<Map.Entry>) componentByBinder.entrySet()) {
      serviceController.requestUnbindService((IBinder) entry.getKey());

      Class serviceClass = (Class) classByComponent.get(entry.getValue());
      if (serviceClass != null) {
        activeShadowClassNames.add(serviceClass.getName());
      }
    }
    for (String className : (Set<String>) componentByClassName.keySet()) {
      if (!activeShadowClassNames.contains(className)) {
        Intent stopIntent =
            new Intent()
                .setComponent(
                    new ComponentName("com.google.android.instantapps.supervisor", className));
        serviceController.requestStopService(stopIntent);
      }
    }
  }

  public synchronized void releaseServiceToken(IBinder binder) {
    ComponentName componentName =
        Objects.requireNonNull((ComponentName) componentByToken.remove(binder));

    for (Iterator it = componentByBinder.entrySet().iterator();
        it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      ComponentName boundComponent = (ComponentName) entry.getValue();
      if (boundComponent.equals(componentName)) {
        it.remove();
      }
    }

    Class serviceClass = (Class) classByComponent.get(componentName);
    componentName.toShortString();
    Objects.requireNonNull(serviceClass);

    ((ShadowComponentMapper) mapperByComponent.get(componentName)).release(componentName);
  }

  @Override
  public synchronized void onRecycle(ComponentName component) {
    Class serviceClass =
        (Class) classByComponent.remove(component);
    component.toShortString();
    Objects.requireNonNull(serviceClass);
    componentByClassName.remove(serviceClass.getName());
  }

  /** Get the component with ComponentName */
  public synchronized ComponentName getComponentByClassName(String className) {
    return (ComponentName) componentByClassName.get(Objects.requireNonNull(className));
  }

  /**
   * Get the Class from ComponentName. The mapping is created at acquireService and the mapping is
   * deleted at onRecycle
   */
  public synchronized Class getClassForComponent(ComponentName componentName) {
    return (Class) classByComponent.get(Objects.requireNonNull(componentName));
  }
}
