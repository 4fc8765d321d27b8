/*
 * Writes a path prefix into the UrlMatcher being built, setting case 4 and the prefix as its
 * value, which replaces any matcher set before.
 */
package unnamed;

/** A path prefix of an intent filter's data, as a route part (the UrlMatcher's case 4). */
public final class PathPrefixPart implements RouteMatcherPart {
  private final String path;

  public PathPrefixPart(String path) {
    this.path = path;
  }

  @Override
  public void applyTo(ProtoBuilder matcherBuilder) {
    matcherBuilder.copyOnWrite();
    UrlMatcher matcher = (UrlMatcher) matcherBuilder.instance;
    matcher.matcherCase = 4;
    matcher.matcherValue = path;
  }
}
