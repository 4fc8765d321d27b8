/*
 * Process-wide map from a Class to one registered object. Every read and write synchronizes on the
 * map, so concurrent register and getService calls see a consistent state.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry
{
  private static final Map SERVICES = new HashMap();
  
  /**
   * Returns the object registered for exactly this Class key; an unregistered class, or one
   * registered with null, throws NullPointerException.
   */
  public static Object getService(Class paramClass)
  {
    Map localMap = SERVICES;
    synchronized (localMap)
    {
      Object localObject = localMap.get(paramClass);
      // Fails fast when nothing is registered for the class.
      localObject.getClass();
      return localObject;
    }
  }
  
  /**
   * A class is registered only once: a duplicate key makes the argument to
   * Preconditions2.checkState false.
   */
  public static void register(Class paramClass, Object paramObject)
  {
    Map localMap = SERVICES;
    synchronized (localMap)
    {
      Preconditions2.checkState(!localMap.containsKey(paramClass));
      localMap.put(paramClass, paramObject);
    }
  }
}
