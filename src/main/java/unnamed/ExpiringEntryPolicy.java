/*
 * Cleanup task that treats an entry as expired once its stored timestamp is older than a maximum
 * age taken from a flag. isCleanupNeeded always returns true.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import javax.inject.Inject;

public final class ExpiringEntryPolicy
  extends AppCleanupTask
{
  private final long maxAgeMillis;
  
  @Inject
  public ExpiringEntryPolicy(SharedPreferences paramSharedPreferences, AppRemover paramAppRemover, SafePhenotypeFlag paramSafePhenotypeFlag, BaseLoggingContext paramBaseLoggingContext, StorageSpaceProvider paramStorageSpaceProvider)
  {
    super(paramSharedPreferences, paramAppRemover, paramBaseLoggingContext, 1324, paramStorageSpaceProvider);
    // The flag is read once here, so a later change to it does not affect this instance.
    this.maxAgeMillis = ((Long)paramSafePhenotypeFlag.get()).longValue();
  }
  
  @Override
  public final boolean isCleanupNeeded()
  {
    return true;
  }
  
  @Override
  public final boolean isExpired(String paramString, Long paramLong)
  {
    // With a maximum age of 86,400,000 ms, a timestamp 90,000,000 ms in the past is expired; one
    // exactly 86,400,000 ms old is not, since the comparison is strict.
    return System.currentTimeMillis() - paramLong.longValue() > this.maxAgeMillis;
  }
}
