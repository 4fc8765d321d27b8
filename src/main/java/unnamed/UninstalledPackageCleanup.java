/*
 * Cleanup policy that always runs and judges a package by whether the package manager reports it
 * installed, logging removals under event 1104.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import javax.inject.Inject;

public final class UninstalledPackageCleanup extends AppCleanupTask
{
    private final PackageManager packageManager;

    @Inject
    public UninstalledPackageCleanup(final SharedPreferences sharedPreferences, final AppRemover appRemover, final BaseLoggingContext baseLoggingContext, final StorageSpaceProvider storageSpaceProvider, final Context context) {
        super(sharedPreferences, appRemover, baseLoggingContext, 1104, storageSpaceProvider);
        this.packageManager = context.getPackageManager();
    }

    @Override
    public final boolean isCleanupNeeded() {
        return true;
    }

    @Override
    public final boolean isExpired(final String packageName, final Long lastSeen) {
        try {
            this.packageManager.getPackageInfo(packageName, 0);
            // A successful lookup means the package manager knows the package, and this returns
            // true, so the base cleanup removes it; a NameNotFoundException returns false and the
            // package is skipped.
            return true;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
