/*
 * Adds one process record through the component's ProcessRecordManagerImpl, installs a Play
 * services package, creates DebugService and calls dump with a string-backed writer. The test
 * expects a RuntimeException whose top stack frame is in LibraryLoader. It also checks that what
 * dump wrote before the exception begins with the record's line.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import com.google.android.instantapps.supervisor.process.ServiceController;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.CloseableGroup;
import unnamed.SupervisorComponentHolder;

/**
 * Dumpsys of the debug service writes the running process records, then hands over to the
 * native syscall library. That library (libsyscall) is a host piece absent here: its load throws,
 * and dump does not catch it, so the sections after it (phenotype prefs, sandbox) are not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugServiceJobTest {

  @Test
  public void dumpWritesProcessRecordsUpToNativeDump() {
    Application app = RuntimeEnvironment.getApplication();
    // Play services is on the device (the syscall service reads its directories).
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    gms.applicationInfo = new ApplicationInfo();
    gms.applicationInfo.packageName = gms.packageName;
    // dataDir points at a directory the app creates, and the device-protected dir reuses it, so
    // both name an existing path.
    gms.applicationInfo.dataDir = app.getDir("gms", 0).getPath();
    gms.applicationInfo.deviceProtectedDataDir = gms.applicationInfo.dataDir;
    shadowOf(app.getPackageManager()).installPackage(gms);
    // Stop and unbind requests are ignored, so the record needs no bound service; its connection
    // and logging context are passed as null.
    ServiceController isolatedSide = new ServiceController() {
      @Override public void requestStopService(Intent intent) {}

      @Override public void requestUnbindService(IBinder binder) {}
    };
    ((ProcessRecordManagerImpl) ((AppComponent) SupervisorComponentHolder.getComponent(app))
        .processRecordManagerProvider.get()).createProcessRecord(CloseableGroup.of(), 10042, null,
            Object.class, "com.example.instantapp", null, isolatedSide, null, null);
    // create runs onCreate, so the service is set up before dump is called.
    DebugService service = Robolectric.buildService(DebugService.class).create().get();
    // StringWriter keeps what dump wrote before throwing, so the output can be read after
    // assertThrows.
    StringWriter out = new StringWriter();
    RuntimeException nativeMissing = assertThrows(RuntimeException.class,
        () -> service.dump(new FileDescriptor(), new PrintWriter(out, true), new String[0]));
    // Comparing the top frame's file name, without its extension, ties the exception to
    // LibraryLoader rather than to any other RuntimeException.
    assertEquals("LibraryLoader", nativeMissing.getStackTrace()[0].getFileName().replace(".java", ""));
    // The first line has the form ProcessRecord, package, uid=; 10042 comes from the
    // createProcessRecord call above.
    assertTrue(out.toString().startsWith("ProcessRecord com.example.instantapp uid=10042\n"));
  }
}
