/*
 * Pairs an Android PackageInfo with an int derivedId, both fixed at construction; the getters hand
 * back exactly what the constructor received, including null.
 */
package com.google.android.instantapps.supervisor.pm.atom;

import android.content.pm.PackageInfo;

public class PackageInfoWrapper {
    private final PackageInfo packageInfo;
    private final int derivedId;

    public PackageInfoWrapper(PackageInfo packageInfo, int derivedId) {
        this.packageInfo = packageInfo;
        this.derivedId = derivedId;
    }

    public int getDerivedId() {
        return derivedId;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }
}
