/*
 * A mutable holder for one worker factory; the field stays null until it is set.
 */
package unnamed;

/**
 * Renamed copy of WorkManager's Configuration.Builder: the worker factory to use.
 */
public final class DelegatingWorkerFactoryBuilder {
    public WorkerFactoryBase workerFactory;
}
