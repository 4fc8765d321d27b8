/*
 * Runs the supervisor's log upload end to end against a local HttpServer. The flag file naming the
 * server is written before the lazily created application starts. Events are logged first with
 * scheduling off, then with it on. Each flush starts LogFlushTaskService with the intent saved in
 * the single scheduled alarm, then waits for the service to stop itself. The bodies the server
 * keeps are decoded back into event types and compared with what was logged; finally the
 * WorkManager log-flush work is enqueued through the component's scheduler and polled until it
 * leaves RUNNING.
 */
package com.google.android.instantapps.supervisor.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import com.google.android.instantapps.supervisor.DaggerSupervisorAppComponent;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.wh.proto.nano.WhProto;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.WorkInfo;
import unnamed.WorkManagerCentralScheduler;

/**
 * With the flag on, a logged event schedules the flush task; the task, started by the alarm's
 * intent, sends the events logged before it, in order, to the log server that the flag names, and
 * unschedules. With the server down the events stay for the next flush. The log flush work that the
 * WorkManager scheduler enqueues runs its worker too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LogFlushTaskServiceJobTest {
  /**
   * Event types from here up are the test's own. receivedTypes drops anything lower, so events the
   * app logs by itself do not disturb the comparisons.
   */
  private static final int FIRST = 100000;

  /**
   * The server's handler thread appends while the test thread reads and clears, hence a concurrent
   * list.
   */
  private final List<byte[]> received = new CopyOnWriteArrayList<>();
  private AlarmManager alarms;

  @Test
  public void loggedEventsReachTheLogServerInOrder() throws Exception {
    // Port 0 lets the system choose a free port. The port is read back so the server can be
    // restarted on the same one later, since the URL in the flag is read only once, when the app
    // starts.
    HttpServer server = serve(0);
    int port = server.getAddress().getPort();
    // The flags as a Phenotype sync commits them. The app reads its log server once, at its start,
    // so that flag is in the app's data before the app starts. Scheduling is off by default.
    Path prefs = RuntimeEnvironment.getTempDirectory()
        .createIfNotExists("com.google.android.instantapps.supervisor-dataDir").resolve("shared_prefs");
    // With @LazyApplication the application is only created by getApplication below, so this file
    // is already in place when the app first reads it.
    Files.createDirectories(prefs);
    Files.writeString(prefs.resolve("phenotypeConfigurations.xml"), "<map><string name="
        + "\"Logging__odyssey_server_url\">http://127.0.0.1:" + port + "/log</string></map>");
    Context app = RuntimeEnvironment.getApplication();
    alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    SharedPreferences flags = app.getSharedPreferences("phenotypeConfigurations", 0);
    BaseLoggingContext logging =
        ((AppComponent) SupervisorComponentHolder.getComponent(app)).getBaseLoggingContext();
    // Logged while scheduling is off, so no alarm is set. The event is still kept, since the first
    // flush is expected to deliver FIRST through FIRST + 999.
    logging.logEvent(new LogEvent.Builder(FIRST).build());
    assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());

    // commit writes synchronously, so the very next logEvent already sees scheduling enabled.
    flags.edit().putBoolean("Logging__should_schedule_log_flush", true).commit();
    for (int i = 1; i < 1000; i++) {
      logging.logEvent(new LogEvent.Builder(FIRST + i).build());
    }
    // runScheduledFlush requires exactly one alarm, so the 999 events must have scheduled the
    // flush only once.
    runScheduledFlush();
    assertEquals(range(FIRST, 1000), receivedTypes());
    assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());

    // Server down: the events are kept and go with the next flush.
    server.stop(0);
    received.clear();
    for (int i = 1000; i < 1003; i++) {
      logging.logEvent(new LogEvent.Builder(FIRST + i).build());
    }
    // With the server down, the flush must still find one alarm and stop itself, and nothing is
    // received.
    runScheduledFlush();
    // Same port, so the URL the app already read from the flag reaches the new server.
    server = serve(port);
    logging.logEvent(new LogEvent.Builder(FIRST + 1003).build());
    runScheduledFlush();
    // The three events kept from the failed flush arrive first, in order, followed by the one
    // logged after the restart.
    assertEquals(range(FIRST + 1000, 4), receivedTypes());
    server.stop(0);

    // The work as LogFlushCallback enqueues it, run by WorkManager through the app's worker map.
    Field field = DaggerSupervisorAppComponent.class.getDeclaredField("workManagerCentralSchedulerProvider");
    field.setAccessible(true);
    WorkManagerCentralScheduler scheduler = (WorkManagerCentralScheduler)
        ((Provider) field.get(SupervisorComponentHolder.getComponent(app))).get();
    scheduler.workManager.enqueueUnique("supervisorLogFlush", scheduler.createLogFlushWork());
    // Advances the main looper's clock by a day and runs whatever becomes due along the way.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
    int state = WorkInfo.RUNNING;
    // Polls up to 100 times at 50 ms, about 5 s, idling the main looper on each pass. state starts
    // as RUNNING only to enter the loop; a worker still running at the end fails the assertion
    // below.
    for (int i = 0; i < 100 && state == WorkInfo.RUNNING; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      // Reads the state of the first WorkInfo tagged LogFlushWorker.
      state = ((List<WorkInfo>) scheduler.workManager.getWorkInfosByTag("LogFlushWorker").get()).get(0).state;
    }
    assertEquals(WorkInfo.SUCCEEDED, state);
  }

  /** A log server on 127.0.0.1 that keeps each request's body and answers 200. */
  private HttpServer serve(int port) throws Exception {
    // A backlog of 0 lets the system use its default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/log", exchange -> {
      received.add(exchange.getRequestBody().readAllBytes());
      // A length of -1 sends the 200 with no response body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    return server;
  }

  /** Starts the service with the intent of the one scheduled alarm and waits for it to stop. */
  private void runScheduledFlush() throws Exception {
    // Exactly one alarm must be pending. The service is started with the intent saved in that
    // alarm's PendingIntent, so the test exercises the intent the app itself scheduled.
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    LogFlushTaskService service = Robolectric.buildService(LogFlushTaskService.class,
        shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent())
        .create().startCommand(0, 1).get();
    // Polls up to 200 times at 50 ms, about 10 s. A service that never calls stopSelf fails the
    // assertion below.
    for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
      Thread.sleep(50);
    }
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  /** The types of the test's events in the bodies received, in the order they came. */
  private List<Integer> receivedTypes() throws Exception {
    List<Integer> types = new ArrayList<>();
    for (byte[] body : received) {
      // Each body holds one event per line, and the event is the Base64 text after the last tab.
      // With no tab, lastIndexOf gives -1 and substring starts at 0, so the whole line is used.
      for (String line : new String(body, StandardCharsets.UTF_8).split("\n")) {
        String event = line.substring(line.lastIndexOf('\t') + 1);
        Integer type = MessageNano.mergeFrom(
            new WhProto.WhLogEvent(), Base64.getDecoder().decode(event)).eventType;
        // A null type, or one below FIRST, is skipped.
        if (type != null && type >= FIRST) {
          types.add(type);
        }
      }
    }
    return types;
  }

  /**
   * For example, range(FIRST + 1000, 4) gives 101000, 101001, 101002 and 101003.
   */
  private static List<Integer> range(int from, int count) {
    List<Integer> list = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      list.add(from + i);
    }
    return list;
  }
}
