/*
 * A lite message class with public fields and a dynamicMethod that answers numbered requests from
 * ProtoHelper. The static block registers the default instance after the field initializers above
 * it have run, as textual order guarantees. UrlMatcherComparator and UrlMatcherCase read its
 * fields.
 */
package unnamed;

/**
 * A lite message of a URL route: the scheme and host it matches and one path matcher (a oneof:
 * matcherCase is the field number of the set matcher, matcherValue its string).
 */
public final class UrlMatcher extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UrlMatcher DEFAULT_INSTANCE = new UrlMatcher();
  /** Scheme. */
  public String scheme = "";
  /** Host (a leading "*." matches subdomains). */
  public String host = "";
  /** Field number of the set path matcher, 0 when none. */
  public int matcherCase;
  /** The path matcher's string. */
  public Object matcherValue;

  static {
    ProtoHelper.registerDefaultInstance(UrlMatcher.class, DEFAULT_INSTANCE);
  }

  private UrlMatcher() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // method counts from 1. Method 1 returns the byte 1 without looking at fields, 4 a new empty
    // message, 5 a builder over the default instance, 6 the default instance and 7 the shared
    // parser. Every other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UrlMatcher();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field lets readers skip the lock once a parser is set. The second read
        // under the lock stops two threads from each building one.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UrlMatcher.class) {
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
