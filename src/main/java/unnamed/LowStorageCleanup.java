/*
 * Cleanup policy triggered by low storage. It runs only when free space on the data directory, in
 * whole MiB, is below a flag value, and treats a package as expired once its last-seen time is
 * older than a maximum age.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Environment;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import javax.inject.Inject;

public final class LowStorageCleanup extends AppCleanupTask
{
    private final StorageSpaceProvider storage;
    private final SafePhenotypeFlag minFreeBytes;
    private final long maxAgeMillis;

    @Inject
    public LowStorageCleanup(final SharedPreferences sharedPreferences, final AppRemover appRemover, final BaseLoggingContext baseLoggingContext, final StorageSpaceProvider storage, final SafePhenotypeFlag minFreeBytes, final SafePhenotypeFlag safePhenotypeFlag) {
        super(sharedPreferences, appRemover, baseLoggingContext, 1365, storage);
        this.storage = storage;
        this.minFreeBytes = minFreeBytes;
        // The maximum age is read from the flag once here, so flag changes after construction
        // don't affect this instance.
        this.maxAgeMillis = (Long) safePhenotypeFlag.get();
    }

    @Override
    public final boolean isCleanupNeeded() {
        // Integer division by 1048576 truncates to whole MiB; for example 524288000 available
        // bytes gives 500, which triggers cleanup when the flag holds 1024.
        return this.storage.getStorageSpace(Environment.getDataDirectory()).availableBytes / 1048576L < (Long) this.minFreeBytes.get();
    }

    @Override
    public final boolean isExpired(final String packageName, final Long lastSeen) {
        return System.currentTimeMillis() - lastSeen > this.maxAgeMillis;
    }
}
