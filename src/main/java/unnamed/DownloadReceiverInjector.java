/*
 * Wires the download broadcast receiver. The constructor assembles a graph of providers for two
 * download handlers, a legacy one and a streaming one, from the app component's providers. Both
 * handlers share the download manager wrapper, data store, archive directory, data directory, push
 * handler, cache directory and content resolver providers. On each call, register picks one
 * handler by a phenotype flag and wraps it with the base logging context before writing it into
 * the receiver.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.dna.download.DownloadBroadcastReceiver;

import dagger.Lazy;

import javax.inject.Provider;

final class DownloadReceiverInjector implements DownloadReceiverListener {
    private final AppComponent component;
    private final Provider downloadManagerWrapperFactory;
    private final Provider downloadManagerWrapperProvider;
    private final Provider downloadPreferencesProvider;
    private final Provider downloadDataStoreImplFactory;
    private final Provider downloadDataStoreProvider;
    private final Provider dnaDataCacheDirProvider;
    private final Provider dnaDataFilesDirProvider;
    private final Provider archiveDirectoryProvider;
    private final Provider tmpDnaDataFileProvider;
    private final Provider dataDirectoryProvider;
    private final Provider downloadSettingsProvider;
    private final Provider contextHolderProvider;
    private final Provider archivePushHandlerProvider;
    private final Provider cacheDirectoryProvider;
    private final Provider contentResolverProvider;
    private final Provider downloadHandlerProvider;
    private final Provider streamPlanProvider;
    private final Provider nativeBsDiffApplierFlagProvider;
    private final Provider streamingArchiveProvider;
    private final Provider streamingDownloadHandlerProvider;

    public DownloadReceiverInjector(AppComponent component2) {
        this.component = component2;
        Provider provider = component2.contextProvider;
        Provider provider2 = component2.downloadManagerProvider;
        // The download manager wrapper is built from the context and download manager providers.
        // It is then wrapped once, so both handler factories below get it through the same
        // provider.
        this.downloadManagerWrapperFactory = new DownloadManagerWrapper_Factory(provider, provider2);
        this.downloadManagerWrapperProvider = new DownloadManagerWrapperProvider(this.downloadManagerWrapperFactory);
        Provider provider3 = component2.contextProvider;
        // Download preferences depend only on the context and are wrapped with
        // ScopedProviders.cache, like the data store built on top of them below.
        this.downloadPreferencesProvider = ScopedProviders.cache(new DownloadPreferencesProvider(provider3));
        // A method reference to baseLoggingContext makes each get call ask the component again,
        // rather than fixing one logging context at construction.
        Provider provider4 = component2::baseLoggingContext;
        this.downloadDataStoreImplFactory = new DownloadDataStoreImpl_Factory(this.downloadPreferencesProvider, provider4);
        this.downloadDataStoreProvider = ScopedProviders.cache(new DelegatingProvider(this.downloadDataStoreImplFactory));
        this.dnaDataCacheDirProvider = DnaDataCacheDirProvider.create(component2.contextProvider);
        this.dnaDataFilesDirProvider = DnaDataFilesDirProvider.create(component2.contextProvider);
        // The archive directory provider takes a flag and a path from the component plus the two
        // DNA directory providers created just above, so those lines must run first.
        this.archiveDirectoryProvider = ArchiveDirectoryProvider.create(component2.archiveDirFlagProvider, component2.archiveDirPathProvider, this.dnaDataCacheDirProvider, this.dnaDataFilesDirProvider);
        Provider provider5 = component2.contextProvider;
        this.tmpDnaDataFileProvider = new TmpDnaDataFileProvider(provider5);
        Provider provider6 = component2.contextProvider;
        this.dataDirectoryProvider = new DataDirectoryProvider(provider6);
        Provider provider7 = component2.contextProvider;
        Provider provider8 = component2.downloadSettingsSourceProvider;
        this.downloadSettingsProvider = new DownloadSettingsFactory(provider7, provider8);
        Provider provider9 = component2.contextProvider;
        this.contextHolderProvider = new ContextHolderFactory(provider9);
        // Despite its name, this provider yields the base logging context; it is passed first to
        // the push handler factory.
        Provider executorProvider = component2::baseLoggingContext;
        Provider pushHandlerConfigProvider = component2.pushHandlerConfigProvider;
        this.archivePushHandlerProvider = new ArchivePushHandlerFactory(executorProvider, this.contextHolderProvider, pushHandlerConfigProvider);
        Provider provider10 = component2.contextProvider;
        this.cacheDirectoryProvider = new CacheDirectoryFactory(provider10);
        Provider provider11 = component2.contextProvider;
        this.contentResolverProvider = new ContentResolverProvider(provider11);
        Provider provider12 = component2::baseLoggingContext;
        Provider provider13 = component2.clockProvider;
        Provider provider14 = component2.downloadFlagsProvider;
        Provider provider15 = component2.downloadRetryFlagsProvider;
        // The legacy handler factory takes thirteen untyped providers, so their order must match
        // its constructor exactly. A swap would still compile but hand it the wrong dependencies.
        this.downloadHandlerProvider = new LegacyDownloadHandlerFactory(provider12, this.downloadManagerWrapperProvider, this.downloadDataStoreProvider, this.archiveDirectoryProvider, this.tmpDnaDataFileProvider, this.dataDirectoryProvider, this.downloadSettingsProvider, provider13, this.archivePushHandlerProvider, provider14, provider15, this.cacheDirectoryProvider, this.contentResolverProvider);
        Provider provider17 = component2.streamPlanConfigProvider;
        this.streamPlanProvider = new WrappedStorageProvider(provider17);
        Provider provider18 = component2.phenotypeFlagsProvider;
        // The native bsdiff applier flag is built over the phenotype flags provider and cached
        // before it joins the streaming archive factory.
        this.nativeBsDiffApplierFlagProvider = ScopedProviders.cache(new NativeBsDiffApplierFlagProvider(provider18));
        Provider provider19 = component2.contextProvider;
        Provider provider20 = component2.streamingConfigProvider;
        Provider provider21 = component2.nativeLibraryStreamWrapperProvider;
        Provider provider22 = component2.patchConfigProvider;
        Provider provider23 = component2.verifierProvider;
        Provider archiveLoggerProvider = component2.archiveLoggerProvider;
        Provider archiveCacheProvider = component2.archiveCacheProvider;
        // The streaming archive needs the stream plan and bsdiff flag providers created on the
        // preceding lines, so those must stay above this one.
        this.streamingArchiveProvider = new StreamingArchiveFactory(provider19, provider20, provider21, this.streamPlanProvider, provider22, this.nativeBsDiffApplierFlagProvider, provider23, archiveLoggerProvider, archiveCacheProvider);
        Provider provider24 = component2::baseLoggingContext;
        Provider provider25 = component2.clockProvider;
        Provider provider26 = component2.downloadFlagsProvider;
        Provider provider27 = component2.downloadRetryFlagsProvider;
        Provider provider28 = component2.streamingFlagProvider;
        // The streaming handler reuses the shared providers. In place of the temporary DNA file
        // and download settings used by the legacy handler, it takes the streaming archive and a
        // streaming flag.
        this.streamingDownloadHandlerProvider = new StreamingDownloadHandlerFactory(provider24, this.downloadManagerWrapperProvider, this.downloadDataStoreProvider, this.archiveDirectoryProvider, this.dataDirectoryProvider, provider25, this.archivePushHandlerProvider, provider26, provider27, this.cacheDirectoryProvider, this.contentResolverProvider, this.streamingArchiveProvider, provider28);
    }

    @Override
    public final void register(DownloadBroadcastReceiver downloadBroadcastReceiver) {
        // Both handlers are wrapped lazily, and only the one chosen below has get called, so the
        // other handler is not obtained on this call.
        Lazy lazy = LazyProviders.of(this.downloadHandlerProvider);
        Lazy lazy2 = LazyProviders.of(this.streamingDownloadHandlerProvider);
        DownloadHandler downloadHandler;
        // The flag is read on every register call: true selects the streaming handler and false
        // the legacy one, so a flag change applies to the next receiver registered.
        if (((Boolean) ((SafePhenotypeFlag) this.component.useStreamingDownloadFlagProvider.get()).get()).booleanValue()) {
            downloadHandler = (DownloadHandler) lazy2.get();
        } else {
            downloadHandler = (DownloadHandler) lazy.get();
        }
        FlagRegistry.checkNotNull(downloadHandler);
        BaseLoggingContext context = this.component.baseLoggingContext();
        // The receiver gets the chosen handler paired with the logging context the component
        // returns at this call.
        downloadBroadcastReceiver.downloadHandler = new ArchiveDownloadContext(downloadHandler, context);
    }
}
