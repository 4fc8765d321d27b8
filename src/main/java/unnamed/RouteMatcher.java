/*
 * Returns the first route in an app info's permissions list that RouteFilters.matches accepts for
 * the URI, or null when none matches.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.Route;

import java.util.List;

public final class RouteMatcher {

    public static Route findMatchingRoute(AppInfo appInfo, Uri uri) {
        for (Route route : (List<Route>) appInfo.permissions) {
            String a = route.a;
            int b = route.b;
            String c = route.c;
            String d = route.d;
            String e = route.e;

            // Field e fills two argument slots; the list order decides which route wins when
            // several match.
            if (RouteFilters.matches(a, b, c, d, e, e, uri)) {
                return route;
            }
        }

        return null;
    }

}
