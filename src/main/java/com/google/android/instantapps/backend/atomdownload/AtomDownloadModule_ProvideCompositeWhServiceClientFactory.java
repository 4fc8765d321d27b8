/*
 * Supplies the composite AtomDownloadClient for injection by delegating to the module's
 * provideCompositeWhServiceClient. Each get() resolves the production client, development client
 * and policy providers, so both concrete clients are obtained even though the policy picks only
 * one. A null return from the module fails with the given message.
 */
package com.google.android.instantapps.backend.atomdownload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtomDownloadModule_ProvideCompositeWhServiceClientFactory implements Factory<AtomDownloadClient> {
  private final AtomDownloadModule module;

  private final Provider<AtomDownloadClient> prodClientProvider;

  private final Provider<AtomDownloadClient> devClientProvider;

  private final Provider<AtomDownloadClientPolicy> policyProvider;

  public AtomDownloadModule_ProvideCompositeWhServiceClientFactory(AtomDownloadModule module, Provider<AtomDownloadClient> prodClientProvider, Provider<AtomDownloadClient> devClientProvider, Provider<AtomDownloadClientPolicy> policyProvider) {  
    this.module = module;
    this.prodClientProvider = prodClientProvider;
    this.devClientProvider = devClientProvider;
    this.policyProvider = policyProvider;
  }

  @Override 
  public AtomDownloadClient get() {  
    // Provider results are passed in production, development, policy order, matching the module
    // method's parameters.
    return Preconditions.checkNotNull(
        module.provideCompositeWhServiceClient(prodClientProvider.get(), devClientProvider.get(), policyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; no provider is resolved until get().
   */
  public static Factory<AtomDownloadClient> create(AtomDownloadModule module, Provider<AtomDownloadClient> prodClientProvider, Provider<AtomDownloadClient> devClientProvider, Provider<AtomDownloadClientPolicy> policyProvider) {  
    return new AtomDownloadModule_ProvideCompositeWhServiceClientFactory(module, prodClientProvider, devClientProvider, policyProvider);
  }
}
