/*
 * Provider for BsDiffConfig that pulls the sampling-ratio flag and the buffer-size flag from two
 * injected providers and passes them to the constructor in that order.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class BsDiffConfig_Factory implements Provider {

	private final javax.inject.Provider samplingRatioFlagProvider;
	private final javax.inject.Provider bufferSizeFlagProvider;


	@Override
	public final BsDiffConfig get() {
		final BsDiffConfig config = new BsDiffConfig(
				(SafePhenotypeFlag) this.samplingRatioFlagProvider.get(),
				(SafePhenotypeFlag) this.bufferSizeFlagProvider.get());
		return config;
	}

	public BsDiffConfig_Factory(javax.inject.Provider samplingRatioFlagProvider,
			javax.inject.Provider bufferSizeFlagProvider) {
		this.samplingRatioFlagProvider = samplingRatioFlagProvider;
		this.bufferSizeFlagProvider = bufferSizeFlagProvider;
	}

	/**
	 * Static shortcut for the constructor; the argument order is the same and must stay sampling
	 * ratio first, buffer size second.
	 */
	public static BsDiffConfig_Factory create(javax.inject.Provider samplingRatioFlagProvider,
			javax.inject.Provider bufferSizeFlagProvider) {
		return new BsDiffConfig_Factory(samplingRatioFlagProvider, bufferSizeFlagProvider);
	}
}
