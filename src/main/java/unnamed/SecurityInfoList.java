/*
 * Defines a message with a version number and a list of WhProto$SecurityInfo messages that starts
 * as the shared empty list. Besides the ProtoMessageOrBuilder contract it also implements
 * SerializableMessage. dynamicMethod maps the runtime's operation numbers to the message info, new
 * objects, builders, the default instance or the lazily built parser, and the static block
 * registers the default instance.
 */
package unnamed;

import com.google.android.wh.proto.WhProto$SecurityInfo;

public final class SecurityInfoList extends ProtoHelper implements ProtoMessageOrBuilder, SerializableMessage {
  private static volatile ProtoParser parser;
  public static final SecurityInfoList defaultInstance = new SecurityInfoList();
  public int version;
  public ProtoList2<WhProto$SecurityInfo> violations = ProtoLists.EMPTY;

  private SecurityInfoList() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // The one-based operation number is shifted; for example, operation 4 reaches case 3, a fresh
    // SecurityInfoList.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Three entries, the last being the element class of the list.
        Object[] vals = {"", "", WhProto$SecurityInfo.class};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new SecurityInfoList();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = SecurityInfoList.parser;
        if (parser == null) {
          synchronized (SecurityInfoList.class) {
            // Second check under the lock so that a parser created by a racing thread is reused
            // rather than replaced.
            parser = SecurityInfoList.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              SecurityInfoList.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Static initialization order ensures defaultInstance is set before this registration.
    ProtoHelper.registerDefaultInstance(SecurityInfoList.class, defaultInstance);
  }
}
