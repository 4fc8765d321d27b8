package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.WorkInfo;
import unnamed.WorkManagerImpl;

/** J13: BOOT_COMPLETED runs the scheduled hygiene, which enqueues the periodic hygiene work. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverJobTest {

  @Test
  public void bootEnqueuesPeriodicHygiene() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    List<WorkInfo> infos =
        (List<WorkInfo>) WorkManagerImpl.getInstance(app).getWorkInfosByTag("periodicHygiene").get();
    assertEquals(1, infos.size());
    assertEquals(WorkInfo.ENQUEUED, infos.get(0).state);
  }
}
