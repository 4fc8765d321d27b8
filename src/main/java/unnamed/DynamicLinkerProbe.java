/*
 * Smoke-test probe that runs a native dynamic-linker check on the app's native library directory
 * and reports the outcome as a ProbeResult. The check wrapper comes through a Lazy, so it is only
 * created when the probe runs. A null or empty array from the check gives error code 1. Otherwise
 * the code is 2, and the returned strings become the result's details.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.probe.probes.smoke.DynamicLinkerCheckWrapper;

import dagger.Lazy;

import java.util.Arrays;

public final class DynamicLinkerProbe implements SmokeTestProbe {
  private final Lazy dynamicLinkerCheck;
  private final Context context;

  @Override
  public final ProbeResult runProbe(ProbeSpec probeSpec) {
    // Accepts only specs whose durationMs is 3, which is the key this probe is registered under in
    // SmokeTestRegistry.
    Preconditions.checkArgument(probeSpec.durationMs == 3);

    String nativeDir = this.context.getApplicationInfo().nativeLibraryDir;

    DynamicLinkerCheckWrapper checkWrapper = (DynamicLinkerCheckWrapper)this.dynamicLinkerCheck.get();
    String[] checkResults = checkWrapper.nativeCheckDynamicLinker(nativeDir);

    ProbeResult.Builder probeBuilder = ProbeResult.DEFAULT_INSTANCE.createBuilder();
    if (checkResults == null || checkResults.length == 0) {
      // A builder that was already built must copy its instance before being changed, so that any
      // message it returned earlier stays untouched.
      if (probeBuilder.isBuilt) {
        probeBuilder.copyOnWriteInternal();
        probeBuilder.isBuilt = false;
      }

      ProbeResult result = (ProbeResult)probeBuilder.instance;
      result.errorCode = 1;
      result.sessionId |= 2;
    } else {
      if (probeBuilder.isBuilt) {
        probeBuilder.copyOnWriteInternal();
        probeBuilder.isBuilt = false;
      }

      ProbeResult result = (ProbeResult)probeBuilder.instance;
      result.errorCode = 2;
      result.sessionId |= 2;
      // Every string the native check returned is appended as a detail, in order.
      probeBuilder.addAllDetails(Arrays.asList(checkResults));
    }

    return (ProbeResult)probeBuilder.build();
  }

  @Injected
  public DynamicLinkerProbe(Context context, Lazy dynamicLinkerCheck) {
    this.context = context;
    this.dynamicLinkerCheck = dynamicLinkerCheck;
  }
}
