/*
 * Maps an AIDL service proxy method to the exceptions list of its nested ProxyMethod, for use
 * wherever an ExceptionMapper is expected.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.AidlServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;

public final class AidlServiceMethodNameExtractor
  implements ExceptionMapper
{
  public static final AidlServiceMethodNameExtractor INSTANCE = new AidlServiceMethodNameExtractor();
  
  private AidlServiceMethodNameExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    AidlServiceProxyMethod localAidlServiceProxyMethod = (AidlServiceProxyMethod)paramObject;
    ProxyMethod localProxyMethod = localAidlServiceProxyMethod.proxyMethod;
    // An unset nested message falls back to ProxyMethod.DEFAULT_INSTANCE, so the default's
    // exceptions are returned and the field read is not a null dereference.
    if (localProxyMethod == null) {
      localProxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    }
    return localProxyMethod.exceptions;
  }
}
