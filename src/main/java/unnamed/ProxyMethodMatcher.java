package unnamed;

import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyMethodParameter;
import com.google.android.instantapps.supervisor.proto.ValueType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utilities for matching proxy method configurations to handler methods.
 */
public final class ProxyMethodMatcher {
  /**
   * Indexed by a kind's ParcelValueType number. Slots 0 and the last are null, so a kind landing
   * there has a null expected name and matches nothing.
   */
  private static final String[] PARAM_TYPE_NAMES =
      new String[] {
        null,
        "boolean",
        "byte",
        "char",
        "short",
        "int",
        "float",
        "double",
        "long",
        "java.lang.String",
        "java.lang.CharSequence",
        "java.util.List",
        "java.util.Map",
        "android.os.IBinder",
        "java.lang.Exception",
        "android.os.Bundle",
        null
      };

  /**
   * Object for fetching the appropriate Method object for calling the actual service
   * implementation method.
   *
   * @param iface Target interface that is being proxied.
   * @param methods Service proxy configurations.
   * @return Map from each proxy configuration to its matching handler method.
   */
  public static ArrayMap2 matchHandlers(Class<?> iface, Collection<ProxyMethod> methods) {
    // Different method names may have different arguments so we're storing it as a multi-map,
    // we use the method's name as key and a list of all the supported method calls on the
    // interface.
    AbstractMultimap state = new ArrayMap2();
    // Only methods whose first parameter is a ProxyHandler become candidates, grouped by name
    // because overloads share one.
    for (Method method : iface.getMethods()) {
      if (method.getParameterTypes().length > 0
          && method.getParameterTypes()[0].equals(ProxyHandler.class)) {
        List<Method> methodsList = (List<Method>) state.get(method.getName());
        if (methodsList == null) {
          methodsList = new ArrayList<>();
          state.put(method.getName(), methodsList);
        }
        methodsList.add(method);
      }
    }

    ArrayMap2 matchedMethods = new ArrayMap2(state.size());

    for (ProxyMethod proxyConfig : methods) {
      List<Method> candidates = (List<Method>) state.get(proxyConfig.name);
      boolean matched = false;
      // Class.getMethods returns methods in no particular order, so when two overloads both fit,
      // which one is stored is not fixed.
      for (Method method : candidates) {
        // The proxy method is expected to have an extra parameter to
        // indicate service handler.
        Class<?>[] actualTypes = method.getParameterTypes();
        // Handler methods carry one leading ProxyHandler before the configured parameters.
        if (actualTypes.length != proxyConfig.parameters.size() + 1) {
          continue;
        }

        if (!actualTypes[0].equals(ProxyHandler.class)) {
          continue;
        }

        boolean allMatch = true;
        int i = 0;
        while (i < proxyConfig.parameters.size()) {
          // Configured parameter i lines up with handler parameter i + 1. For example, two
          // configured parameters (int, String) match handler (ProxyHandler, int, String).
          Class<?> actualType = actualTypes[i + 1];
          ValueType expectedValueType =
              ((ServiceProxyMethodParameter) proxyConfig.parameters.get(i)).valueType;
          if (expectedValueType == null) {
            expectedValueType = ValueType.DEFAULT_INSTANCE;
          }
          if (!typeMatches(actualType, expectedValueType)) {
            allMatch = false;
            break;
          }
          i++;
        }
        if (allMatch) {
          matchedMethods.put(proxyConfig, method);
          matched = true;
          break;
        }
      }
      Preconditions2.check(
          matched, "Handler method %s did not match expected parameter types", candidates.get(0).getName());
    }

    return matchedMethods;
  }

  /**
   * Check if the specified Method matches the specified proxy configuration.
   *
   * @param validateMethod Method for checking if the actual parameter types matches expected one
   *     from configuration.
   * @param proxyConfig Corresponding configuration of the validateMethod.
   */
  public static boolean parametersMatch(Method validateMethod, ProxyMethod proxyConfig) {
    Class<?>[] actualTypes = validateMethod.getParameterTypes();
    // There is no leading handler offset here, and extra trailing parameters are allowed. For
    // example, one configured int matches (int, Bundle).
    if (actualTypes.length < proxyConfig.parameters.size()) {
      return false;
    }

    int i = 0;
    while (i < proxyConfig.parameters.size()) {
      Class<?> actualType = actualTypes[i];
      ValueType expectedValueType =
          ((ServiceProxyMethodParameter) proxyConfig.parameters.get(i)).valueType;
      if (expectedValueType == null) {
        expectedValueType = ValueType.DEFAULT_INSTANCE;
      }
      if (!typeMatches(actualType, expectedValueType)) {
        return false;
      }
      i++;
    }
    return true;
  }

  /** Returns whether {@code actualType} matches the expected value type. */
  public static boolean typeMatches(Class<?> actualType, ValueType expectedValueType) {
    // Array-ness must agree both ways. For an array only the component type is compared, so an
    // array expectation named "int" matches int[].
    if (actualType.isArray()) {
      if (!expectedValueType.isArray) {
        return false;
      }
      actualType = actualType.getComponentType();
    } else {
      if (expectedValueType.isArray) {
        return false;
      }
    }

    ParcelValueType kind = ParcelValueType.forNumber(expectedValueType.kind);
    // Kind OTHER accepts any type once the array check has passed.
    if ((kind == null ? ParcelValueType.UNRECOGNIZED : kind) == ParcelValueType.OTHER) {
      return true;
    }

    String actualTypeName = actualType.getName().replace('$', '.');
    String expectedTypeName = expectedValueType.typeName;
    if (!expectedTypeName.isEmpty()) {
      if (expectedTypeName.contains("$")) {
        expectedTypeName = expectedTypeName.replace('$', '.');
      }
    } else {
      // Without an explicit type name, the name is derived from the value kind.
      ParcelValueType fallbackKind = ParcelValueType.forNumber(expectedValueType.kind);
      // Class.getName gives "int" for int.class and "java.lang.String" for String.class, which is
      // why the table uses these spellings.
      expectedTypeName =
          PARAM_TYPE_NAMES[
              (fallbackKind == null ? ParcelValueType.UNRECOGNIZED : fallbackKind).getNumber()];
    }

    return actualTypeName.equals(expectedTypeName);
  }
}
