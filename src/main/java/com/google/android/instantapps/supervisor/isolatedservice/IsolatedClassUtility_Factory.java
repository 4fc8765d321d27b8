/*
 * Provides IsolatedClassUtility objects: create returns one shared factory from the holder, while
 * get and newInstance build a new utility on every call.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import javax.inject.Provider;

public final class IsolatedClassUtility_Factory implements Provider {

    public static IsolatedClassUtility_Factory create() {
        return IsolatedClassUtility_Factory$InstanceHolder.INSTANCE;
    }

    public static IsolatedClassUtility newInstance() {
        return new IsolatedClassUtility();
    }

    @Override
    public IsolatedClassUtility get() {
        return newInstance();
    }
}
