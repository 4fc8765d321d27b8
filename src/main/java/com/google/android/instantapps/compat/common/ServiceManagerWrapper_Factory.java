/*
 * Stateless Dagger factory: create hands out one shared instance, but each get builds a new
 * ServiceManagerWrapper, repeating its reflective lookups.
 */
package com.google.android.instantapps.compat.common;

import dagger.internal.Factory;

public final class ServiceManagerWrapper_Factory
    implements Factory<ServiceManagerWrapper>
{

    @Override
    public final ServiceManagerWrapper get()
    {
        return new ServiceManagerWrapper();
    }

    public static Factory<ServiceManagerWrapper> create()
    {
        return INSTANCE;
    }

    private static final ServiceManagerWrapper_Factory INSTANCE = new ServiceManagerWrapper_Factory();

}
