/*
 * Runs as one step of a hygiene pass. It logs through the context's logger and then calls the
 * injected ExpiringEntryPolicy; any exception it throws propagates out of execute.
 */
package unnamed;

import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;

import javax.inject.Inject;

/** A hygiene step that runs the {@link ExpiringEntryPolicy} app cleanup. */
public class DataCleanupStep extends HygieneStep {
  private final ExpiringEntryPolicy cleanup;

  @Inject
  public DataCleanupStep(ExpiringEntryPolicy cleanup) {
    this.cleanup = cleanup;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    context.logger.i("Remove instant apps not seen within the cleanup TTL");
    cleanup.cleanup();
  }
}
