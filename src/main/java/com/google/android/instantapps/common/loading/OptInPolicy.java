package com.google.android.instantapps.common.loading;

/**
 * The opt-in policy as the Dagger component binds it (OptInPolicyImpl, provided by
 * SupervisorAppModule); the screens and OptInDirector read it as unnamed.OptInPolicy.
 */
public interface OptInPolicy extends unnamed.OptInPolicy {}
