/*
 * Copies the builder's worker factory into a final field at construction, so later changes to the
 * builder are not seen.
 */
package unnamed;

/**
 * Renamed copy of WorkManager's Configuration, made from its builder: the worker factory that
 * WorkManagerImpl.initialize hands the work to.
 */
public final class WorkManagerConfiguration {
    public final WorkerFactoryBase workerFactory;

    public WorkManagerConfiguration(DelegatingWorkerFactoryBuilder builder) {
        this.workerFactory = builder.workerFactory;
    }
}
