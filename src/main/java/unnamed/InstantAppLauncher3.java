/*
 * Decides what happens when an instant app is not shown: the activity finishes quietly, shows a
 * dimmed message dialog, or passes the request's URI to a browser. The browser path first tries a
 * fallback intent carried in the launching intent. If that is missing, rejected or fails to start,
 * it builds a generic VIEW intent from the original. Either intent may have its URI rewritten by
 * PlayStoreUris and carries the DO_NOT_LAUNCH_INSTANT_APP extra. The task is finished after a
 * browser launch, or when the dialog's OK or cancel fires.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public final class InstantAppLauncher3 {

    public static void showDialogOrLaunchBrowser(final Activity activity, boolean launchInBrowser, String message, boolean allowDialog) {
        // The browser is used when launchInBrowser is set or no dialog is allowed; the launch
        // reason extra follows launchInBrowser, so a browser launch forced only by allowDialog
        // being false carries no reason.
        if (launchInBrowser || !allowDialog) {
            launchBrowser(activity, launchInBrowser);
        } else if (TextUtils.isEmpty(message)) {
            activity.finishAndRemoveTask();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogFinishListener(activity))
                    .setCancelable(true)
                    .setOnCancelListener(new CancelFinishListener(activity)).create();
            Window window = dialog.getWindow();
            if (window != null) {
                // The flag is set here and cleared again by clearDimBehind before the dialog closes.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            }
            dialog.show();
        }
    }

    public static void clearDimBehind(Dialog dialog) {
        final Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static boolean isHttpUri(Uri uri) {
        // Scheme matching ignores case, so 'HTTPS' is accepted; a null URI or one without a scheme
        // is rejected.
        if (uri != null && uri.getScheme() != null) {
            final String loweredScheme = uri.getScheme().toLowerCase();
            if (loweredScheme.equals("http") || loweredScheme.equals("https")) {
                return true;
            }
        }
        return false;
    }

    private static void launchBrowser(Activity activity, boolean markLaunchReason) {
        Intent intent = activity.getIntent();
        Intent fallbackIntent = intent.getParcelableExtra("key_fallbackIntent");
        // The generic browser intent is built only when the fallback intent is missing, rejected
        // or could not be started.
        if (!tryFallbackIntent(activity, intent, fallbackIntent, markLaunchReason)) {
            final Intent browserIntent = new Intent(intent);
            // Clearing the component and package lets any matching app handle the VIEW intent
            // instead of the original target.
            browserIntent.setComponent(null);
            browserIntent.setPackage(null);
            browserIntent.setAction("android.intent.action.VIEW");
            // setFlags replaces every flag copied from the original intent with NEW_TASK alone.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.addCategory("android.intent.category.BROWSABLE");
            browserIntent.putExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", true);
            Uri data = browserIntent.getData();
            // Only URIs that PlayStoreUris.isInstantAppHost accepts are rewritten, using the
            // package name extra of the original intent.
            if (PlayStoreUris.isInstantAppHost(data)) {
                browserIntent.setData(PlayStoreUris.buildPlayStoreUri(data, intent.getStringExtra("android.intent.extra.PACKAGE_NAME")));
            }
            if (markLaunchReason) {
                browserIntent.putExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 1);
            }
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                String intentText = String.valueOf(browserIntent);
                StringBuilder sb = new StringBuilder(intentText.length() + 22);
                sb.append("Browser not found for ");
                sb.append(intentText);
                Log.w("Supervisor", sb.toString(), e);
            }
        }
        activity.finishAndRemoveTask();
    }

    private static boolean tryFallbackIntent(Context context, Intent intent, Intent fallbackIntent, boolean markLaunchReason) {
        if (fallbackIntent == null) {
            return false;
        }
        Uri data = fallbackIntent.getData();
        // The fallback must carry exactly the launching intent's URI and use http or https; the
        // launching intent's data must be non-null here or equals throws.
        if (!intent.getData().equals(data)) {
            Log.w("Supervisor", "Fallback URI != Instant App URI");
            return false;
        } else if (!isHttpUri(data)) {
            Log.w("Supervisor", "Fallback URI is not supported");
            return false;
        } else {
            if (PlayStoreUris.isInstantAppHost(data)) {
                fallbackIntent.setData(PlayStoreUris.buildPlayStoreUri(data, intent.getStringExtra("android.intent.extra.PACKAGE_NAME")));
            }
            // A fallback with no explicit component is limited to BROWSABLE handlers by category;
            // one with a component is accepted only if its resolved activity's filter declares
            // BROWSABLE.
            if (fallbackIntent.getComponent() == null) {
                fallbackIntent.addCategory("android.intent.category.BROWSABLE");
            } else {
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(fallbackIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo == null || resolveInfo.filter == null || !resolveInfo.filter.hasCategory("android.intent.category.BROWSABLE")) {
                    Log.w("Supervisor", "Fallback handler not found with CATEGORY_BROWSABLE");
                    return false;
                }
            }
            fallbackIntent.putExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", true);
            if (markLaunchReason) {
                fallbackIntent.putExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 1);
            }
            try {
                context.startActivity(fallbackIntent);
                return true;
            } catch (ActivityNotFoundException unused) {
                return false;
            }
        }
    }
}
