/*
 * Provider that builds a DownloadManagerWrapper from a Context provider and a flag provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class DownloadManagerWrapper_Factory implements Provider {
	private final javax.inject.Provider contextProvider;
	private final javax.inject.Provider flagProvider;
	
	
	@Override
	public final DownloadManagerWrapper get() {
		 Context context = (Context)this.contextProvider.get();
		 SafePhenotypeFlag flag = (SafePhenotypeFlag)this.flagProvider.get();
		 // A new wrapper is made per call, so each one fetches its own DownloadManager from the
		 // context.
		 final DownloadManagerWrapper wrapper = new DownloadManagerWrapper(context, flag);
		 return wrapper;
	 }

	 public DownloadManagerWrapper_Factory(javax.inject.Provider contextProvider, javax.inject.Provider flagProvider) {
		 this.contextProvider = contextProvider;
		 this.flagProvider = flagProvider;
	 }
}
