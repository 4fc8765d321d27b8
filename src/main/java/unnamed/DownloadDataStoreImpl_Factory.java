/*
 * Provider that builds a DownloadDataStoreImpl from a SharedPreferences provider and a logging
 * context provider.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

public final class DownloadDataStoreImpl_Factory implements Provider {
	private final javax.inject.Provider preferencesProvider;
	private final javax.inject.Provider contextProvider;
	
	@Override
	public final DownloadDataStoreImpl get() {
	    // Each call builds a new store. Stores made over the same SharedPreferences read and write
	    // the same entries.
	    final DownloadDataStoreImpl store = new DownloadDataStoreImpl((SharedPreferences)this.preferencesProvider.get(), (BaseLoggingContext)this.contextProvider.get());
	    return store;
	 }
	
	public DownloadDataStoreImpl_Factory(javax.inject.Provider preferencesProvider, javax.inject.Provider contextProvider) {
		this.preferencesProvider = preferencesProvider;
		this.contextProvider = contextProvider;
	 }
}
