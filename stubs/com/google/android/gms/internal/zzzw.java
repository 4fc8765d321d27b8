// Stand-in for the minified Play services helper com.google.android.gms.internal.zzzw that the
// code calls: checks (aa = checkNotNull, d = checkArgument), small array, set and file helpers
// (a, b, c), and the helpers a(Context, ...) and a(Activity, boolean) that callers use beside them.
package com.google.android.gms.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class zzzw {
    /** The supervisor activity that asks the user for an instant app's permissions. */
    public static final String GRANT_PERMISSIONS_ACTIVITY =
            "com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline";
    public static final String EXTRA_PACKAGE_NAME = "packageName";
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_REQUEST_CODE = "requestCode";

    private zzzw() {
    }

    /** checkNotNull. */
    public static <T> T aa(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** checkArgument. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkArgument with a message. */
    public static void d(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** An unmodifiable set of the given values, in their order. */
    @SafeVarargs
    public static <T> Set<T> b(T... values) {
        return Collections.unmodifiableSet(new LinkedHashSet<T>(Arrays.asList(values)));
    }

    /** Concatenates two arrays; a null array counts as empty. */
    @SuppressWarnings("unchecked")
    public static <T> T[] a(T[] first, T[] second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        T[] all = (T[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean c(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                c(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Ends the activity; with animate false, without a transition. */
    public static void a(Activity activity, boolean animate) {
        activity.finish();
        if (!animate) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Turns an app's permission request (ACTION_REQUEST_PERMISSIONS) into an intent for the
     * supervisor's permission activity. The requested names stay in the request's extras; the
     * package, the calling uid and the request code are added.
     */
    public static Intent a(Context context, Intent request, String packageName, int requestCode) {
        Intent intent = new Intent(request);
        intent.setComponent(new ComponentName(context.getPackageName(), GRANT_PERMISSIONS_ACTIVITY));
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.putExtra(EXTRA_UID, Binder.getCallingUid());
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        return intent;
    }

    /** Scales a task icon down to the launcher's large icon size; smaller icons stay as they are. */
    public static Bitmap a(Context context, Bitmap icon) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int size = am != null ? am.getLauncherLargeIconSize() : 0;
        if (size <= 0 || (icon.getWidth() <= size && icon.getHeight() <= size)) {
            return icon;
        }
        float scale = Math.min((float) size / icon.getWidth(), (float) size / icon.getHeight());
        return Bitmap.createScaledBitmap(icon, Math.max(1, Math.round(icon.getWidth() * scale)),
                Math.max(1, Math.round(icon.getHeight() * scale)), true);
    }
}
