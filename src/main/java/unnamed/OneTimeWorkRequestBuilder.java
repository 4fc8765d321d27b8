/*
 * Starts a work request for the given worker class, passing 0 as the second argument to
 * WorkRequestBuilder.
 */
package unnamed;

/**
 * Renamed copy of WorkManager's OneTimeWorkRequest.Builder.
 */
public final class OneTimeWorkRequestBuilder extends WorkRequestBuilder {
    public OneTimeWorkRequestBuilder(Class workerClass) {
        super(workerClass, 0);
    }
}
