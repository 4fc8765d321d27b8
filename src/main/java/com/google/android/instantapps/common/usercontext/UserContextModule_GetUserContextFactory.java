/*
 * Adapts UserContextModule to the Factory interface. Each get() asks the module for a new
 * UserContext and rejects a null result.
 */
package com.google.android.instantapps.common.usercontext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for UserContext
 */
public final class UserContextModule_GetUserContextFactory implements Factory<UserContext> {
    private final UserContextModule module;

    public UserContextModule_GetUserContextFactory(UserContextModule module) {
        this.module = module;
    }

    @Override
    public UserContext get() {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(module.getUserContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserContext> create(UserContextModule module) {
        return new UserContextModule_GetUserContextFactory(module);
    }
}
