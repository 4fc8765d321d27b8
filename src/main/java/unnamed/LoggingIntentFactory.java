/*
 * Picks which opt-in screen to open from a flag-derived state and builds its intent. Account,
 * logging context and event metadata travel as extras, which the static getters read back on the
 * receiving side. State and metadata are computed once, on the first getState or getMetadata call,
 * and cached. createIntent and isActive both go through getState.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.IOException;
import com.google.protobuf.ExtensionRegistryLite;

public final class LoggingIntentFactory {
    private WhProto$EventMetadata metadata;
    private int state = 1;
    private final SafePhenotypeFlag flag;
    private final Class primaryClass;
    private final Class secondaryClass;

    /**
     * Returns null when the intent has no logging bundle. Otherwise the given context is combined
     * with the bundle that createIntent stored.
     */
    public static LoggingContext getLoggingContext(Intent intent, LoggingContext loggingContext) {
        Bundle bundleExtra = intent.getBundleExtra("ARG_LOGGING_CONTEXT");
        if (bundleExtra == null) {
            return null;
        }
        return loggingContext.withBundle(bundleExtra);
    }

    /**
     * Reverses the toByteArray done in createIntent. Missing or unparsable bytes yield null
     * instead of an exception.
     */
    public static WhProto$EventMetadata getEventMetadata(Intent intent) {
        byte[] byteArrayExtra = intent.getByteArrayExtra("ARG_LOGGING_METADATA");
        if (byteArrayExtra == null) {
            return null;
        }
        try {
            return (WhProto$EventMetadata) GeneratedMessage.parseFrom(WhProto$EventMetadata.DEFAULT_INSTANCE, byteArrayExtra, ExtensionRegistryLite.getEmptyRegistry());
        } catch (IOException e) {
            return null;
        }
    }

    private final void ensureMetadata() {
        // Runs only until metadata is built, so later flag changes leave the cached state as it
        // is.
        if (this.metadata == null) {
            int value = LauncherStateMapper.fromFlagValue((Integer) this.flag.get());
            this.state = value;
            if (value == 0) {
                this.state = 2;
            } else {
                // Only states 3, 4 and 5 are kept; anything else falls back to 2.
                switch (value - 1) {
                    case 2:
                    case 3:
                    case 4:
                        break;
                    default:
                        this.state = 2;
                        break;
                }
            }
            MessageBuilder builder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
            int currentState = this.state;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) builder.instance;
            if (currentState != 0) {
                // The proto stores the state 0-based, so state 3 is written as 2; OR-ing in bit 64
                // marks that field as present.
                eventMetadata.flowState = currentState - 1;
                eventMetadata.bitField0_ |= 64;
                // State 5 also sets two detail fields, to 2 and 4, each with its own presence bit.
                if (this.state == 5) {
                    eventMetadata.stateDetail = 2;
                    eventMetadata.bitField0_ |= 512;
                    eventMetadata.stateReason = 4;
                    eventMetadata.bitField0_ |= 1024;
                }
                this.metadata = (WhProto$EventMetadata) builder.build();
                return;
            }
            throw null;
        }
    }

    public final Intent createIntent(Context context, String accountName, LoggingContext loggingContext, boolean forceLastChance) {
        int currentState = getState();
        if (currentState == 0) {
            throw null;
        }
        Class activityClass = null;
        // State 3 opens primaryClass and state 4 opens secondaryClass. Every other state, 5
        // included, goes to DefaultIntents with only the account and the force flag, so no logging
        // extras are attached.
        switch (currentState - 1) {
            case 2:
                activityClass = this.primaryClass;
                break;
            case 3:
                activityClass = this.secondaryClass;
                break;
            default:
                return DefaultIntents.create(accountName, forceLastChance);
        }
        Intent intent = new Intent().setComponent(new ComponentName(context, activityClass)).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (loggingContext != null) {
            Bundle bundle = new Bundle();
            loggingContext.putExtras(bundle);
            intent.putExtra("ARG_LOGGING_CONTEXT", bundle);
        }
        if (accountName != null) {
            intent.putExtra("defaultAccount", accountName);
        }
        if (forceLastChance) {
            intent.putExtra("ARG_FORCE_LAST_CHANCE", true);
        }
        intent.putExtra("ARG_LOGGING_METADATA", getMetadata().toByteArray());
        return intent;
    }

    @Injectable
    public LoggingIntentFactory(SafePhenotypeFlag safePhenotypeFlag, Class primaryClass, Class secondaryClass) {
        this.flag = safePhenotypeFlag;
        this.primaryClass = primaryClass;
        this.secondaryClass = secondaryClass;
    }

    public static boolean isForceLastChance(Intent intent) {
        return intent.getBooleanExtra("ARG_FORCE_LAST_CHANCE", false);
    }

    public final WhProto$EventMetadata getMetadata() {
        ensureMetadata();
        return this.metadata;
    }

    /**
     * True for states 3, 4 and 5, the same set ensureMetadata keeps, so any flag value that fell
     * back to 2 gives false.
     */
    public final boolean isActive() {
        int currentState = getState();
        if (currentState == 0) {
            throw null;
        }
        switch (currentState - 1) {
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    public final int getState() {
        ensureMetadata();
        return this.state;
    }
}
