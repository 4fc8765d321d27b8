/*
 * Provider that asks contextProvider for a Context on each get() and builds a new AndroidIdManager
 * from it through ContentProviderWhitelistModule. create() and the constructor only capture the
 * context provider.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.Context;

import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;

import javax.inject.Provider;

public final class ContentProviderWhitelistModule_ProvideAndroidIdManagerFactory
  implements Provider
{
  private final Provider contextProvider;

  @Override
  public AndroidIdManager get()
  {
    return provideAndroidIdManager((Context)this.contextProvider.get());
  }

  public ContentProviderWhitelistModule_ProvideAndroidIdManagerFactory(Provider contextProvider)
  {
    this.contextProvider = contextProvider;
  }

  public static ContentProviderWhitelistModule_ProvideAndroidIdManagerFactory create(Provider contextProvider)
  {
    return new ContentProviderWhitelistModule_ProvideAndroidIdManagerFactory(contextProvider);
  }

  /**
   * Static entry point that needs no factory instance and forwards straight to the module method.
   */
  public static AndroidIdManager provideAndroidIdManager(Context context)
  {
    return ContentProviderWhitelistModule.provideAndroidIdManager(context);
  }
}
