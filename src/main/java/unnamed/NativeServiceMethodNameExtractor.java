/*
 * Maps a native service proxy method to the exceptions list of its nested ProxyMethod, for use
 * wherever an ExceptionMapper is expected.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.NativeServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;

public final class NativeServiceMethodNameExtractor
  implements ExceptionMapper
{
  public static final NativeServiceMethodNameExtractor INSTANCE = new NativeServiceMethodNameExtractor();
  
  private NativeServiceMethodNameExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    NativeServiceProxyMethod localNativeServiceProxyMethod = (NativeServiceProxyMethod)paramObject;
    ProxyMethod localProxyMethod = localNativeServiceProxyMethod.proxyMethod;
    // When the nested message is unset, the default instance stands in, so its exceptions list is
    // returned and the field read does not dereference null.
    if (localProxyMethod == null) {
      localProxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    }
    return localProxyMethod.exceptions;
  }
}
