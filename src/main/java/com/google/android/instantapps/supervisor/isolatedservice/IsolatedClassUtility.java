/*
 * Builds a FixedSizePool sized to the class list from IsolatedServiceClasses and releases each
 * listed IsolatedService class into it, returning a new pool on every call.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import android.support.v4.util.Pools;

import java.util.List;

import unnamed.FixedSizePool;
import unnamed.Inject;

public class IsolatedClassUtility {

    @Inject
    public IsolatedClassUtility() {}

    public Pools.Pool createIsolatedServicePool() {
        List<Class<? extends IsolatedService>> isolatedServices = IsolatedServiceClasses.getIsolatedServices();

        Pools.Pool pool = new FixedSizePool(isolatedServices.size());
        for (Class isolatedService : isolatedServices) {
            pool.release(isolatedService);
        }

        return pool;
    }
}
