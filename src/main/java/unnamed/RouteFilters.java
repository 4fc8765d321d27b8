/*
 * The link's host must match first. Then, when the route sets any path form, the link's path must
 * satisfy at least one of the four PatternMatcher kinds, tried in order.
 */
package unnamed;

import android.net.Uri;
import android.os.PatternMatcher;
import android.text.TextUtils;

/**
 * Whether a link matches an instant app's URL route: its host (a leading "*." matches any
 * subdomain) and, when the route names any, one of its paths (literal, prefix, simple glob or
 * advanced glob, as in an intent filter's data).
 */
public final class RouteFilters {
  private RouteFilters() {}

  /** matchType is not read: its values are not in the tree. */
  public static boolean matches(String host, int matchType, String path, String pathPrefix,
      String pathPattern, String advancedPattern, Uri uri) {
    String uriHost = uri.getHost();
    // A link without a host, or a route whose host is empty, never matches.
    if (uriHost == null || !hostMatches(host, uriHost)) {
      return false;
    }
    if (TextUtils.isEmpty(path) && TextUtils.isEmpty(pathPrefix) && TextUtils.isEmpty(pathPattern)
        && TextUtils.isEmpty(advancedPattern)) {
      return true;
    }
    String uriPath = uri.getPath() == null ? "" : uri.getPath();
    return pathMatches(path, PatternMatcher.PATTERN_LITERAL, uriPath)
        || pathMatches(pathPrefix, PatternMatcher.PATTERN_PREFIX, uriPath)
        || pathMatches(pathPattern, PatternMatcher.PATTERN_SIMPLE_GLOB, uriPath)
        || pathMatches(advancedPattern, PatternMatcher.PATTERN_ADVANCED_GLOB, uriPath);
  }

  private static boolean hostMatches(String host, String uriHost) {
    if (TextUtils.isEmpty(host)) {
      return false;
    }
    if (host.startsWith("*.")) {
      String suffix = host.substring(1);
      // For route "*.b.c" the suffix is ".b.c". "a.b.c" matches at offset 1, while "b.c" gives
      // offset -1, fails regionMatches and then passes the bare-domain check; case is ignored
      // throughout.
      return uriHost.regionMatches(true, uriHost.length() - suffix.length(), suffix, 0, suffix.length())
          || uriHost.equalsIgnoreCase(host.substring(2));
    }
    return uriHost.equalsIgnoreCase(host);
  }

  private static boolean pathMatches(String pattern, int type, String uriPath) {
    // An empty pattern counts as no match, so path kinds the route leaves unset drop out of the
    // OR.
    return !TextUtils.isEmpty(pattern) && new PatternMatcher(pattern, type).match(uriPath);
  }
}
