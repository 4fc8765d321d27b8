/*
 * Builds a new UserContext on every call, so each one starts with no account.
 */
package com.google.android.instantapps.common.usercontext;

/**
 * Module that provides a UserContext
 */
public class UserContextModule {
    UserContext getUserContext() {
        return new UserContext();
    }
}
