/*
 * Resolves a called method from its type name, method name and parameter classes, then invokes it
 * with the decoded arguments.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import java.io.IOException;
import java.lang.reflect.Method;

import unnamed.ReflectionException;

public interface MethodInvocationStub$MethodHandler {

    public Method lookupMethod(String typeName, String methodName, Class[] args);

    public Object handleMethod(Method method, Object... arguments) throws IOException, ReflectionException;

}
