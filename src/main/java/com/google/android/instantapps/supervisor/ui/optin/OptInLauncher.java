package com.google.android.instantapps.supervisor.ui.optin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.instantapps.shared.OptInUtils;
import com.google.android.instantapps.common.loading.ui.OptInActions;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.nano.WhProto;

import java.io.IOException;

import javax.inject.Inject;

/** Provides functionality to launch opt in and returns data to be sent to other places. */
public class OptInLauncher {

    private final SafePhenotypeFlag<Integer> overrideOptInUxFlag;
    private final OptInActions optInActions;
    private final Class<?> optInChimeraActivityClass;
    private final Class<?> setupDialogActivityClass;


    /**
     * Filled together on first use; a null eventMetadata marks both as not yet loaded.
     */
    private int cachedOptInUxType;
    private WhProto.EventMetadata eventMetadata;

    @Inject
    public OptInLauncher(SafePhenotypeFlag<Integer> overrideOptInUxFlag,
                         OptInActions optInActions,
                         Class<?> optInChimeraActivityClass,
                         Class<?> setupDialogActivityClass) {
        this.overrideOptInUxFlag = overrideOptInUxFlag;
        this.optInActions = optInActions;
        this.optInChimeraActivityClass = optInChimeraActivityClass;
        this.setupDialogActivityClass = setupDialogActivityClass;
    }

    /**
     * @return true if opt in policy should be overridden; otherwise false.
     */
    public boolean shouldOverrideOptInPolicy() {
        // Type 4 overrides the policy like 2 and 3, and the cached type is otherwise always 1.
        switch (getOptInUxType()) {
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    /**
     * @param accountName optional account to initialize the activities with
     * @param odysseyContext optional odyssey context to initialize the activities with
     * @param forceLastChance If set true, the force last chance extra is added to the intent.
     * @return intent to launch the correct activity
     */
    public Intent getOptInIntent(Context context,
                                 @Nullable String accountName,
                                 @Nullable LoggingContext odysseyContext,
                                 boolean forceLastChance) {
        Class<?> optInActivityClass;
        // Only types 2 and 3 open a local activity. Type 4 overrides the policy but still gets the
        // regular opt-in intent.
        switch (getOptInUxType()) {
            case 2:
                optInActivityClass = optInChimeraActivityClass;
                break;
            case 3:
                optInActivityClass = setupDialogActivityClass;
                break;
            default:
                // Other types use the regular opt in flow.
                return OptInUtils.getLaunchIntent(accountName, forceLastChance);
        }

        // setFlags replaces any flags rather than adding to them, so NO_ANIMATION is the only
        // flag.
        Intent launchIntent = new Intent()
                .setComponent(new ComponentName(context, optInActivityClass))
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // These extra keys must match the ones read by the static getters below.
        if (odysseyContext != null) {
            Bundle odysseyContextBundle = new Bundle();
            odysseyContext.writeTo(odysseyContextBundle);
            launchIntent.putExtra("ARG_LOGGING_CONTEXT", odysseyContextBundle);
        }

        if (accountName != null) {
            launchIntent.putExtra("defaultAccount", accountName);
        }

        if (forceLastChance) {
            launchIntent.putExtra("ARG_FORCE_LAST_CHANCE", true);
        }

        // Always attached on this path, so getLoggingMetadata finds metadata on intents built
        // here.
        launchIntent.putExtra("ARG_LOGGING_METADATA",
                WhProto.EventMetadata.toByteArray(getEventMetadata()));

        return launchIntent;
    }

    public WhProto.EventMetadata getEventMetadata() {
        maybeInitCachedData();

        return eventMetadata;
    }


    /**
     * Gets the logging context from {@code launchIntent} OR returns null if none is present.
     */
    @Nullable
    public static LoggingContext getLoggingContext(Intent launchIntent, LoggingContext emptyContext) {
        Bundle bundledLoggingContext = launchIntent.getBundleExtra("ARG_LOGGING_CONTEXT");
        // Null only when the bundle extra is absent; otherwise the result is whatever
        // createIfWrittenTo returns.
        return bundledLoggingContext == null ? null : emptyContext.withBundle(bundledLoggingContext);
    }

    /**
     * Gets the logging metadata from {@code launchIntent} OR returns null for no metadata.
     */
    @Nullable
    public static WhProto.EventMetadata getLoggingMetadata(Intent launchIntent) {
        byte[] bytes = launchIntent.getByteArrayExtra("ARG_LOGGING_METADATA");
        WhProto.EventMetadata metadata = null;
        if (bytes != null) {
            try {
                metadata = WhProto.EventMetadata.parseFrom(bytes);
            } catch (IOException e) {
                // Unparseable metadata is treated as absent.
            }
        }

        return metadata;
    }

    /**
     * @return value of the ARG_FORCE_LAST_CHANCE extra.
     * See {@link #getOptInIntent(Context, String, LoggingContext, boolean)}.
     */
    public static boolean shouldForceLastChance(Intent launchIntent) {
        return launchIntent.getBooleanExtra("ARG_FORCE_LAST_CHANCE", false);
    }

    public int getOptInUxType() {
        maybeInitCachedData();

        return cachedOptInUxType;
    }


    /**
     * Reads the flag once per instance, so later flag changes are not seen by this launcher.
     * Values other than 2, 3 and 4 become 1; for example, 0 or 7 is stored and logged as 1.
     */
    private void maybeInitCachedData() {
        if (eventMetadata == null) {
            cachedOptInUxType = overrideOptInUxFlag.get();

            // Unsupported ux types fall back to type 1.
            switch (cachedOptInUxType) {
                case 2:
                case 3:
                case 4:
                    break;
                default:
                    cachedOptInUxType = 1;
            }

            eventMetadata = new WhProto.EventMetadata();
            eventMetadata.optInUxType = cachedOptInUxType;

            // Action log types are recorded only for type 4.
            if (4 == cachedOptInUxType) {
                eventMetadata.optInPositiveActionText = optInActions.getPositiveActionLogType();
                eventMetadata.optInNegativeActionText = optInActions.getNegativeActionLogType();
            }
        }
    }
}
