/*
 * When its flag is on, sorts this run into one of three cases: a fresh install, a first run after
 * the app's data was cleared, or a later run. It then logs one event for that case. The sorting
 * rests on two records kept apart: the enabled state of a dummy receiver component and a
 * "have_run_before" entry in shared preferences. The result travels as a TimeSinceDataCleared
 * whose type picks the event number and whose time goes into the event metadata.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.hygiene.ClearDataDetectorDummyReceiver;
import com.google.android.wh.proto.WhProto$EventMetadata;

import javax.inject.Inject;

public final class DataSurvivalLogStep extends AppLaunchTask
{
    private final PackageManager packageManager;
    private final PreferencesHolder prefs;
    private final SafePhenotypeFlag flag;
    private final ComponentName receiver;

    @Override
    public final void runTask(final TaskContext taskContext) {
        if ((Boolean)this.flag.get()) {
            // The receiver's enabled state survives a data clear, so it tells a
            // first run after clearing data apart from a fresh install.
            final int componentEnabledSetting = this.packageManager.getComponentEnabledSetting(this.receiver);
            // 0 is the default state. It is set here to 2 (disabled) with flag 1 (do not kill the
            // app), so a later check no longer reads 0.
            if (componentEnabledSetting == 0) {
                this.packageManager.setComponentEnabledSetting(this.receiver, 2, 1);
            }
            final int componentEnabledSetting2 = 0;
            TimeSinceDataCleared timeSinceDataCleared;
            if (!this.prefs.prefs.getBoolean("have_run_before", false)) {
                // Type 0 when the receiver was still in its default state, 1 when it had been
                // changed before the prefs were lost. Example: a fresh install reads 0, writes 2,
                // and gets type 0 and event 1382. After a data clear the check reads 2 and gets
                // type 1 and event 1383.
                final int componentEnabledSetting3 = (componentEnabledSetting != componentEnabledSetting2) ? 1 : 0;
                final PreferencesHolder prefs = this.prefs;
                final long currentTimeMillis = System.currentTimeMillis();
                prefs.prefs.edit().putBoolean("have_run_before", true).putLong("timestamp", currentTimeMillis).putInt("previous_data_cleared_reason", componentEnabledSetting3).apply();
                // No earlier timestamp exists on a first run, so the time is -1.
                timeSinceDataCleared = TimeSinceDataCleared.of(componentEnabledSetting3, -1L);
            }
            else {
                // Stays -1 if the timestamp entry is missing. Otherwise a stored 1000 and a
                // current time of 61000 give 60000 ms, with type 2 and event 1384.
                long currentTimeMillis2 = -1L;
                final long long1 = this.prefs.prefs.getLong("timestamp", -1L);
                if (long1 != -1L) {
                    currentTimeMillis2 = System.currentTimeMillis() - long1;
                }
                timeSinceDataCleared = TimeSinceDataCleared.of(2, currentTimeMillis2);
            }
            final LoggingContext loggingContext = taskContext.loggingContext;
            final int type = timeSinceDataCleared.dataSurvivalType;
            // This default covers type 2 and any other value.
            int n = 1384;
            switch (type) {
                case 0: {
                    n = 1382;
                    break;
                }
                case 1: {
                    n = 1383;
                    break;
                }
            }
            final LogEventBuilder builderFor = LogEvent.builderFor(n);
            final MessageBuilder builder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
            final long dataSurvivalTime = timeSinceDataCleared.dataSurvivalTime;
            // A builder that has already been built must copy its message before a write, so the
            // message built earlier is not changed.
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            final WhProto$EventMetadata whProto$EventMetadata = (WhProto$EventMetadata)builder.instance;
            // Marks the dataSurvivalTime field as set in the message's presence bits.
            whProto$EventMetadata.bitField0 |= 0x10;
            whProto$EventMetadata.dataSurvivalTime = dataSurvivalTime;
            builderFor.eventMetadata = (WhProto$EventMetadata)builder.build();
            loggingContext.setLoggingListener(builderFor.build());
        }
    }

    @Inject
    public DataSurvivalLogStep(final PackageManager packageManager, final Context context, final PreferencesHolder prefs, final SafePhenotypeFlag flag) {
        super();
        this.packageManager = packageManager;
        this.prefs = prefs;
        this.flag = flag;
        this.receiver = new ComponentName(context, ClearDataDetectorDummyReceiver.class);
    }

    @Override
    protected final int getTaskId() {
        return 17;
    }

    static {
        new Logger("LogDataSurvivalStep");
    }
}
