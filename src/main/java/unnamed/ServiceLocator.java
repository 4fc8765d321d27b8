/*
 * Both lookups delegate to ServiceRegistry.getService. get also casts the result, throwing
 * ClassCastException when the registered object is of another type.
 */
package unnamed;

/**
 * Finds a piece of the supervisor component by the type it serves: the subcomponents and injectors
 * that the process start registers in ServiceRegistry.
 */
public class ServiceLocator {
  public static <T> T get(Class<T> type) {
    return type.cast(ServiceRegistry.getService(type));
  }

  public static Object getService(Class type) {
    return ServiceRegistry.getService(type);
  }
}
