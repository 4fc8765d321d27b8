package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.WhProto$EventMetadata;

/**
 * Stores the user's opt-in declines in the provided {@link SharedPreferences}.
 */
public final class SharedPrefsOptInPolicy implements OptInPolicy {

    private final SharedPreferences preferences;
    private final SafePhenotypeFlag maxDeclinesFlag;
    private final SafePhenotypeFlag declineIntervalFlag;
    private final BaseLoggingContext loggingContext;

    /**
     * Create a new policy, backed by the specified {@link SharedPreferences} instance.
     */
    @Injectable
    public SharedPrefsOptInPolicy(SharedPreferences preferences,
            SafePhenotypeFlag maxDeclinesFlag, SafePhenotypeFlag declineIntervalFlag,
            BaseLoggingContext loggingContext) {
        this.preferences = preferences;
        this.maxDeclinesFlag = maxDeclinesFlag;
        this.declineIntervalFlag = declineIntervalFlag;
        this.loggingContext = loggingContext;
    }

    @Override
    public final OptInDecision getDecision() {
        // Missing keys mean no declines and a last decline at time 0, so the elapsed time is the
        // whole time since the epoch.
        int numDeclines = this.preferences.getInt("optInNumDeclines", 0);
        int maxDeclines = ((Integer) maxDeclinesFlag.get()).intValue();

        long instantMillis = System.currentTimeMillis();
        long declineInterval = this.preferences.getLong("optInLastDeclineMillisSinceEpoch", 0);
        long millisSinceLastDecline = instantMillis - declineInterval;
        boolean shouldPrompt;
        boolean lastAttempt;

        // Prompts only while below the decline limit and once the configured interval has passed
        // since the last decline.
        if (numDeclines < maxDeclines && millisSinceLastDecline >= ((Long) declineIntervalFlag.get()).longValue()) {
            shouldPrompt = true;
            // Decrements only the local copy. With a limit of 3, counts 0 and 1 prompt normally, 2
            // is the final attempt, and 3 stops prompting.
            lastAttempt = numDeclines == --maxDeclines;
        } else {
            shouldPrompt = false;
            lastAttempt = false;
        }
        // Logs 1920 with the decline count and elapsed time only when the prompt is suppressed.
        if (!shouldPrompt) {
            BaseLoggingContext loggingContext = this.loggingContext;
            LogEventBuilder logEventBuilder = LogEvent.builderFor(1920);
            MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
            MessageBuilder messageBuilder2 = DeclineMetric.DEFAULT_INSTANCE.newBuilder();
            if (messageBuilder2.isBuilt) {
                messageBuilder2.copyOnWrite();
                messageBuilder2.isBuilt = false;
            }
            DeclineMetric declineMetric = (DeclineMetric) messageBuilder2.instance;
            declineMetric.flags = 1 | declineMetric.flags;
            declineMetric.numDeclines = numDeclines;
            long sinceDeclineMillis = millisSinceLastDecline;
            declineMetric.flags |= 2;
            declineMetric.sinceDeclineMillis = sinceDeclineMillis;
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            WhProto$EventMetadata whProto$EventMetadata = (WhProto$EventMetadata) messageBuilder.instance;
            // Replaced with the built message before it is attached; bit 8 marks it as present.
            declineMetric = (DeclineMetric) messageBuilder2.build();
            declineMetric.getClass();
            whProto$EventMetadata.declineMetric = declineMetric;
            whProto$EventMetadata.bitField1 |= 8;
            logEventBuilder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
            loggingContext.setLoggingListener(logEventBuilder.build());
        }
        return new OptInDecision(shouldPrompt, lastAttempt);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final boolean recordDecline() {
        // Returns true once the new count reaches the limit, matching the final attempt above.
        // With a limit of 3, the third decline returns true.
        int declines = this.preferences.getInt("optInNumDeclines", 0) + 1;
        boolean finalAttempt = declines >= ((Integer) this.maxDeclinesFlag.get()).intValue();
        // apply() writes asynchronously but updates the in-memory values at once, so the next
        // getDecision sees the new count.
        this.preferences.edit().putInt("optInNumDeclines", declines).putLong("optInLastDeclineMillisSinceEpoch", System.currentTimeMillis()).apply();
        return finalAttempt;
    }

    @Override
    public final void reset() {
        // Removing both keys restores the defaults, so counting starts again from zero.
        this.preferences.edit().remove("optInNumDeclines").remove("optInLastDeclineMillisSinceEpoch").apply();
    }

}
