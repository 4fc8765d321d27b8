/*
 * Declares asynchronous Phenotype calls made through a GoogleApiClient, each answering with a
 * PendingResult. registerSync yields configurations, getExperiments yields experiment tokens, and
 * register yields only a Status.
 */
package com.google.android.gms.phenotype;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@Deprecated
public interface PhenotypeApi {
    PendingResult<ConfigurationsResult> registerSync(GoogleApiClient apiClient, String packageName, int serverToken, String[] configFilePath, byte[] debugOverride, String appPackage, String snapshotToken);

    PendingResult<ExperimentTokensResult> getExperiments(GoogleApiClient apiClient, String packageName);

    PendingResult<Status> register(GoogleApiClient apiClient, String packageName, int serverToken, String[] configFilePath, byte[] debugOverride);

    /**
     * Result types that pair the call's Status with its payload.
     */
    public interface ConfigurationsResult extends Result {
        Configurations getConfigurations();
    }

    public interface ExperimentTokensResult extends Result {
        ExperimentTokens getExperimentTokens();
    }
}
