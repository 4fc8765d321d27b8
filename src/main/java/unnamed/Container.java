/*
 * Defines a message that holds an ApkSpec, a list of ClientRequest messages and a TokenInfo. The
 * list starts as the shared ProtoLists.EMPTY and the message fields start null. dynamicMethod maps
 * each runtime operation number to a result, creating the parser on first demand, and the static
 * block registers the default instance for lookup by class.
 */
package unnamed;

public final class Container extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Container defaultInstance = new Container();
  public ApkSpec source;
  public ProtoList2<ClientRequest> labels;
  public TokenInfo config;

  private Container() {
    ProtoLists labels = ProtoLists.EMPTY;
    this.labels = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Subtracting one makes operation 1 case 0 and operation 7 case 6, the parser. Case 1 has no
    // branch, so operation 2 returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Names ClientRequest.class among the four entries.
        Object[] vals = {"", ClientRequest.class, "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Container();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Container.parser;
        if (parser == null) {
          synchronized (Container.class) {
            // Re-read under the class lock so that only the first thread to arrive creates the
            // parser.
            parser = Container.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Container.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    ProtoHelper.registerDefaultInstance(Container.class, defaultInstance);
  }
}
