/*
 * Creates WorkManager workers by reading a worker name from the parameters and looking it up in a
 * map from names to providers. A found provider's WorkerCreator is wrapped in a
 * SupervisorWorkerWrapper. An empty name, an unknown name or a provider that yields null each log
 * a line and return null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.workmanager.SupervisorWorkerWrapper;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a {@code SupervisorWorkerWrapper} for a worker name that maps to a {@code WorkerCreator}
 * provider.
 */
public final class SupervisorWorkerFactory extends WorkerFactoryBase {

    private static final Logger LOGGER = new Logger("SupervisorWorkerFactory");

    private final Map workerProviders;

    @Override
    public final ListenableWorker createWorker(Context context, WorkerParameters params) {
        // The name is read from params.b under "worker_name_key". TextUtils.isEmpty treats null
        // and "" alike, so both take the else branch.
        String workerClassName = params.b.b("worker_name_key");
        if (!TextUtils.isEmpty(workerClassName)) {
            Map providers = workerProviders;
            Provider provider = (Provider) providers.get(workerClassName);
            // A missing map entry and a provider that returns null both end in the same "No worker
            // was found" log and a null result.
            WorkerCreator creator =  provider != null ? (WorkerCreator) provider.get() :  null;
            if (creator == null) {
                LOGGER.log("No worker was found for class name: %s.", workerClassName);
                return null;
            }
            LOGGER.log("Worker: %s is created using SupervisorWorkerFactory.", workerClassName);
            return new SupervisorWorkerWrapper(context, params, (WorkerCreator) creator);
        } else {
            LOGGER.log("Received empty workerClassName.");
            return  null;
        }
    }

    @Inject
    public SupervisorWorkerFactory(Map workerProviders) {
        this.workerProviders = workerProviders;
    }
}
