/*
 * Writes a literal path into the UrlMatcher being built, setting its case to 3 and the path as the
 * value, which replaces any matcher set before.
 */
package unnamed;

/** A literal path of an intent filter's data, as a route part (the UrlMatcher's case 3). */
public final class PathPart implements RouteMatcherPart {
  private final String path;

  public PathPart(String path) {
    this.path = path;
  }

  @Override
  public void applyTo(ProtoBuilder matcherBuilder) {
    matcherBuilder.copyOnWrite();
    UrlMatcher matcher = (UrlMatcher) matcherBuilder.instance;
    matcher.matcherCase = 3;
    matcher.matcherValue = path;
  }
}
