/*
 * Wraps SupervisorAppModule's provideApplicationContext() as a provider. Each get() takes the
 * current context from contextProvider, passes it to the module, and enforces a non-null result.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application Context through provideApplicationContext(), from the context the
 * given provider yields. No instance is cached here.
 */
public final class SupervisorAppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final SupervisorAppModule module;
    private final Provider<Context> contextProvider;

    public SupervisorAppModule_ProvideApplicationContextFactory(
            SupervisorAppModule module, Provider<Context> contextProvider) {
        // Both are kept as given; the context provider is consulted again on every get(), not once
        // at construction.
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * A null result from the module throws NullPointerException instead of being injected.
     */
    @Override
    public Context get() {
        // Each call asks the module anew, so the module decides whether callers share one Context.
        return Preconditions.checkNotNull(module.provideApplicationContext(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every call returns a new factory object that wraps the same module and provider.
     */
    public static Factory<Context> create(SupervisorAppModule module, Provider<Context> contextProvider) {
        return new SupervisorAppModule_ProvideApplicationContextFactory(module, contextProvider);
    }
}
