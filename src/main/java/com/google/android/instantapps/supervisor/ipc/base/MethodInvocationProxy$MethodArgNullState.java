/*
 * Source-only constants that name the marker int MethodInvocationProxy.transact writes before each
 * argument: 0 for a null argument, 1 before a value.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface MethodInvocationProxy$MethodArgNullState {
    public static final int METHOD_ARG_NOT_NULL = 1;
    public static final int METHOD_ARG_NULL = 0;
}
