/*
 * Builds a new GmsApiHelper on each get from an Executor and an ApiClient2, taken from the two
 * providers in that order.
 */
package unnamed;

import com.google.android.instantapps.common.gms.GmsApiHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GmsApiHelperFactory
    implements Provider
{

    public GmsApiHelperFactory(javax.inject.Provider provider, javax.inject.Provider provider1)
    {
        executorProvider = provider;
        clockProvider = provider1;
    }

    @Override
    public final Object get()
    {
        Executor executor = (Executor)executorProvider.get();
        // Although it is stored as clockProvider, the second provider must supply an ApiClient2,
        // or this cast throws ClassCastException.
        ApiClient2 apiClient2 = (ApiClient2)clockProvider.get();
        return new GmsApiHelper(executor, apiClient2);
    }

    private final javax.inject.Provider executorProvider;
    private final javax.inject.Provider clockProvider;
}
