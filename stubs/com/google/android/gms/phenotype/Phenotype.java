// Stand-in for Play services' com.google.android.gms.phenotype.Phenotype. The Phenotype server is
// the preferences file "phenotype_server.<package>" on the device: the flag values it holds for
// the package. register keeps the package's registration in this app's preferences; a sync of a
// registered package serves the held flags as a snapshot, and a commit records the snapshot's
// token. A package with no flags held, and an experiment lookup (no experiment tokens are held),
// have nothing to answer from and fail with API_NOT_CONNECTED.
package com.google.android.gms.phenotype;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Phenotype {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    static final int API_NOT_CONNECTED = 17;
    static final String PREFS = "phenotype_registrations";
    /** The preferences that hold a package's flags, under this prefix and the package name. */
    static final String SERVER_PREFS = "phenotype_server.";

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Phenotype.API");

    public static final PhenotypeApi PhenotypeApi = new LocalPhenotypeApi();

    protected Phenotype() {
    }

    /**
     * A snapshot of the flags held for a registered package (ints as longs, floats as doubles),
     * kept under its token for the commit; null when the package is not registered or has none.
     */
    static Configurations snapshot(Context context, String packageName, String user) {
        SharedPreferences registrations = context.getSharedPreferences(PREFS, 0);
        TreeMap<String, Object> held = new TreeMap<String, Object>(
                context.getSharedPreferences(SERVER_PREFS + packageName, 0).getAll());
        if (!registrations.contains(packageName + ":version") || held.isEmpty()) {
            return null;
        }
        List<Flag> flags = new ArrayList<Flag>();
        for (Map.Entry<String, Object> entry : held.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                value = ((Integer) value).longValue();
            } else if (value instanceof Float) {
                value = ((Float) value).doubleValue();
            }
            flags.add(new Flag(entry.getKey(), value));
        }
        String serverToken = Integer.toHexString(held.toString().hashCode());
        String snapshotToken = packageName + "/" + user + "/" + serverToken;
        registrations.edit().putString("snapshot:" + snapshotToken, packageName).apply();
        return new Configurations(snapshotToken, serverToken, flags.toArray(new Flag[0]), false);
    }

    /** Records a served snapshot as its package's committed one; a token never served fails. */
    public static PendingResult<Status> commitToConfiguration(GoogleApiClient client, String snapshotToken) {
        SharedPreferences registrations = client.getContext().getSharedPreferences(PREFS, 0);
        String packageName = registrations.getString("snapshot:" + snapshotToken, null);
        if (packageName == null) {
            return PendingResults.immediatePendingResult(
                    new Status(API_NOT_CONNECTED, "No Phenotype snapshot " + snapshotToken + " to commit"));
        }
        registrations.edit().putString(packageName + ":committed", snapshotToken).apply();
        return PendingResults.immediatePendingResult(Status.a);
    }

    static final class LocalPhenotypeApi implements PhenotypeApi {
        /**
         * This stub only writes the registration into this app's preferences and reports success
         * at once, whatever the client's connection state, unlike Play services, which registers
         * the package with the Phenotype service.
         */
        @Override
        public PendingResult<Status> register(GoogleApiClient client, String packageName, int version,
                String[] logSources, byte[] params) {
            SharedPreferences prefs = client.getContext().getSharedPreferences(PREFS, 0);
            prefs.edit()
                    .putInt(packageName + ":version", version)
                    .putString(packageName + ":logSources", logSources != null ? String.join(",", logSources) : "")
                    .putString(packageName + ":params", params != null ? Base64.encodeToString(params, Base64.NO_WRAP) : "")
                    .apply();
            return PendingResults.immediatePendingResult(Status.a);
        }

        /**
         * The snapshotToken argument is ignored in this stub, so every sync serves a full snapshot
         * of the held flags with isDelta false, unlike Play services, which sends the token to the
         * Phenotype service along with the sync request.
         */
        @Override
        public PendingResult<ConfigurationsResult> registerSync(GoogleApiClient client, String packageName,
                int version, String[] logSources, byte[] params, String user, String snapshotToken) {
            register(client, packageName, version, logSources, params);
            final Configurations configurations = snapshot(client.getContext(), packageName, user);
            final Status status = configurations != null ? Status.a
                    : new Status(API_NOT_CONNECTED, "No flags held for " + packageName + " to sync");
            return PendingResults.immediatePendingResult((ConfigurationsResult) new ConfigurationsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public Configurations getConfigurations() {
                    return configurations;
                }
            });
        }

        /**
         * For every package this stub gives API_NOT_CONNECTED with null tokens, unlike Play
         * services, which fetches the package's experiment tokens from the Phenotype service.
         */
        @Override
        public PendingResult<ExperimentTokensResult> getExperiments(GoogleApiClient client, String packageName) {
            final Status status = new Status(API_NOT_CONNECTED, "No experiment tokens held for " + packageName);
            return PendingResults.immediatePendingResult((ExperimentTokensResult) new ExperimentTokensResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public ExperimentTokens getExperimentTokens() {
                    return null;
                }
            });
        }
    }
}
