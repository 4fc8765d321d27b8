/*
 * Parts write their values into a builder they are given, so several parts can fill one matcher.
 */
package unnamed;

/**
 * A part of a URL route read from an intent filter's data (scheme and host, or a path): written
 * into a UrlMatcher builder, a host part and a path part make one matcher.
 */
public interface RouteMatcherPart {
  void applyTo(ProtoBuilder matcherBuilder);
}
