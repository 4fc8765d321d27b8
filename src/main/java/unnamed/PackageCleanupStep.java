/*
 * Runs as one hygiene step: it logs its purpose to the hygiene context's logger, then calls the
 * injected UninstalledPackageCleanup. Any exception from the cleanup propagates out of execute.
 */
package unnamed;

import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;

import javax.inject.Inject;

/** A hygiene step that runs the {@link UninstalledPackageCleanup} app cleanup. */
public class PackageCleanupStep extends HygieneStep {
  private final UninstalledPackageCleanup cleanup;

  @Inject
  public PackageCleanupStep(UninstalledPackageCleanup cleanup) {
    this.cleanup = cleanup;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    context.logger.i("Remove instant apps whose package is now installed");
    cleanup.cleanup();
  }
}
