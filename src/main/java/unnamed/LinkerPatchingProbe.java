/*
 * Smoke-test probe that binds an isolated service, has it patch the linker probe library, and
 * waits up to ten seconds for a string array of details. A CrashFile in the app's files directory
 * gives the service's native crash handler a place to write. LinkerServiceConnection reads that
 * text if the call fails. An empty array gives error code 1. Any other array, null included, gives
 * code 2 and is copied into the result, and it is logged when the mapped status is 3. The crash
 * file is deleted when the try-with-resources block ends.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.IsolatedLinkerPatchingService;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class LinkerPatchingProbe implements SmokeTestProbe {
  public final Context context;
  public static final Logger logger = new Logger("LinkerPatchingProbe");

  @Override
  public final ProbeResult runProbe(ProbeSpec probeSpec){
    // Accepts only specs whose durationMs is 4, which is this probe's key in SmokeTestRegistry.
    Preconditions.checkArgument(probeSpec.durationMs == 4);

    // Must run off the main thread, because it blocks on the future for up to ten seconds.
    Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper());

    File crashFile = new File(this.context.getFilesDir(), "linker_probe_crash.txt");

    // Constructing the CrashFile deletes any earlier crash file. Closing it at the end releases
    // its descriptor and deletes this run's file.
    try (CrashFile crash = new CrashFile(crashFile)) {
      String libraryDir = this.context.getApplicationInfo().nativeLibraryDir;

      SettableFuture future = SettableFuture.create();
      LinkerServiceConnection connection = new unnamed.LinkerServiceConnection(this, libraryDir, future, crash);
      Context context = this.context;
      Intent intent = new Intent(context, IsolatedLinkerPatchingService.class);
      // When binding fails, no connection callback will complete the future, so it is completed
      // here with a single reason string.
      if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        logger.warn("Failed to bind service.");
        future.set(new String[]{"bindService failed"});
      }
      String[] details;
      String message;
      try {
        // Waits at most 10 seconds. A timeout or any other failure is caught below and turned into
        // a one-element array holding the exception text.
        details = (String[]) FutureUtils.getChecked(future, Exception.class, 10L, TimeUnit.SECONDS);
      } catch (Exception exception) {
        logger.error(exception, "Encountered exception while getting a future.");
        String[] exceptionDetails = new String[1];
        message = exception.toString();
        details = exceptionDetails;
        details[0] = message;
      }
      // The service is unbound after the wait, whether the future succeeded or failed.
      this.context.unbindService(connection);

      ProbeResult.Builder builder = ProbeResult.DEFAULT_INSTANCE.createBuilder();
      message = "Failure: %s";
      // Compares against an empty array. No details give value 2 and errorCode 1, while one detail
      // gives value 3 and errorCode 2. A null details array is not equal to an empty one, so it
      // also ends with errorCode 2.
      int value = !Arrays.equals(details, new String[0]) ? 3 : 2;

      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      ProbeResult runResult = (ProbeResult) builder.instance;
      runResult.errorCode = value - 1;
      runResult.sessionId |= 2;

      // A null array adds no details but still counts as errorCode 2.
      if (details != null) {
        builder.addAllDetails(Arrays.asList(details));
      }

      // The warning is only logged when ProbeStatusMapper maps the stored errorCode to 3.
      int status = ProbeStatusMapper.forNumber(((ProbeResult) builder.instance).errorCode);
      if (status == 3) {
        String[] args = new String[1];
        args[0] = Arrays.toString(details);
        logger.warn(message, args);
      }
      return (ProbeResult) builder.build();
    }
  }

  @Injected
  public LinkerPatchingProbe(Context context) {
    this.context = context;
  }
}
