/*
 * Holds one shared SystemPropertiesProvider, created once when this class is initialised.
 */
package unnamed;

public final class SystemPropertiesHolder
{
  public static final SystemPropertiesProvider SYSTEM_PROPERTIES = new SystemPropertiesProvider();
}
