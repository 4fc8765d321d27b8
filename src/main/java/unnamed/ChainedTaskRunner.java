/*
 * Runs a fixed sequence of app launch steps against one TaskContext and returns a future for the
 * whole run. process starts from an already completed future holding the context. It wraps that
 * future once per step through FutureChains.chainStep, all on the injected executor. The order of
 * the list built in the constructor decides the run order, not the order of the constructor's
 * parameters.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

final class ChainedTaskRunner implements TaskRunner2
{
    private final ExecutorService executor;
    /**
     * Fourteen steps, held as a raw list and cast to AppLaunchTask as process walks them.
     */
    private final ImmutableList steps;

    @Override
    public final ListenableFuture process(final TaskContext taskContext) {
        final ExecutorService executorService = this.executor;
        // This seed future is already done, so the first step gets the context without waiting.
        ListenableFuture listenableFuture = Futures.immediateFuture(taskContext);
        // Each step runs after the previous one has completed.
        for (final Object step : this.steps) {
            listenableFuture = FutureChains.chainStep(listenableFuture, (AppLaunchTask)step, executorService);
        }
        return listenableFuture;
    }

    @Inject
    public ChainedTaskRunner(final ExecutorService executor, final DeviceStateStep deviceStateStep, final LoggingStep loggingStep, final OptInInfoStep optInInfoStep, final StoreCurrentAccountStep storeCurrentAccountStep, final StagedFileInstaller stagedFileInstaller, final DiskCacheTrimStep diskCacheTrimStep, final ScheduleStep scheduleStep, final FlagGatedStep flagGatedStep, final SyncWorkerStep syncWorkerStep, final HookOffsetsCleanupStep hookOffsetsCleanupStep, final ConfigStep configStep, final PlayApiHygieneStep playApiHygieneStep, final SupervisorUrlPrefetchStep supervisorUrlPrefetchStep, final DataSurvivalLogStep dataSurvivalLogStep) {
        super();
        this.executor = executor;
        // The last two steps go in through ImmutableList.of's varargs array, so loggingStep and
        // then flagGatedStep run after dataSurvivalLogStep.
        this.steps = ImmutableList.of(deviceStateStep, syncWorkerStep, optInInfoStep, storeCurrentAccountStep, playApiHygieneStep, stagedFileInstaller, configStep, diskCacheTrimStep, scheduleStep, hookOffsetsCleanupStep, supervisorUrlPrefetchStep, dataSurvivalLogStep, new AppLaunchTask[] { loggingStep, flagGatedStep });
    }
}
