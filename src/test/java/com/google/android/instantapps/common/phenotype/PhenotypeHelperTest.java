/*
 * Runs PhenotypeHelper.registerPhenotype against a PhenotypeApi and a flag updater that only
 * record each call as a string. With status 0, a first run calls registerSync, passes the returned
 * Configurations to commitConfigurations and leaves the marker that hasFlagsSynced reads, so later
 * runs only call register. With a non-zero status nothing is committed and no marker is left, so
 * the next run syncs again.
 */
package com.google.android.instantapps.common.phenotype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.usercontext.UserContext;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flags are synced and committed until the marker file exists; afterwards only registered. */
@RunWith(RobolectricTestRunner.class)
public class PhenotypeHelperTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<String> calls = new ArrayList<>();
  /**
   * Status returned by the faked sync; each test sets it before calling registerPhenotype.
   */
  private Status syncStatus = new Status(0);

  private final PhenotypeApi api = new PhenotypeApi() {
    @Override
    public PendingResult<ConfigurationsResult> registerSync(GoogleApiClient c, String pkg, int v,
        String[] sources, byte[] params, String user, String token) {
      calls.add("sync " + pkg + " " + Arrays.toString(sources) + " '" + user + "'");
      Configurations configs = new Configurations("snap", "server", null, false);
      // The pending result is already complete when returned, so the calls are recorded before
      // registerPhenotype returns.
      return PendingResults.immediatePendingResult(new ConfigurationsResult() {
        @Override public Status getStatus() { return syncStatus; }
        @Override public Configurations getConfigurations() { return configs; }
      });
    }

    @Override
    public PendingResult<Status> register(
        GoogleApiClient c, String pkg, int v, String[] sources, byte[] params) {
      calls.add("register " + pkg);
      return PendingResults.immediatePendingResult(new Status(0));
    }

    @Override
    public PendingResult<ExperimentTokensResult> getExperiments(GoogleApiClient c, String pkg) {
      // Fails the test if the helper asks for experiment tokens.
      throw new AssertionError();
    }
  };

  /**
   * The proxy handler returns null for every BaseLoggingContext method and records nothing.
   */
  private final PhenotypeHelper helper = new PhenotypeHelper(context,
      (BaseLoggingContext) Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {BaseLoggingContext.class}, (p, m, a) -> null),
      api, new UserContext(),
      new InstantAppFlagUpdater(context, null, null, null) {
        // Records the snapshot token without calling the parent implementation, so no flags are
        // written.
        @Override
        public void commitConfigurations(Configurations configurations) {
          calls.add("commit " + configurations.snapshotToken);
        }
      }, "com.google.android.instantapps");

  @Test
  public void syncsAndCommitsOnceThenOnlyRegisters() {
    helper.registerPhenotype();
    assertTrue(PhenotypeHelper.hasFlagsSynced(context));
    helper.registerPhenotype();
    // Only three entries: the second run registered without a second sync or commit.
    assertEquals(Arrays.asList(
        "sync com.google.android.instantapps [WESTINGHOUSE, WESTINGHOUSE_COUNTERS] ''",
        "commit snap", "register com.google.android.instantapps"), calls);
  }

  @Test
  public void failedSyncLeavesNoMarkerSoTheNextRunSyncsAgain() {
    // Status 17 makes the first sync fail, so that run records no commit.
    syncStatus = new Status(17);
    helper.registerPhenotype();
    assertFalse(PhenotypeHelper.hasFlagsSynced(context));
    syncStatus = new Status(0);
    helper.registerPhenotype();
    // The calls were sync, sync, commit: only the second run committed.
    assertEquals(3, calls.size());
    assertEquals("commit snap", calls.get(2));
  }
}
