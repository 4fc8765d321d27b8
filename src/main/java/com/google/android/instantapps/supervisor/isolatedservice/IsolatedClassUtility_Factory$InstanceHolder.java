/*
 * Holds the single shared IsolatedClassUtility_Factory, created when this holder class is first
 * initialized.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

final class IsolatedClassUtility_Factory$InstanceHolder {

    static final IsolatedClassUtility_Factory INSTANCE = new IsolatedClassUtility_Factory();

    private IsolatedClassUtility_Factory$InstanceHolder() {}
}
