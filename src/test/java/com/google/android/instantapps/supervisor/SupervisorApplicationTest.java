package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest; the README's start command runs this test and reads what it prints. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorApplicationTest {

  @Test
  public void startsFromManifest() {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("started: " + app.getClass().getName() + " in " + app.getPackageName());
    assertTrue(app instanceof SupervisorApplication);
    assertEquals("com.google.android.instantapps.supervisor", app.getPackageName());
  }
}
