/*
 * Holds the one shared factory instance, created when this holder class is first initialised.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

final class BroadcastWhitelist_Factory$InstanceHolder
{
    static final BroadcastWhitelist_Factory INSTANCE = new BroadcastWhitelist_Factory();

    private BroadcastWhitelist_Factory$InstanceHolder() {
    }
}
