package unnamed;

import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;

public final class ServiceProxyConfigTargetExtractor
  implements ExceptionMapper
{
  public static final ServiceProxyConfigTargetExtractor INSTANCE = new ServiceProxyConfigTargetExtractor();
  
  private ServiceProxyConfigTargetExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    ServiceProxyConfig localServiceProxyConfig = (ServiceProxyConfig)paramObject;
    // A null input throws NullPointerException here before the methods field is read and returned.
    localServiceProxyConfig.getClass();
    return localServiceProxyConfig.methods;
  }
}
