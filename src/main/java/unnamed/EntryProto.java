/*
 * Lite message with public fields; the static block builds and registers the default, and
 * dynamicMethod hands the runtime an instance, a builder, the default or a lazily made parser.
 */
package unnamed;

/**
 * A lite message: a name, a value and a typed value (a oneof; typedValueCase says which case
 * typedValue holds: 3, 4 and 5 are strings). Its class is missing.
 */
public final class EntryProto extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final EntryProto defaultInstance;
  private static volatile ProtoParser parser;
  public String name = "";
  public String value = "";
  public int typedValueCase;
  /**
   * One Object slot holds whichever case is set, so readers must check typedValueCase before
   * casting.
   */
  public Object typedValue;

  static {
    EntryProto message = new EntryProto();
    defaultInstance = message;
    registerDefaultInstance(EntryProto.class, message);
  }

  private EntryProto() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // 1 gives byte 1, 4 a new EntryProto, 5 a builder, 6 the default and 7 the parser; every other
    // number, 2 and 3 included, yields null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new EntryProto();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        ProtoParser parser = EntryProto.parser;
        if (parser == null) {
          synchronized (EntryProto.class) {
            parser = EntryProto.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              EntryProto.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
