/*
 * Fills DebugService's fields from six Providers. injectMembers fetches the process record
 * manager, GMS helper, event logger manager and flag updater right away. The syscall service and
 * library loader are handed over as DoubleCheck.lazy wrappers, so those two are created only when
 * DebugService first calls get() on them and are then cached. Each static inject method writes one
 * field directly and can also be called on its own.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerManager;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.SyscallService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link com.google.android.instantapps.supervisor.DebugService}.
 */
public final class DebugService_MembersInjector implements MembersInjector<DebugService> {
    /**
     * Six providers, one per injected field; only the last two are wrapped lazily.
     */
    private final Provider<ProcessRecordManagerImpl> processRecordManagerProvider;
    private final Provider<GmsApiHelper> gmsApiHelperProvider;
    private final Provider<EventLoggerManager> eventLoggerManagerProvider;
    private final Provider<InstantAppFlagUpdater> flagUpdaterProvider;
    private final Provider<SyscallService> syscallServiceProvider;
    private final Provider<LibraryLoader> libraryLoaderProvider;

    public DebugService_MembersInjector(
            Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
            Provider<GmsApiHelper> gmsApiHelperProvider,
            Provider<EventLoggerManager> eventLoggerManagerProvider,
            Provider<InstantAppFlagUpdater> flagUpdaterProvider,
            Provider<SyscallService> syscallServiceProvider,
            Provider<LibraryLoader> libraryLoaderProvider) {
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.gmsApiHelperProvider = gmsApiHelperProvider;
        this.eventLoggerManagerProvider = eventLoggerManagerProvider;
        this.flagUpdaterProvider = flagUpdaterProvider;
        this.syscallServiceProvider = syscallServiceProvider;
        this.libraryLoaderProvider = libraryLoaderProvider;
    }

    /**
     * The four eager fields are assigned in this order before the two lazy ones, so a provider
     * that throws leaves the fields after it unset.
     */
    @Override
    public void injectMembers(DebugService instance) {
        injectProcessRecordManager(instance, processRecordManagerProvider.get());
        injectGmsApiHelper(instance, gmsApiHelperProvider.get());
        injectEventLoggerManager(instance, eventLoggerManagerProvider.get());
        injectFlagUpdater(instance, flagUpdaterProvider.get());
        injectSyscallService(instance, DoubleCheck.lazy(syscallServiceProvider));
        injectLibraryLoader(instance, DoubleCheck.lazy(libraryLoaderProvider));
    }

    /**
     * The parameter is typed Object and cast, so passing anything other than a
     * ProcessRecordManagerImpl throws ClassCastException here instead of failing to compile.
     */
    public static void injectProcessRecordManager(DebugService instance, Object processRecordManager) {
        instance.processRecordManager = (ProcessRecordManagerImpl) processRecordManager;
    }

    public static void injectGmsApiHelper(DebugService instance, GmsApiHelper gmsApiHelper) {
        instance.gmsApiHelper = gmsApiHelper;
    }

    public static void injectEventLoggerManager(DebugService instance,
            EventLoggerManager eventLoggerManager) {
        instance.eventLoggerManager = eventLoggerManager;
    }

    public static void injectFlagUpdater(DebugService instance, InstantAppFlagUpdater flagUpdater) {
        instance.flagUpdater = flagUpdater;
    }

    /**
     * Stores the Lazy itself. injectMembers makes a new wrapper for each instance, so the cached
     * SyscallService is per injected DebugService.
     */
    public static void injectSyscallService(DebugService instance,
            Lazy<SyscallService> syscallService) {
        instance.syscallService = syscallService;
    }

    public static void injectLibraryLoader(DebugService instance,
            Lazy<LibraryLoader> libraryLoader) {
        instance.libraryLoader = libraryLoader;
    }
}
