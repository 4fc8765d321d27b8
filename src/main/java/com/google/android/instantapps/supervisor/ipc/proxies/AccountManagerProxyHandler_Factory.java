/*
 * Dagger factory for AccountManagerProxyHandler, which has no dependencies; the single shared
 * INSTANCE, returned by create, builds a new handler on each get.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

public final class AccountManagerProxyHandler_Factory implements Factory<AccountManagerProxyHandler> {
  public static final AccountManagerProxyHandler_Factory INSTANCE = new AccountManagerProxyHandler_Factory();

  @Override
  public final AccountManagerProxyHandler get() {
    return new AccountManagerProxyHandler();
  }

  public static Factory<AccountManagerProxyHandler> create() {
    return INSTANCE;
  }
}
