/*
 * Answers whether the device user's storage is unlocked, treating any release before Nougat as
 * always unlocked. On Nougat and later it also picks a device-protected storage Context. An
 * unlocked result is cached in a volatile flag for the life of the process, while a locked result
 * is checked again on each call under the class lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

public final class DirectBootUtils {
    /**
     * Starts true below API 24, so isUserUnlocked returns at once there. On API 24 and later it
     * starts false.
     */
    private static volatile boolean unlockedCache = !isAtLeastNougat();
    private static UserManager userManager;

    private DirectBootUtils() {
    }

    private static boolean isUserUnlocked(Context context) {
        if (unlockedCache) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            // Read again inside the lock because another thread may have set the flag while this
            // one waited.
            if (!unlockedCache) {
                boolean z;
                int i = 1;
                // Retries once if the UserManager throws a NullPointerException.
                while (true) {
                    z = false;
                    // After a second NullPointerException, i is 3 and z stays false, so the user
                    // is reported locked and nothing is cached.
                    if (i <= 2) {
                        if (userManager == null) {
                            userManager = (UserManager) context.getSystemService(UserManager.class);
                        }
                        UserManager userManager3 = userManager;
                        // A missing UserManager service counts as unlocked.
                        if (userManager3 == null) {
                            z = true;
                            break;
                        }
                        try {
                            // A user that is not running is also treated as unlocked.
                            if (userManager3.isUserUnlocked() || !userManager3.isUserRunning(android.os.Process.myUserHandle())) {
                                z = true;
                            }
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            userManager = null;
                            i++;
                            continue;
                        }
                    }
                    if (z) {
                        // The manager reference is dropped once unlocked, since later calls return
                        // from the cached flag.
                        userManager = null;
                    }
                    break;
                }
                if (z) {
                    unlockedCache = true;
                }
                return z;
            }
            return true;
        }
    }

    public static boolean isInDirectBoot(Context context) {
        return isAtLeastNougat() && !isUserUnlocked(context);
    }

    public static boolean isUnlockedOrPreN(Context context) {
        return !isAtLeastNougat() || isUserUnlocked(context);
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static Context getProtectedContext(Context context) {
        // On API 24 and later, a context already backed by device-protected storage is returned as
        // is; otherwise a new device-protected storage context is created. Older releases get the
        // context unchanged.
        return isAtLeastNougat() ? Build.VERSION.SDK_INT >= 24 ? context.isDeviceProtectedStorage() ? context : context.createDeviceProtectedStorageContext() : context : context;
    }
}
