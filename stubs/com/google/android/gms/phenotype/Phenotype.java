// Stand-in for Play services' com.google.android.gms.phenotype.Phenotype. There is no Phenotype
// server: register keeps the registration in this app's preferences and succeeds; a sync or an
// experiment lookup has nothing to answer from and fails with API_NOT_CONNECTED.
package com.google.android.gms.phenotype;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class Phenotype {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    static final int API_NOT_CONNECTED = 17;
    static final String PREFS = "phenotype_registrations";

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Phenotype.API");

    public static final PhenotypeApi PhenotypeApi = new LocalPhenotypeApi();

    protected Phenotype() {
    }

    static final class LocalPhenotypeApi implements PhenotypeApi {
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

        @Override
        public PendingResult<ConfigurationsResult> registerSync(GoogleApiClient client, String packageName,
                int version, String[] logSources, byte[] params, String user, String snapshotToken) {
            register(client, packageName, version, logSources, params);
            final Status status = new Status(API_NOT_CONNECTED, "No Phenotype server to sync " + packageName + " with");
            return PendingResults.immediatePendingResult((ConfigurationsResult) new ConfigurationsResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public Configurations getConfigurations() {
                    return null;
                }
            });
        }

        @Override
        public PendingResult<ExperimentTokensResult> getExperiments(GoogleApiClient client, String packageName) {
            final Status status = new Status(API_NOT_CONNECTED, "No Phenotype server for the experiments of " + packageName);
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
