/*
 * Defines a message with a string-keyed map of Node values and a list of Detail messages. The
 * constructor starts both from shared empty instances. dynamicMethod answers numbered runtime
 * requests, and the message info pairs the map with StringNodeEntryDefaults and names Detail.class
 * for the list. The static block registers the default instance.
 */
package unnamed;

public final class Section extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Section defaultInstance = new Section();
  public ProtoMap<String, Node> mode;
  public ProtoList2<Detail> options;

  private Section() {
    ProtoMap cached = ProtoMap.EMPTY;
    this.mode = cached;
    this.options = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Subtract one: operation 7 reaches case 6 and returns the shared parser, creating it on first
    // use.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Four entries; the Detail class and the string-to-Node entry defaults take the second and
        // fourth places.
        Object[] vals = {"", Detail.class, "", StringNodeEntryDefaults.entryDefaults};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Section();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Section.parser;
        if (parser == null) {
          synchronized (Section.class) {
            // Re-read within the synchronized block so that only one parser is created.
            parser = Section.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Section.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Registers the instance built by the earlier static field initializer.
    ProtoHelper.registerDefaultInstance(Section.class, defaultInstance);
  }
}
