/*
 * Checks RouteMatcher.findMatchingRoute on one app with two routes. A link gets the route whose
 * host pattern and path rule it meets, and null when none applies.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.Route;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link opens the first route of the app whose host and path it matches; other links none. */
@RunWith(RobolectricTestRunner.class)
public class RouteMatcherTest {
  private final Route home = new Route("example.com", 0, "/", null, null, "base", "Home");
  /**
   * home needs the exact path "/" on example.com. shop takes any path starting with "/shop", on
   * example.com itself or on any subdomain of it.
   */
  private final Route shop = new Route("*.example.com", 0, null, "/shop", null, "base", "Shop");
  private final AppInfo app = new AppInfo("com.example", "1", Arrays.asList(home, shop),
      Collections.emptyList(), Collections.emptyList(), 1, null, null);

  private Route match(String url) {
    return RouteMatcher.findMatchingRoute(app, Uri.parse(url));
  }

  @Test
  public void matchesHostAndPath() {
    assertSame(home, match("https://example.com/"));
    assertSame(shop, match("https://m.example.com/shop/42"));
    assertSame(shop, match("https://example.com/shop"));
  }

  @Test
  public void otherHostsAndPathsMatchNothing() {
    // /about meets neither path rule, and "*.example.com" does not cover badexample.com, whose
    // host only ends in the same letters.
    assertNull(match("https://example.com/about"));
    assertNull(match("https://badexample.com/shop"));
    assertNull(match("https://evil.com/shop"));
  }
}
