/*
 * Feeds LowMemoryProcessManager.applyLowMemoryPolicy three proxied process records and a queue of
 * memory entries ordered big, mid, small, with a total of 1000 and a chosen free amount. Every
 * record is alive and only big is in the foreground. kill just records the name, so the test reads
 * which processes the policy killed.
 */
package com.google.android.instantapps.supervisor.memory;

import static org.junit.Assert.assertEquals;

import android.os.Debug;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ProcessMemoryEntry;

/** Low memory: the largest instant-app process not in the foreground is killed. */
@RunWith(RobolectricTestRunner.class)
public class LowMemoryProcessManagerTest {
  private final List<String> killed = new ArrayList<>();

  /**
   * Dynamic proxy: isAlive is always true, isForeground returns the given flag and kill appends
   * the name. Every other method returns null.
   */
  private ProcessRecord record(String name, boolean foreground) {
    return (ProcessRecord) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ProcessRecord.class}, (p, m, a) -> {
          switch (m.getName()) {
            case "isAlive": return true;
            case "isForeground": return foreground;
            case "kill": killed.add(name); return null;
            default: return null;
          }
        });
  }

  private void run(long memFree) {
    List<ProcessRecord> records = Arrays.asList(record("big", true), record("mid", false),
        record("small", false));
    String[] names = {"big", "mid", "small"};
    ProcessRecordManager manager = (ProcessRecordManager) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {ProcessRecordManager.class},
        (p, m, a) -> m.getName().equals("findRecordByName")
            ? records.get(Arrays.asList(names).indexOf(a[0])) : null);
    // Ordered by position in names, so the head is big, then mid, then small.
    PriorityQueue<ProcessMemoryEntry> topN = new PriorityQueue<>(
        (x, y) -> Arrays.asList(names).indexOf(x.processName)
            - Arrays.asList(names).indexOf(y.processName));
    for (String name : names) {
      topN.add(new ProcessMemoryEntry(name, null, new Debug.MemoryInfo()));
    }
    // The tests put the boundary at 100 free out of 1000: 99 kills a process, 100 does not.
    new LowMemoryProcessManager(null, () -> true, () -> 10, null, null)
        .applyLowMemoryPolicy(manager, topN, new ProcMeminfoReader$ProcMeminfo(1000, memFree));
  }

  @Test
  public void killsLargestBackgroundProcessBelowThreshold() {
    run(99);
    // big is in the foreground and is passed over. mid, next in the queue, is killed, and small is
    // left alone.
    assertEquals(Arrays.asList("mid"), killed);
  }

  @Test
  public void killsNothingAtThreshold() {
    run(100);
    assertEquals(0, killed.size());
  }
}
