/*
 * Defines a message type with two endpoints, a header, start and end times, a count, two strings,
 * flags and two nested messages, all in public fields. Strings start empty and message fields
 * start null. The runtime reaches the type through dynamicMethod, which maps an operation number
 * to a result, and the static block registers the shared default instance under this class.
 */
package unnamed;

public final class ClientRequest extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final ClientRequest defaultInstance = new ClientRequest();
  public Endpoint source;
  public Endpoint destination;
  public ApkSpec header;
  public long startTime;
  public long endTime;
  public int count;
  public String name = "";
  public String label = "";
  public int flags;
  public ExtraData extras;
  public TokenInfo detail;

  private ClientRequest() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // The switch is offset by one, so operation 1 lands in case 0 and operation 7 in case 6.
    // Operation 2 and any number outside 1 to 7 return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Eleven entries, the same number as the instance fields.
        Object[] vals = {"", "", "", "", "", "", "", "", "", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new ClientRequest();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = ClientRequest.parser;
        if (parser == null) {
          synchronized (ClientRequest.class) {
            // Reads the field again under the lock, so two racing threads never both build a
            // parser; the volatile field publishes the parser only once it is fully constructed.
            parser = ClientRequest.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              ClientRequest.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Static initializers run in textual order, so defaultInstance already exists when this block
    // registers it.
    ProtoHelper.registerDefaultInstance(ClientRequest.class, defaultInstance);
  }
}
