/*
 * Singleton mapper that returns the serviceName of a ServiceProxyConfig, so configs can be keyed
 * or compared by name.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;

public final class ServiceProxyConfigNameExtractor
  implements ExceptionMapper
{
  public static final ServiceProxyConfigNameExtractor INSTANCE = new ServiceProxyConfigNameExtractor();
  
  private ServiceProxyConfigNameExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    ServiceProxyConfig localServiceProxyConfig = (ServiceProxyConfig)paramObject;
    // Forces a NullPointerException at once on a null argument.
    localServiceProxyConfig.getClass();
    return localServiceProxyConfig.serviceName;
  }
}
