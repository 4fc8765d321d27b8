/*
 * Singleton mapper that returns the label_ field of a LabeledProtoMessage.
 */
package unnamed;

public final class ProxyRequestNameExtractor
  implements ExceptionMapper
{
  public static final ProxyRequestNameExtractor INSTANCE = new ProxyRequestNameExtractor();
  
  private ProxyRequestNameExtractor() {}
  
  @Override
  public final Object apply(Object paramObject)
  {
    LabeledProtoMessage localLabeledProtoMessage = (LabeledProtoMessage)paramObject;
    // The getClass call makes a null argument throw NullPointerException at this point.
    localLabeledProtoMessage.getClass();
    return localLabeledProtoMessage.label_;
  }
}
