/*
 * Provider that builds a ZipStreamingDownloader. Its inputs are a TransformSelector, a Config2,
 * and the context, stream pipeline and batch flag taken from a factory obtained through the first
 * provider.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ZipStreamingProvider implements Provider {
    private final Provider paramsProvider;
    private final Provider optionsProvider;
    private final Provider fetcherProvider;

    @Override
    public final Object get() {
        ZipStreamingDownloaderFactory params = ((ZipStreamingFactoryProvider) paramsProvider).get();
        TransformSelector options = (TransformSelector) optionsProvider.get();
        Config2 fetcher = (Config2) fetcherProvider.get();

        // Validate params are non-null
        if (options == null) throw new NullPointerException();
        if (fetcher == null) throw new NullPointerException();

        // Unwrap and validate params fields
        Boolean throttleEnabled = (Boolean) params.throttleFlagProvider.get();
        if (throttleEnabled == null) throw new NullPointerException();
        boolean throttle = throttleEnabled;

        Context context = (Context) params.contextProvider.get();
        if (context == null) throw new NullPointerException();

        // The pipeline provider is cast to StreamPipelineFactory, so any other provider type here
        // fails with ClassCastException.
        StreamPipeline pipeline = ((StreamPipelineFactory) params.pipelineProvider).get();

        Boolean batchStatus = (Boolean) params.batchFlagProvider.get();
        if (batchStatus == null) throw new NullPointerException();
        boolean isBatch = batchStatus;

        return new ZipStreamingDownloader(options, fetcher, context, pipeline, isBatch);
    }

    public ZipStreamingProvider(Provider paramsProvider, Provider optionsProvider, Provider fetcherProvider) {
        this.paramsProvider = paramsProvider;
        this.optionsProvider = optionsProvider;
        this.fetcherProvider = fetcherProvider;
    }
}
