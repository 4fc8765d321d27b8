/*
 * Provider that constructs a new SystemProperties object on each get call and shares nothing
 * between calls.
 */
package unnamed;

import com.google.android.instantapps.supervisor.common.SystemProperties;

import javax.inject.Provider;

public final class SystemPropertiesProvider
  implements Provider
{
  @Override
  public final Object get()
  {
    return new SystemProperties();
  }
}
