/*
 * Serves the protobuf-lite runtime through dispatch, which chooses by method number. Number 1
 * returns byte 1, 4 a new empty instance, 5 a builder over the prototype, 6 the prototype itself
 * and 7 the shared parser; any other number returns null.
 */
package unnamed;


/**
 * A lite message of the app manifest, held by the nano Activity.
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class ActivityDetails extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ActivityDetails prototype = new ActivityDetails();

  static {
    // Static initializers run in order, so this block runs after prototype is assigned and
    // registers a non-null instance.
    ProtoHelper.registerDefaultInstance(ActivityDetails.class, prototype);
  }

  private ActivityDetails() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ActivityDetails();
      case 4:
        return new MessageBuilder(prototype);
      case 5:
        return prototype;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          // The lock is taken only while no parser exists, and the re-read inside it makes racing
          // threads share one parser.
          synchronized (ActivityDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(prototype);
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
