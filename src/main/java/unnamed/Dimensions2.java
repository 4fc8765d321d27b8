/*
 * Defines a small message with a width, a height and a name that starts empty. dynamicMethod
 * returns the message info, new instances, builders, the default instance or the shared parser
 * according to the runtime's operation number, and the static block registers the default instance
 * under this class.
 */
package unnamed;

public final class Dimensions2 extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Dimensions2 defaultInstance = new Dimensions2();
  public int width;
  public int height;
  public String name = "";

  private Dimensions2() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Operation numbers start at 1, hence the minus one. Operation 6 reaches case 5 and returns
    // defaultInstance.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Three entries, matching the three fields in count.
        Object[] vals = {"", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Dimensions2();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Dimensions2.parser;
        if (parser == null) {
          synchronized (Dimensions2.class) {
            // Second read inside the lock, so at most one parser is ever stored.
            parser = Dimensions2.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Dimensions2.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Registers the instance created by the earlier field initializer.
    ProtoHelper.registerDefaultInstance(Dimensions2.class, defaultInstance);
  }
}
