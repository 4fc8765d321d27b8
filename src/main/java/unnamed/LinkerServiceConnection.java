/*
 * Connection callback that, once the isolated service binds, copies the linker probe library into
 * the files directory and opens it and the crash file as descriptors. It then calls patchLibrary
 * over the binder. Each callback completes the shared future with one of four things: the
 * service's result, the exception text, a disconnect reason, or a "native crash" pair holding the
 * crash file's text. LinkerPatchingProbe waits on that future and owns the CrashFile this class
 * writes the descriptor into.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class LinkerServiceConnection implements ServiceConnection {
  final SettableFuture resultFuture;
  final LinkerPatchingProbe probe;
  final String libraryDir;
  final CrashFile crashFile;

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder binder){
    PatchingSmoketest patchingSmoketestProxy = null;
    try {
      // A null binder leaves the proxy null, so the later patchLibrary call throws and is reported
      // through the catch block.
      if (binder == null) {
        patchingSmoketestProxy = null;
      } else {
        // A binder from the same process returns its local implementation directly. Otherwise
        // calls go through a proxy that marshals them into transactions.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.PatchingSmoketestInterface");
        if (localInterface instanceof PatchingSmoketest) {
          patchingSmoketestProxy = (PatchingSmoketest)localInterface;
        } else {
          patchingSmoketestProxy = new PatchingSmoketestProxy(binder);
        }
      }
      File libraryFile = new File(this.libraryDir, "liblinker_probe.so");
      File localCopy = new File(this.probe.context.getFilesDir(), "liblinker_probe.so");
      // If the native library directory is already the files directory, the source and destination
      // are the same file. The copy is then skipped so the source is not deleted.
      if (!libraryFile.getAbsolutePath().equals(localCopy.getAbsolutePath())) {
        FileUtils.deleteExisting(localCopy);
        FileUtils.copyToFile(new FileInputStream(libraryFile), localCopy);
      }

      ParcelFileDescriptor libraryFd = ParcelFileDescriptor.open(localCopy, ParcelFileDescriptor.MODE_READ_ONLY);

      String absolutePath = localCopy.getAbsolutePath();

      CrashFile crashFile = this.crashFile;

      ParcelFileDescriptor pfd = crashFile.descriptor;

      // The crash descriptor is opened only once and kept on the CrashFile, so that
      // CrashFile.close can release it.
      if (pfd == null) {
        try {
          pfd = ParcelFileDescriptor.open(crashFile.crashFile, 671088640);
          crashFile.descriptor = pfd;
        } catch (IOException e) {
          LinkerPatchingProbe.logger.error(e, "Cannot open %s.", crashFile.crashFile);
          pfd = null;
        }
      }

      // The service's string array completes the future directly. A RemoteException or any other
      // failure goes to the catch block.
      this.resultFuture.set(patchingSmoketestProxy.patchLibrary(libraryFd, this.libraryDir, absolutePath, pfd));
    }
    catch (Exception exception) {
      LinkerPatchingProbe.logger.error(exception, "Encountered exception.");
      // When the crash file holds text, the result is the two-element array of "native crash" and
      // that text. Otherwise it is the exception's string alone.
      String crash = this.crashFile.readCrash();
      if (crash == null || crash.isEmpty()) {
        String message = exception.toString();
        String[] result = new String[1];
        result[0] = message;
        this.resultFuture.set(result);
        return;
      }
      String[] result = new String[2];
      result[0] = "native crash";
      result[1] = crash;
      this.resultFuture.set(result);
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName){
    LinkerPatchingProbe.logger.warn("IsolatedLinkerPatchingService disconnected unexpectedly.");
    // A disconnect checks the crash file the same way, giving either the crash pair or a single
    // reason string.
    String crash = this.crashFile.readCrash();
    if (crash == null || crash.isEmpty()) {
      this.resultFuture.set(new String[]{"disconnected unexpectedly"});
      return;
    }

    String[] result = new String[2];
    result[0] = "native crash";
    result[1] = crash;
    this.resultFuture.set(result);
  }

  public LinkerServiceConnection(LinkerPatchingProbe probe, String libraryDir, SettableFuture resultFuture, CrashFile crashFile) {
    this.probe = probe;
    this.libraryDir = libraryDir;
    this.resultFuture = resultFuture;
    this.crashFile = crashFile;
  }
}
