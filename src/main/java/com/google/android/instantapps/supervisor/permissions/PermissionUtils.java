package com.google.android.instantapps.supervisor.permissions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

import com.google.android.instantapps.util.Preconditions;

/**
 * Utility class for the permissions API
 */
public class PermissionUtils {
    /**
     * Returns the original request code from the request permission intent
     *
     * @param requestIntent the intent containing the permission request
     */
    public static int getOriginalRequestCode(Intent requestIntent) {
        // A missing extra yields 0, so a request without a code cannot be told apart from one
        // whose code is 0.
        return requestIntent.getIntExtra("com.google.android.instantapps.permissions.REQUEST_CODE", 0);
    }

    /**
     * Returns the requesting package name from the request permission intent
     *
     * @param requestIntent the intent containing the permission request
     */
    public static String getRequestingPackageName(Intent requestIntent) {
        // Returns null when the intent carries no package name; callers must handle that.
        return requestIntent.getStringExtra("com.google.android.instantapps.permissions.PACKAGE_NAME");
    }

    /**
     * Returns the permissions to request from the request permission intent
     *
     * @param requestIntent the intent containing the permission request
     */
    public static String[] getPermissionsRequested(Intent requestIntent) {
        String[] permissionsRequested = requestIntent.getStringArrayExtra(
                "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // A missing names extra becomes an empty array, so callers can iterate without a null
        // check.
        if (permissionsRequested == null) {
            return new String[0];
        }

        return permissionsRequested;
    }

    /**
     * Creates a response to the permission request
     *
     * @param originalRequestCode    the original request code to pack into the response intent
     * @param requestingPackageName  the package name of the requesting package
     * @param permissionsRequested   the permissions that were requested in the request
     * @param permissionRequestCodes a list of result codes corresponding with the permissions
     *                               requested
     */
    public static Intent createPermissionsResponseIntent(int originalRequestCode,
            String requestingPackageName, String[] permissionsRequested, int[] permissionRequestCodes) {
        Preconditions.checkNotNull(requestingPackageName, "requestingPackageName cannot be null");
        Preconditions.checkNotNull(permissionsRequested, "permissionsRequested cannot be null");
        Preconditions.checkNotNull(permissionRequestCodes, "results cannot be null");
        // Entry i of permissionRequestCodes is the result for permissionsRequested[i]; for
        // example, two names need exactly two codes.
        Preconditions.checkArgument(permissionsRequested.length == permissionRequestCodes.length,
                "permissionsRequested.length must equal results.length");

        // The package name and request code use the same keys as the request intent, so the
        // getters above can also read a response.
        return new Intent()
                .putExtra("com.google.android.instantapps.permissions.PACKAGE_NAME",
                        requestingPackageName)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissionsRequested)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        permissionRequestCodes)
                .putExtra("com.google.android.instantapps.permissions.REQUEST_CODE",
                        originalRequestCode);
    }

    /**
     * Creates an intent that can be used by the permissions API to request permissions.
     *
     * @param context                the context for launching the intent
     * @param intent                 the intent including necessary metadata for permissions granting
     * @param requestingPackageName  the package name of the requester package
     * @param permissionRequestCodes the original request code to pack into the intent
     */
    public static Intent createPermissionsRequestIntent(Context context, Intent intent,
            String requestingPackageName, int permissionRequestCodes) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(intent);

        // Copies the caller's intent so its extras, such as the permission names, carry over; only
        // the target class changes, to GrantPermissionsTrampoline.
        return new Intent(intent)
                .setClass(context, GrantPermissionsTrampoline.class)
                .putExtra("com.google.android.instantapps.permissions.PACKAGE_NAME",
                        requestingPackageName)
                .putExtra("com.google.android.instantapps.permissions.REQUEST_CODE",
                        permissionRequestCodes);
    }

    /**
     * Sets the tint color of the specified image view.
     *
     * @param imageView image view attached to an activity
     * @param resource  resource of the image
     * @param color     color to tint the image
     */
    public static void setPermissionIcon(ImageView imageView, int resource, int color) {
        imageView.setImageResource(resource);
        // Wraps the drawable that setImageResource just set, so this must come after that call.
        Drawable drawableIcon = DrawableCompat.wrap(imageView.getDrawable());
        // color is a color resource ID resolved through the view's context, not an ARGB value.
        DrawableCompat.setTint(drawableIcon, ContextCompat.getColor(imageView.getContext(), color));
        // Sets the wrapped drawable back, since the wrapper may be a different object from the one
        // the view holds.
        imageView.setImageDrawable(drawableIcon);
    }
}
