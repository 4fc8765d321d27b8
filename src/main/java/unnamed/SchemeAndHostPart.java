/*
 * Stores a scheme and a host. When applied, it calls copyOnWrite and then writes both values
 * directly into the builder's UrlMatcher, replacing any values already there.
 */
package unnamed;

/** The scheme and host of an intent filter's data, as a route part. */
public final class SchemeAndHostPart implements RouteMatcherPart {
  private final String scheme;
  private final String host;

  public SchemeAndHostPart(String scheme, String host) {
    this.scheme = scheme;
    this.host = host;
  }

  @Override
  public void applyTo(ProtoBuilder matcherBuilder) {
    matcherBuilder.copyOnWrite();
    UrlMatcher matcher = (UrlMatcher) matcherBuilder.instance;
    matcher.scheme = scheme;
    matcher.host = host;
  }
}
