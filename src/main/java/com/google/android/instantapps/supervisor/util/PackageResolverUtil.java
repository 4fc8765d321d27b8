/*
 * Maps a service intent's action to one known service class and returns a component for it only if
 * the given package declares that class; otherwise null.
 */
package com.google.android.instantapps.supervisor.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public final class PackageResolverUtil {
    /**
     * Holds a single entry, so any other action resolves to null.
     */
    private static final Map<String, String> SERVICE_ACTION_TO_CLASS_MAP = Collections
            .singletonMap("com.google.firebase.INSTANCE_ID_EVENT",
                    "com.google.firebase.iid.FirebaseInstanceIdService");

    @Nullable
    public static ComponentName resolveLocalService(@Nullable Intent intent, PackageInfo packageInfo) {
        if (intent == null || intent.getAction() == null || packageInfo.services == null) {
            return null;
        }
        String serviceClassName = SERVICE_ACTION_TO_CLASS_MAP.get(intent.getAction());
        if (serviceClassName == null) {
            return null;
        }
        ServiceInfo[] services = packageInfo.services;
        // Compares exact class names and returns the first match.
        for (int i = 0; i < services.length; i++) {
            String name = services[i].name;
            if (serviceClassName.equals(name)) {
                return new ComponentName(packageInfo.packageName, name);
            }
        }
        return null;
    }
}
