/*
 * Builds a new StreamConfiguration on each get() from one strategy provider and four flag
 * providers. Each flag is fetched fresh, so a changed flag shows up in the next instance.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class StreamConfigurationFactory implements Provider<StreamConfiguration> {
  /**
   * The flag providers are untyped; get() casts each value to SafePhenotypeFlag, so any other type
   * fails there with ClassCastException.
   */
  private final Provider<BackgroundBufferingStrategy> configProvider;
  private final Provider<?> bufferSizeFlagProvider,
      bufferTypeFlagProvider,
      streamFlagProvider,
      extraFlagProvider;

  /**
   * Arguments are passed by position. bufferSizeFlagProvider's flag becomes the constructor's
   * bufferConfigFlag (the rule list), streamFlagProvider's becomes bufferSizeFlag and
   * extraFlagProvider's becomes bufferTypeFlag.
   */
  @Override
  public final StreamConfiguration get() {
    BackgroundBufferingStrategy backgroundBufferingStrategy = configProvider.get();
    SafePhenotypeFlag streamFlag = (SafePhenotypeFlag) bufferSizeFlagProvider.get();
    SafePhenotypeFlag typeFlag = (SafePhenotypeFlag) bufferTypeFlagProvider.get();
    SafePhenotypeFlag bufferFlag = (SafePhenotypeFlag) streamFlagProvider.get();
    SafePhenotypeFlag extraFlag = (SafePhenotypeFlag) extraFlagProvider.get();

    return new StreamConfiguration(backgroundBufferingStrategy, streamFlag, bufferFlag, extraFlag);
  }

  public StreamConfigurationFactory(Provider<BackgroundBufferingStrategy> configProvider,
      Provider<?> bufferSizeFlagProvider, Provider<?> bufferTypeFlagProvider,
      Provider<?> streamFlagProvider, Provider<?> extraFlagProvider) {

    this.configProvider = configProvider;
    this.bufferSizeFlagProvider = bufferSizeFlagProvider;
    this.bufferTypeFlagProvider = bufferTypeFlagProvider;
    this.streamFlagProvider = streamFlagProvider;
    this.extraFlagProvider = extraFlagProvider;
  }

  /**
   * Same as the constructor; it exists as a static entry point.
   */
  public static StreamConfigurationFactory create(Provider<BackgroundBufferingStrategy> configProvider,
      Provider<?> bufferSizeFlagProvider, Provider<?> bufferTypeFlagProvider,
      Provider<?> streamFlagProvider, Provider<?> extraFlagProvider) {

    return new StreamConfigurationFactory(configProvider, bufferSizeFlagProvider,
        bufferTypeFlagProvider, streamFlagProvider, extraFlagProvider);
  }
}
