/*
 * Sets the baseLoggingContext field of a ShadowService. The constructor or create stores a
 * Provider, and each injectMembers call asks it for a value through get. That value is handed to
 * the static injectBaseLoggingContext, which callers may also use directly with a value they
 * already hold.
 */
package com.google.android.instantapps.supervisor.shadow;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadowService_MembersInjector
implements MembersInjector<ShadowService> {
    private final Provider<BaseLoggingContext> baseLoggingContextProvider;

    public ShadowService_MembersInjector(Provider<BaseLoggingContext> provider) {
        this.baseLoggingContextProvider = provider;
    }

    public static MembersInjector<ShadowService> create(Provider<BaseLoggingContext> provider) {
        return new ShadowService_MembersInjector(provider);
    }

    public static void injectBaseLoggingContext(ShadowService shadowService, BaseLoggingContext baseLoggingContext) {
        shadowService.baseLoggingContext = baseLoggingContext;
    }

    public void injectMembers(ShadowService shadowService) {
        ShadowService_MembersInjector.injectBaseLoggingContext(shadowService, this.baseLoggingContextProvider.get());
    }
}
