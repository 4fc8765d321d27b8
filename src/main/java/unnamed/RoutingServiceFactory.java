/*
 * Builds a new RoutingService on each get, pulling one value from each of its four providers and
 * passing them to the constructor in that same order.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RoutingServiceFactory
    implements Provider
{

    public RoutingServiceFactory(javax.inject.Provider provider, javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3)
    {
        executorProvider = provider;
        contextProvider = provider1;
        routingFlagProvider = provider2;
        timeoutFlagProvider = provider3;
    }

    @Override
    public final Object get()
    {
        Executor executor = (Executor)executorProvider.get();
        ApiClient2 apiClient2 = (ApiClient2)contextProvider.get();
        // Both flag providers supply SafePhenotypeFlag, so swapping them in the constructor call
        // still compiles but puts the routing flag where the timeout flag belongs.
        SafePhenotypeFlag safephenotypeflag = (SafePhenotypeFlag)routingFlagProvider.get();
        SafePhenotypeFlag safephenotypeflag1 = (SafePhenotypeFlag)timeoutFlagProvider.get();
        return new RoutingService(executor, apiClient2, safephenotypeflag, safephenotypeflag1);
    }

    private final javax.inject.Provider executorProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider routingFlagProvider;
    private final javax.inject.Provider timeoutFlagProvider;
}
