/*
 * Builds a BaseLoggingContextImpl whose event logger only appends each WhLogEvent to a list, with
 * a fixed clock, fixed suppliers and a flush scheduler that counts requests. It then logs four
 * flags and compares clientId and parentClientId across them. Events of the root context follow
 * each other in one chain, while a child context and a context resumed from a bundle both branch
 * from the root's latest event.
 */
package com.google.android.instantapps.common.logging.odyssey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;
import com.google.android.instantapps.common.Clock;
import com.google.android.wh.proto.nano.WhProto;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging: each event names the previous event of its chain as parent; children continue it. */
@RunWith(RobolectricTestRunner.class)
public class BaseLoggingContextImplTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<WhProto.WhLogEvent> events = new ArrayList<>();
  /**
   * Counts ensureFlushScheduled calls; four logged events are expected to give four.
   */
  private int flushSchedules;

  private BaseLoggingContextImpl newContext() {
    EventLogger logger = new EventLogger(context, "", null, "", 0, "", "", "",
        new com.google.android.play.analytics.PlayEventLogger.Configuration(), null, null, 0) {
      @Override
      void logEvent(WhProto.WhLogEvent event, long eventTime) {
        events.add(event);
      }
    };
    EventLoggerManager manager =
        new EventLoggerManager(null, null, null, null, null, null, null, null, null, null, null) {
          @Override
          synchronized EventLogger getEventLogger() {
            return logger;
          }
        };
    Clock clock = new Clock() {
      @Override
      public long currentTimeMillis() {
        return 1000L;
      }
    };
    // Runnable::run does the logging on the calling thread, so each event is in the list when
    // setFlag returns. The suppliers giving 3 and 42 reappear as the userType and
    // supervisorVersionCode dimensions.
    return new BaseLoggingContextImpl(context, clock, Runnable::run, null, () -> manager,
        new EventIdGenerator(context), false, () -> false, () -> 3, null, () -> 42, () -> 7,
        new LogFlushScheduler() {
          @Override
          public void cancelScheduledFlush() {}

          @Override
          public void ensureFlushScheduled() {
            flushSchedules++;
          }
        });
  }

  @Test
  public void chainsEvents() {
    BaseLoggingContextImpl root = newContext();
    root.setFlag(10);
    root.setFlag(11);
    // The child's event is third and names the root's second event as parent.
    root.child().setFlag(12);
    Bundle bundle = new Bundle();
    // The bundle carries the root's place in its chain, so the event logged through withBundle
    // also names the second event as parent, not the child's.
    root.putExtras(bundle);
    root.withBundle(bundle).setFlag(13);

    assertNull(events.get(0).parentClientId);
    assertEquals(events.get(0).clientId, events.get(1).parentClientId);
    assertEquals(events.get(1).clientId, events.get(2).parentClientId);
    assertEquals(events.get(1).clientId, events.get(3).parentClientId);
    assertEquals(Integer.valueOf(13), events.get(3).eventType);
    assertEquals(Integer.valueOf(42), events.get(3).dimensions.supervisorVersionCode);
    assertEquals(Integer.valueOf(3), events.get(0).dimensions.userType);
    assertEquals(4, flushSchedules);
  }
}
