/*
 * Builds a new ApiClient2 on each get from a Context and from the second provider wrapped as a
 * dagger Lazy.
 */
package unnamed;

import android.content.Context;

import dagger.Lazy;

import javax.inject.Provider;

public final class ApiClient2Factory
    implements Provider
{

    public ApiClient2Factory(javax.inject.Provider provider, javax.inject.Provider provider1)
    {
        contextProvider = provider;
        lazyProvider = provider1;
    }

    @Override
    public final Object get()
    {
        // The first provider is cast to ContextProvider, so any other Provider type throws
        // ClassCastException here.
        Context context = ((ContextProvider)contextProvider).get();
        Lazy lazy = LazyProviders.lazy(lazyProvider);
        return new ApiClient2(context, lazy);
    }

    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider lazyProvider;
}
