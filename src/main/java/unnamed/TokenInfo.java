/*
 * Defines a message with a timestamp, a token string and a bytes field; the string and bytes start
 * empty. Two static names refer to the same default instance. dynamicMethod maps the runtime's
 * operation numbers to the message info, new objects, builders, that default instance or a parser
 * created once, and the static block registers the default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class TokenInfo extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final TokenInfo defaultInstance = new TokenInfo();
  /**
   * Second name bound to the same object, so defaultInstance == DEFAULT_INSTANCE always holds.
   */
  public static final TokenInfo DEFAULT_INSTANCE = defaultInstance;
  public long timestamp;
  public String token = "";
  public ByteString data = ByteString.EMPTY;

  private TokenInfo() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Shifted by one: operation 1 answers the byte 1, and 2 has no case and gives null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Three entries, matching the three instance fields.
        Object[] vals = {"", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new TokenInfo();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = TokenInfo.parser;
        if (parser == null) {
          synchronized (TokenInfo.class) {
            // Checked again under the lock, because the first read may have raced with another
            // thread's creation.
            parser = TokenInfo.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              TokenInfo.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Both default-instance fields are assigned before this block runs.
    ProtoHelper.registerDefaultInstance(TokenInfo.class, defaultInstance);
  }
}
