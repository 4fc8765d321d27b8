package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J15: register-and-sync registers with Phenotype and asks for a sync. The Phenotype stand-in has
 * no server and fails the sync, so no configurations are committed and no "FlagsSynced" marker
 * is written.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentUpdateServiceJobTest {

  @Test
  public void registerAndSyncHandsOffToPhenotype() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, ExperimentUpdateService.class)
        .setAction("com.google.android.instantapps.REGISTER_AND_SYNC_PHENOTYPE");
    Robolectric.buildService(ExperimentUpdateService.class, intent).create().startCommand(0, 1);
    SharedPreferences registrations = app.getSharedPreferences("phenotype_registrations", 0);
    String key = "com.google.android.instantapps:logSources";
    for (int i = 0; i < 50 && !registrations.contains(key); i++) {
      Thread.sleep(100);
    }
    assertEquals("WESTINGHOUSE,WESTINGHOUSE_COUNTERS", registrations.getString(key, null));
    assertFalse(new File(app.getFilesDir(), "FlagsSynced").exists());
  }
}
