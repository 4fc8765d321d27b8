/*
 * Provider that builds a BackgroundBufferingStrategy from a phenotype flag provider and a logging
 * context provider, casting each value it receives.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class BackgroundBufferingStrategy_Factory implements Provider {
	private final javax.inject.Provider flagProvider;
	private final javax.inject.Provider loggingContextProvider;

	@Override
	public final Object get() {
		// A new strategy is built on every get(), so each instance parses its rules on its own
		// first use.
		BackgroundBufferingStrategy strategy = new BackgroundBufferingStrategy(
				(SafePhenotypeFlag) this.flagProvider.get(),
				(BaseLoggingContext) this.loggingContextProvider.get());
		return strategy;
	}

	public BackgroundBufferingStrategy_Factory(javax.inject.Provider flagProvider,
			javax.inject.Provider loggingContextProvider) {
		this.flagProvider = flagProvider;
		this.loggingContextProvider = loggingContextProvider;
	}
}
