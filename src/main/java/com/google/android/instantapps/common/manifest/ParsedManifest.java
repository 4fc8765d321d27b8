/*
 * Holds a Route array and an ApplicationManifest in public final fields. The constructor stores
 * both references as given, without copying or null checks.
 */
package com.google.android.instantapps.common.manifest;

import com.google.wireless.android.wh.common.ApplicationManifest;
import com.google.wireless.android.wh.common.Route;

public class ParsedManifest {
    public final Route[] routes;
    public final ApplicationManifest manifest;

    public ParsedManifest(Route[] routeArr, ApplicationManifest applicationManifest) {
        this.routes = routeArr;
        this.manifest = applicationManifest;
    }
}
