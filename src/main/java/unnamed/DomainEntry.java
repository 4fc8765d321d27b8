/*
 * Lite protobuf message with one string field, domain, which is never null on a fresh message. The
 * protobuf runtime drives it through dispatchOperation. The static block registers the default
 * instance before any lookup.
 */
package unnamed;

/**
 * One domain of an app's details (AppDetails.entries), as the app info screen reads it. The field
 * is the one the caller reads.
 */
public final class DomainEntry extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final DomainEntry DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public String domain = "";

  static {
    DomainEntry message = new DomainEntry();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(DomainEntry.class, message);
  }

  private DomainEntry() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DomainEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile field is read once without a lock. Only when no
        // parser exists yet is it checked again under the class lock. At most one parser is ever
        // stored, and later calls take no lock.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (DomainEntry.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
