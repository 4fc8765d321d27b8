/*
 * Sends the user from the current activity to a web handler for its URI, then finishes and removes
 * the activity's task. launchAlternateAppAndFinish first tries the fallback intent stored in the
 * activity intent's extras, which is accepted only if it targets the same URI, that URI is http or
 * https, and any explicit target accepts the browsable category. If that fallback is rejected or
 * cannot start, it rebuilds the saved intent as a plain browsable VIEW intent. Both paths mark the
 * launched intent so it does not reopen an instant app, and add a launch-reason extra when
 * fallbackRequested.
 */
package com.google.android.instantapps.supervisor.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

public class RouterUtil {
    /**
     * Returns true only when the fallback was started, so every rejected or failing case leads the
     * caller to its own browser intent.
     */
    private static boolean launchFallbackIntent(Context context, Intent savedIntent, Intent fallback,
            boolean fallbackRequested) {
        boolean result = false;
        if (fallback != null) {
            Uri uri = fallback.getData();
            // Any difference from the saved intent's data URI rejects the fallback, including a
            // fallback with no URI.
            if (!savedIntent.getData().equals(uri)) {
                Log.w("Supervisor", "Fallback URI != Instant App URI");
            } else if (isUriValid(uri)) {
                // An implicit fallback is narrowed to browsable handlers by adding the category;
                // an explicit one is instead checked against the filter of the activity it
                // resolves to.
                if (fallback.getComponent() == null) {
                    fallback.addCategory("android.intent.category.BROWSABLE");
                } else if (!handlerHasCategoryBrowsable(context.getPackageManager(), fallback)) {
                    Log.w("Supervisor", "Fallback handler not found with CATEGORY_BROWSABLE");
                    return false;
                }
                fallback.putExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", true);
                if (fallbackRequested) {
                    fallback.putExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 1);
                }
                try {
                    context.startActivity(fallback);
                    result = true;
                } catch (ActivityNotFoundException e) {
                    Log.d("Supervisor", "Fallback Intent threw ActivityNotFoundException");
                }
            } else {
                Log.w("Supervisor", "Fallback URI is not supported");
            }
        }
        return result;
    }

    private static boolean handlerHasCategoryBrowsable(PackageManager packageManager, Intent fallback) {
        // Only default-category activities are considered, and a missing resolution or filter
        // counts as not browsable.
        ResolveInfo resolveInfo = packageManager.resolveActivity(fallback, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && resolveInfo.filter != null && resolveInfo.filter.hasCategory("android.intent.category.BROWSABLE");
    }

    public static void launchAlternateAppAndFinish(Activity activity, boolean fallbackRequested) {
        Intent savedIntent = activity.getIntent();
        if (!launchFallbackIntent(activity, savedIntent, (Intent) savedIntent.getParcelableExtra("key_fallbackIntent"), fallbackRequested)) {
            // Clears component and package so any VIEW handler can be picked; setFlags replaces
            // every copied flag with NEW_TASK alone.
            Intent browserIntent = new Intent(savedIntent);
            browserIntent.setComponent(null);
            browserIntent.setPackage(null);
            browserIntent.setAction("android.intent.action.VIEW");
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.addCategory("android.intent.category.BROWSABLE");
            browserIntent.putExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", true);
            if (fallbackRequested) {
                browserIntent.putExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 1);
            }
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                Log.w("Supervisor", "Browser not found for " + browserIntent, ex);
            }
        }
        // Runs after either path, even when no launch succeeded.
        activity.finishAndRemoveTask();
    }

    public static boolean isUriValid(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return false;
        }
        // Lower-casing makes the check case-insensitive, so HTTPS passes; a null URI or a URI
        // without a scheme fails.
        String scheme = uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            return true;
        }
        return false;
    }
}
