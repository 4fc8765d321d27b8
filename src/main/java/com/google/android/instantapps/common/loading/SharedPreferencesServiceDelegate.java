package com.google.android.instantapps.common.loading;

/**
 * The body of the shared-preferences service, which the service and the loading fragment hold.
 * Nothing in the tree calls a member of it (the service itself is missing), so it has none.
 */
public class SharedPreferencesServiceDelegate {
}
