/*
 * Defines a message with a title, a description, a kind held as bytes, a size, a string list, an
 * integer list and an enabled flag. Strings and bytes start empty, and both lists start as shared
 * empty instances. dynamicMethod serves the runtime's numbered requests, such as a fresh instance,
 * a builder or the lazily made parser, and the static block registers the default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class Detail extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Detail defaultInstance = new Detail();
  public String title = "";
  public String description = "";
  public ByteString kind = ByteString.EMPTY;
  public long size;
  public ProtoList2<String> values = ProtoLists.EMPTY;
  public ProtoFieldList<Integer> flags = NumberArrayList.EMPTY;
  public boolean enabled;

  private Detail() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Offset by one: operation 4 reaches case 3 and gets a new Detail. Any number without a case,
    // including 2, yields null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Seven entries, one for each of the seven instance fields counted.
        Object[] vals = {"", "", "", "", "", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Detail();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Detail.parser;
        if (parser == null) {
          synchronized (Detail.class) {
            // Checked again while holding the lock, because another thread may have set the parser
            // between the first read and entering the block.
            parser = Detail.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Detail.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // defaultInstance is assigned earlier in textual order, so it is not null here.
    ProtoHelper.registerDefaultInstance(Detail.class, defaultInstance);
  }
}
