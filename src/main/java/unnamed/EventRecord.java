/*
 * Lite message of dimension fields that callers write directly; the default is registered under
 * two static names, and dispatchOperation answers runtime requests, handing out an
 * EventRecordBuilder when a builder is asked for.
 */
package unnamed;

/**
 * The dimensions a logging context attaches to its events (the lite form of WhProto.WhDimension):
 * who called, which instant app, which route, the session. Its callers write the same slots
 * under different field names
 * (the bit they set names the slot: 0x1 calling package, 0x2 its version, 0x4 route, 0x8 app
 * package, 0x10 app version, 0x20 derived id, 0x800 session name, 0x1000 session id, 0x2000
 * referrer, 0x4000 trusted referrer, 0x80000 synthetic URL, 0x100000 launcher type); each name
 * is a field of its own.
 */
public final class EventRecord extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final EventRecord DEFAULT_INSTANCE;
  public static final EventRecord defaultInstance;
  private static volatile ProtoParser PARSER;

  /**
   * Five separate presence ints; a caller sets its bit in whichever one it uses, and nothing here
   * keeps them in step, so a reader must check the same int the writer set.
   */
  public int bitField0;
  public int bitField;
  public int bits;
  public int presenceBits;
  public int setFields;

  /**
   * The string fields are initialised rather than null and the ints start at 0, so an unset slot
   * can be read without a null check.
   */
  public String callingPackage = "";
  public String callerPackage = "";
  public String caller = "";
  public int callerVersionCode;
  public String routeUrl = "";
  public String packageName = "";
  public String appPackageName = "";
  public int versionCode;
  public int appVersionCode;
  public int packageVersionCode;
  public int usageCount;
  public int appDerivedId;
  public String name = "";
  public String sessionId = "";
  public String referrer = "";
  public String referrerUrl = "";
  public String referrerPackage = "";
  public String trustedReferrer = "";
  public boolean syntheticUrl;
  public int launcherType;
  public String payload = "";

  static {
    EventRecord record = new EventRecord();
    DEFAULT_INSTANCE = record;
    defaultInstance = record;
    ProtoHelper.registerDefaultInstance(EventRecord.class, record);
  }

  private EventRecord() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EventRecord();
      case 4:
        // Unlike the sibling messages, a builder request returns an EventRecordBuilder over the
        // shared default.
        return new EventRecordBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // The volatile field is reread under the class lock, so concurrent first calls build only
        // one parser.
        if (parser == null) {
          synchronized (EventRecord.class) {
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
