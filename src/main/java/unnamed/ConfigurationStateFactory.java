/*
 * Provider returning a fresh ConfigurationState on every get call, with no caching or shared
 * instance.
 */
package unnamed;

import com.google.android.instantapps.supervisor.common.ConfigurationState;

import javax.inject.Provider;

public final class ConfigurationStateFactory
  implements Provider
{
  @Override
  public final Object get()
  {
    return new ConfigurationState();
  }
}
