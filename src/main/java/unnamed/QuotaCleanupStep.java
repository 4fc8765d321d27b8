/*
 * A hygiene step that logs its purpose and then runs LowStorageCleanup.cleanup() once per execute
 * call. The cleanup is supplied by injection, and any exception it throws passes up to the step's
 * caller.
 */
package unnamed;

import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;

import javax.inject.Inject;

/** A hygiene step that runs the {@link LowStorageCleanup} app cleanup. */
public class QuotaCleanupStep extends HygieneStep {
  private final LowStorageCleanup cleanup;

  @Inject
  public QuotaCleanupStep(LowStorageCleanup cleanup) {
    this.cleanup = cleanup;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    context.logger.i("Remove old instant apps while free storage is below the threshold");
    cleanup.cleanup();
  }
}
