/*
 * Singleton mapper that casts its argument to NativeServiceProxyMethod and returns its startOffset
 * field; any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.NativeServiceProxyMethod;

public final class NativeServiceMethodExtractor
  implements ExceptionMapper
{
  public static final NativeServiceMethodExtractor INSTANCE = new NativeServiceMethodExtractor();
  
  private NativeServiceMethodExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    return ((NativeServiceProxyMethod)paramObject).startOffset;
  }
}
