/*
 * Creates a method handler bound to the given service proxy object.
 */
package com.google.android.instantapps.supervisor.ipc.base;

public interface MethodInvocationStub$MethodHandler$Factory {
   MethodInvocationStub$MethodHandler create(Object serviceProxy);
}
