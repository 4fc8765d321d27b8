/*
 * Holds the Gservices sample-limit flag, default 10, read by ClearcutCounters.isEnabled.
 */
package unnamed;

public final class ClearcutConstants {

    public static final GservicesFlag maxSamplesPerCounter = GservicesFlag.integerFlag(
            "com.google.android.instantapps.supervisor.maxSamplesPerCounter", 10);
}
