/*
 * Offers Phenotype calls as Tasks on top of GoogleApi. Each public method wraps its arguments in a
 * request object and submits it through zza. TaskCompletionCallback receives the service's typed
 * callbacks and forwards each status, with its payload or null, to zzdm.zza together with the
 * TaskCompletionSource it holds. One callback, zzbc, also clears every ConfigurationContentLoader
 * cache when it succeeds, which links this client to the cached values read elsewhere in the
 * package.
 */
package com.google.android.gms.phenotype;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzdm;
import com.google.android.gms.internal.zzdpe;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PhenotypeClient extends GoogleApi<Object> {
    private static long timestamp = 0L;

    /**
     * One callback object handles every result type, so any request can use it; the status-only
     * overrides pass null as the payload.
     */
    static class TaskCompletionCallback extends zzdpe {
        private final TaskCompletionSource taskCompletionSource;

        TaskCompletionCallback(TaskCompletionSource taskCompletionSource) {
            this.taskCompletionSource = taskCompletionSource;
        }

        @Override
        public final void zza(Status status, Configurations configurations) {
            zzdm.zza(status, configurations, this.taskCompletionSource);
        }

        @Override
        public final void zza(Status status, DogfoodsToken dogfoodsToken) {
            zzdm.zza(status, dogfoodsToken, this.taskCompletionSource);
        }

        @Override
        public final void zza(Status status, ExperimentTokens experimentTokens) {
            zzdm.zza(status, experimentTokens, this.taskCompletionSource);
        }

        @Override
        public final void zza(Status status, Flag flag) {
            zzdm.zza(status, flag, this.taskCompletionSource);
        }

        @Override
        public final void zza(Status status, FlagOverrides flagOverrides) {
            zzdm.zza(status, flagOverrides, this.taskCompletionSource);
        }

        @Override
        public void zzay(Status status) {
            zzdm.zza(status, null, this.taskCompletionSource);
        }

        @Override
        public final void zzaz(Status status) {
            zzdm.zza(status, null, this.taskCompletionSource);
        }

        @Override
        public final void zzb(Status status, Configurations configurations) {
            zzdm.zza(status, configurations, this.taskCompletionSource);
        }

        @Override
        public final void zzba(Status status) {
            zzdm.zza(status, null, this.taskCompletionSource);
        }

        @Override
        public final void zzbb(Status status) {
            zzdm.zza(status, null, this.taskCompletionSource);
        }

        // A successful result here invalidates all cached configuration values.
        @Override
        public final void zzbc(Status status) {
            if (status.isSuccess()) {
                // The caches are cleared before the status goes to zzdm.zza, so they are already
                // empty when the result reaches the task. A failed status leaves the cached values
                // as they are.
                ConfigurationContentLoader.invalidateAllCaches();
            }
            zzdm.zza(status, null, this.taskCompletionSource);
        }

        @Override
        public final void zzbd(Status status) {
            zzdm.zza(status, null, this.taskCompletionSource);
        }

        @Override
        public final void zzbe(Status status) {
            zzdm.zza(status, null, this.taskCompletionSource);
        }
    }

    PhenotypeClient(Context context) {
        // Package-private, so instances can only be built inside this package; null is passed for
        // the API options.
        super(context, Phenotype.API, null, GoogleApi.zza.zzggm);
    }

    public Task<Void> commitToConfiguration(String packageName) {
        // The Task carries no value; success or failure is all the caller learns.
        return zza(new zzae(this, packageName));
    }

    public Task<Configurations> getConfigurationSnapshot(String packageName, String user, String snapshotToken) {
        // All three arguments go unchanged into the zzad request, and the Task yields a
        // Configurations snapshot.
        return zza(new zzad(this, packageName, user, snapshotToken));
    }
}
