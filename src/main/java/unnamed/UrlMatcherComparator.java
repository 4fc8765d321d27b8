/*
 * Compares field by field and moves to the next field only while the earlier ones are equal.
 */
package unnamed;

import java.util.Comparator;

/** Orders UrlMatchers by scheme, host, matcher case and matcher string; equal ones compare 0. */
public final class UrlMatcherComparator implements Comparator<UrlMatcher> {
  public static final UrlMatcherComparator INSTANCE = new UrlMatcherComparator();

  private UrlMatcherComparator() {}

  @Override
  public int compare(UrlMatcher a, UrlMatcher b) {
    // Example: the schemes "http" and "https" decide the order before the host is looked at.
    int result = a.scheme.compareTo(b.scheme);
    if (result == 0) {
      result = a.host.compareTo(b.host);
    }
    if (result == 0) {
      result = Integer.compare(a.matcherCase, b.matcherCase);
    }
    if (result == 0) {
      // String.valueOf makes a null matcherValue compare as the text "null" instead of throwing.
      result = String.valueOf(a.matcherValue).compareTo(String.valueOf(b.matcherValue));
    }
    return result;
  }
}
