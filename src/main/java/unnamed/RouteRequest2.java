/*
 * Defines a message with a name, a description, a sequence number, a RouteSettings message, a URL
 * and host string, four lists, a signature and a payload held as bytes. Strings and bytes start
 * empty, lists start as the shared empty list and settings starts null. dynamicMethod maps the
 * runtime's operation numbers to results, including a parser created once under a lock, and the
 * static block registers the default instance.
 */
package unnamed;

import com.google.wireless.android.wh.common.Route;
import com.google.protobuf.ByteString;

public final class RouteRequest2 extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final RouteRequest2 defaultInstance = new RouteRequest2();
  public String name = "";
  public String description = "";
  public long sequence;
  public RouteSettings settings;
  public String url = "";
  public String host = "";
  public ProtoList2 ids = ProtoLists.EMPTY;
  public ProtoList2 hints = ProtoLists.EMPTY;
  public ByteString signature = ByteString.EMPTY;
  public ProtoList2 tags = ProtoLists.EMPTY;
  public ProtoList2 aliases = ProtoLists.EMPTY;
  public ByteString payload = ByteString.EMPTY;

  private RouteRequest2() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Operation numbers are one-based: 3 reaches case 2 for the message info, and any number
    // without a case returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Fifteen entries in all, three of them classes: Detail, Item and the imported Route.
        Object[] vals = {"", "", "", Detail.class, "", "", "", "", Item.class, "", "", "", Route.class, "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new RouteRequest2();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = RouteRequest2.parser;
        if (parser == null) {
          synchronized (RouteRequest2.class) {
            // Another thread may have stored a parser while this one waited, so the field is read
            // again.
            parser = RouteRequest2.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              RouteRequest2.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // defaultInstance exists by now because its initializer comes first in the class.
    ProtoHelper.registerDefaultInstance(RouteRequest2.class, defaultInstance);
  }
}
