/*
 * Singleton mapper that returns the entries_ field of a LabeledProtoMessage.
 */
package unnamed;

public final class ProxyRequestTypeExtractor
  implements ExceptionMapper
{
  public static final ProxyRequestTypeExtractor INSTANCE = new ProxyRequestTypeExtractor();
  
  private ProxyRequestTypeExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    LabeledProtoMessage localLabeledProtoMessage = (LabeledProtoMessage)paramObject;
    // A null argument throws NullPointerException here, before the field is read.
    localLabeledProtoMessage.getClass();
    return localLabeledProtoMessage.entries_;
  }
}
