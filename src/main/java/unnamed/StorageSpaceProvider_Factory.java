/*
 * Provider that builds a StorageSpaceProvider from an injected Context provider.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class StorageSpaceProvider_Factory implements Provider {
	private final javax.inject.Provider contextProvider;

	@Override
	public final StorageSpaceProvider get() {
		final StorageSpaceProvider provider = new StorageSpaceProvider((Context)this.contextProvider.get());
		return provider;
	}
	
	public StorageSpaceProvider_Factory(javax.inject.Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	/**
	 * Static shortcut for the constructor with the same argument.
	 */
	public static StorageSpaceProvider_Factory create(javax.inject.Provider contextProvider) {
		return new StorageSpaceProvider_Factory(contextProvider);
	}
}
