/*
 * Writes a path pattern into the UrlMatcher being built as case 5, replacing any earlier matcher.
 */
package unnamed;

/** A path pattern (simple glob) of an intent filter's data, as a route part (the UrlMatcher's case 5). */
public final class PathPatternPart implements RouteMatcherPart {
  private final String path;

  public PathPatternPart(String path) {
    this.path = path;
  }

  @Override
  public void applyTo(ProtoBuilder matcherBuilder) {
    // copyOnWrite comes first, so the builder owns its instance before the fields are changed.
    matcherBuilder.copyOnWrite();
    UrlMatcher matcher = (UrlMatcher) matcherBuilder.instance;
    matcher.matcherCase = 5;
    matcher.matcherValue = path;
  }
}
