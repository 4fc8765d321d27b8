/*
 * Callback for EpollServer registrations: onEvent gets two ints, and the other hooks are
 * deprecated.
 */
package com.google.android.instantapps.supervisor.syscall;

public interface EpollServer$Callback {

    void onEvent(int i,int i2);

    @Deprecated
    void onRegistration(int i);

    @Deprecated
    void onUnregistration(int i);
}
