/*
 * Holds the injected app remover and running state together as public final fields for code
 * needing both.
 */
package unnamed;

import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import javax.inject.Inject;

public final class CleanupComponents
{
    public final AppRemover remover;
    public final RunningState state;

    @Inject
    public CleanupComponents(final AppRemover remover, final RunningState state) {
        this.remover = remover;
        this.state = state;
    }
}
