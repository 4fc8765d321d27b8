/*
 * Drives ShadowActivityMapper with a stub transparency checker and checks which placeholder
 * activity class each app component gets. Slots are held per package. Once all 30 regular slots
 * are taken, the least recently used other package loses every slot it holds, and its persistent
 * ids are gone. A second mapper on the same context returns the same slot, so the mapping outlives
 * any one mapper instance.
 */
package com.google.android.instantapps.supervisor.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.common.TransparentActivityChecker;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** App activities are hosted in 30 ShadowActivity slots (15 transparent), kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class ShadowActivityMapperTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * The checker gives every component the same transparency answer, so one mapper uses only
   * regular slots or only transparent ones.
   */
  private ShadowActivityMapper mapper(boolean transparent) {
    return new ShadowActivityMapper(context, new TransparentActivityChecker() {
      @Override public boolean isTransparent(int uid, ComponentName component) { return transparent; }
      @Override public LoggingContext getAppLoggingContext(int uid) { return null; }
    });
  }

  @Test
  public void slotKeptAcrossRestartAndFullSlotsEvictOtherPackage() {
    ComponentName main = new ComponentName("a.app", "a.app.Main");
    Class<?> slot = mapper(false).getActivity(1, main);
    assertTrue(ShadowActivity.class.isAssignableFrom(slot));
    ShadowActivityMapper mapper = mapper(false);
    assertEquals(slot, mapper.getActivity(1, main));
    // Main plus A1 to A29 make 30 components, which fills every regular slot with a.app.
    for (int i = 1; i < 30; i++) {
      assertNotNull(mapper.getActivity(1, new ComponentName("a.app", "a.app.A" + i)));
    }
    Class<?> other = mapper.getActivity(2, new ComponentName("b.app", "b.app.Main"));
    assertNotNull(other); // a.app, least recently used, was evicted
    assertNull(mapper.getPersistentIdsForPackageName("a.app"));
    // B1 to B29 plus b.app.Main fill all 30 slots with b.app, so the next b.app component has no
    // other package to evict and gets null.
    for (int i = 1; i < 30; i++) {
      mapper.getActivity(2, new ComponentName("b.app", "b.app.B" + i));
    }
    assertNull(mapper.getActivity(2, new ComponentName("b.app", "b.app.Extra")));
  }

  @Test
  public void evictionThatFreesOnlyTheOtherKindEvictsTheNextPackage() {
    ShadowActivityMapper mapper = new ShadowActivityMapper(context, new TransparentActivityChecker() {
      @Override public boolean isTransparent(int uid, ComponentName component) { return component.getPackageName().equals("a.app"); }
      @Override public LoggingContext getAppLoggingContext(int uid) { return null; }
    });
    // a.app, least recently used, holds only a transparent slot; b.app holds all 30 regular slots.
    assertNotNull(mapper.getActivity(1, new ComponentName("a.app", "a.app.Dialog")));
    // Advancing the clock between packages keeps their last-use times apart, so the
    // least-recently-used order is a.app first, then b.app.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    for (int i = 0; i < 30; i++) {
      assertNotNull(mapper.getActivity(2, new ComponentName("b.app", "b.app.B" + i)));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    // Evicting a.app frees only a transparent slot, which a regular component cannot use, so the
    // mapper goes on to evict b.app to place c.app.
    assertNotNull(mapper.getActivity(3, new ComponentName("c.app", "c.app.Main")));
    assertNull(mapper.getPersistentIdsForPackageName("b.app"));
  }

  @Test
  public void transparentActivitiesUseTransparentSlots() {
    Class<?> slot = mapper(true).getActivity(1, new ComponentName("a.app", "a.app.Dialog"));
    assertTrue(TransparentShadowActivity.class.isAssignableFrom(slot));
  }
}
