/*
 * Creates a MethodInvocationStub binder that dispatches calls to a handler.
 */
package com.google.android.instantapps.supervisor.ipc.base;

public interface MethodInvocationStub$Factory {
    
    public MethodInvocationStub create(MethodInvocationStub$MethodHandler methodHandler);

}
