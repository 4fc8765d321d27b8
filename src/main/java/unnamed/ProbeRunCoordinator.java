/*
 * start hands runProbes to AsyncTask.execute, and because runProbes is synchronized, overlapping
 * starts on one instance run one after another. Each ProbeSpec in the stored request is either
 * skipped or run, and its ProbeState is loaded and updated. After the loop, all results go to
 * probeStore.logDeviceInfo in one message, and all states are committed through one editor. The
 * stored lastRunId lets a repeated run id skip probes whose stored status is not 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the probes from the stored run request, then logs their results and saves their per-probe
 * state in shared preferences.
 */
public final class ProbeRunCoordinator implements ProbeStarter {
   private static final Logger logger = new Logger("ProbeRunCoordinator");
   final ProbeConfigStore probeStore;
   final SmokeTestRegistry smokeTestRunner;
   private final SharedPreferences prefs;

   public final synchronized void runProbes() {
      ProbeStateList request = this.probeStore.loadTaskList();
      String runId = request.runId;
      // An empty run id means there is nothing to run, so nothing is logged and no state is saved.
      if (TextUtils.isEmpty(runId)) {
         return;
      }

      List results = new ArrayList<>();
      List states = new ArrayList<>();
      Iterator iterator = request.probeSpecs.iterator();
      while (iterator.hasNext()) {
         ProbeSpec spec = (ProbeSpec)iterator.next();
         ProbeType defaultType = ProbeType.UNKNOWN;
         // Type numbers that forNumber does not know map to UNKNOWN.
         ProbeType type = ProbeType.forNumber(spec.typeCode);
         if (type == null) {
            type = ProbeType.UNKNOWN;
         }

         // Ordinal 1 runs inline, and ordinal 2 is the type checked as SMOKE_TEST below. Case 2
         // has no break when flags bit 2 is clear, so it falls into default.
         switch (type.ordinal()) {
            case 1:
               break;
            case 2:
               if ((spec.flags & 2) != 0) {
                  break;
               }
            default: {
               // Specs of unknown type, and smoke tests without a sub ID, are recorded without running
               MessageBuilder skippedBuilder = ProbeResult.DEFAULT_INSTANCE.newBuilder();
               if (skippedBuilder.built) {
                  skippedBuilder.copyOnWrite();
                  skippedBuilder.built = false;
               }

               ProbeResult skipped = (ProbeResult)skippedBuilder.message;
               // Skipped specs get status 0 with the spec attached, but no ProbeState is loaded or
               // saved, so their stored lastRunId never changes.
               skipped.status = 0;
               int flags = skipped.flags |= 2;
               spec.getClass();
               skipped.spec = spec;
               skipped.flags = flags | 1;
               results.add((ProbeResult)skippedBuilder.build());
               continue;
            }
         }

         ProbeType stateType = ProbeType.forNumber(spec.typeCode);
         if (stateType == null) {
            stateType = ProbeType.UNKNOWN;
         }

         ProbeState probeState = ProbeState.load(stateType, spec.subId, this.prefs);
         int previousStatus = probeState.status;
         int newStatus = 1;
         // For example, with stored status 3, stored lastRunId "r1" and runId "r1", the probe is
         // skipped with no result and no saved state. A stored status of 1, or a different runId,
         // runs it again.
         if (previousStatus != 1 && NullSafe.equal(probeState.lastRunId, runId)) {
            continue;
         }

         // The run id is recorded before the probe runs, so the saved state ties this outcome to
         // this run.
         probeState.lastRunId = runId;
         ProbeType runType = ProbeType.forNumber(spec.typeCode);
         if (runType == null) {
            runType = ProbeType.UNKNOWN;
         }

         int ordinal = runType.ordinal();
         ProtoMessage result = null;
         runProbe: {
            MessageBuilder resultBuilder;
            switch (ordinal) {
               // This type gets a fixed result of status 1 with an empty detail. If building that
               // result throws, the result instead gets status 3, and flag bit 4 is set with the
               // stack trace as errorText.
               case 1: {
                  MessageBuilder pingBuilder = ProbeResult.DEFAULT_INSTANCE.newBuilder();
                  try {
                     if (pingBuilder.built) {
                        pingBuilder.copyOnWrite();
                        pingBuilder.built = false;
                     }

                     ProbeResult ping = (ProbeResult)pingBuilder.message;
                     ping.status = 1;
                     ping.flags |= 2;
                     pingBuilder.setDetail("");
                  } catch (Exception e) {
                     if (pingBuilder.built) {
                        pingBuilder.copyOnWrite();
                        pingBuilder.built = false;
                     }

                     ProbeResult failed = (ProbeResult)pingBuilder.message;
                     failed.status = 3;
                     failed.flags = 2 | failed.flags;
                     String trace = stackTraceOf(e);
                     if (pingBuilder.built) {
                        pingBuilder.copyOnWrite();
                        pingBuilder.built = false;
                     }

                     ProbeResult traced = (ProbeResult)pingBuilder.message;
                     trace.getClass();
                     traced.flags |= 4;
                     traced.errorText = trace;
                  }

                  ProtoMessage pingResult = (ProbeResult)pingBuilder.build();
                  // The builder returned by dynamicMethod(5) is merged from the built result, so
                  // the shared block below can attach the spec and set the state status.
                  resultBuilder = (MessageBuilder)pingResult.dynamicMethod(5);
                  resultBuilder.mergeFrom(pingResult);
                  break;
               }
               case 2:
                  try {
                     SmokeTestRegistry registry = this.smokeTestRunner;
                     ProbeType smokeType = ProbeType.forNumber(spec.typeCode);
                     if (smokeType == null) {
                        smokeType = ProbeType.UNKNOWN;
                     }

                     // A failed check throws into the catch below and becomes a status 3 result.
                     Checks.require(smokeType == ProbeType.SMOKE_TEST, "spec must be for a smoke test");
                     SmokeTest test = (SmokeTest)registry.tests.get(spec.subId);
                     // An unregistered sub ID gives a status 2 result; for example, sub ID 7
                     // yields the detail "Unknown smoke test sub ID=7".
                     if (test == null) {
                        SmokeTestRegistry.LOGGER.warn("Unknown smoke test ID=%d", spec.subId);
                     } else {
                        ProtoMessage testResult = test.run(spec);
                        MessageBuilder testBuilder = (MessageBuilder)testResult.dynamicMethod(5);
                        testBuilder.mergeFrom(testResult);
                        if (testBuilder.built) {
                           testBuilder.copyOnWrite();
                           testBuilder.built = false;
                        }

                        ProbeResult tagged = (ProbeResult)testBuilder.message;
                        ProbeResult defaultResult = ProbeResult.DEFAULT_INSTANCE;
                        spec.getClass();
                        tagged.spec = spec;
                        tagged.flags |= 1;
                        result = (ProbeResult)testBuilder.build();
                     }

                     if (result == null) {
                        MessageBuilder missingBuilder = ProbeResult.DEFAULT_INSTANCE.newBuilder();
                        if (missingBuilder.built) {
                           missingBuilder.copyOnWrite();
                           missingBuilder.built = false;
                        }

                        ProbeResult missing = (ProbeResult)missingBuilder.message;
                        missing.status = 2;
                        missing.flags |= 2;
                        int subId = spec.subId;
                        missingBuilder.setDetail(new StringBuilder(37).append("Unknown smoke test sub ID=").append(subId).toString());
                        result = (ProbeResult)missingBuilder.build();
                     }
                  } catch (Exception e) {
                     MessageBuilder errorBuilder = ProbeResult.DEFAULT_INSTANCE.newBuilder();
                     if (errorBuilder.built) {
                        errorBuilder.copyOnWrite();
                        errorBuilder.built = false;
                     }

                     ProbeResult failed = (ProbeResult)errorBuilder.message;
                     failed.status = 3;
                     failed.flags = 2 | failed.flags;
                     String trace = stackTraceOf(e);
                     if (errorBuilder.built) {
                        errorBuilder.copyOnWrite();
                        errorBuilder.built = false;
                     }

                     ProbeResult traced = (ProbeResult)errorBuilder.message;
                     trace.getClass();
                     traced.flags |= 4;
                     traced.errorText = trace;
                     result = (ProbeResult)errorBuilder.build();
                  }

                  resultBuilder = (MessageBuilder)result.dynamicMethod(5);
                  resultBuilder.mergeFrom(result);
                  break;
               // Marks the state with status 3 and leaves the labeled block, so no result is
               // added, but the state is still saved.
               default: {
                  ProbeType requestedType = ProbeType.forNumber(spec.typeCode);
                  if (requestedType == null) {
                     requestedType = ProbeType.UNKNOWN;
                  }

                  logger.warn("Unknown probe ID requested: %s, skipping", requestedType);
                  probeState.status = 3;
                  break runProbe;
               }
            }

            if (resultBuilder != null) {
               if (resultBuilder.built) {
                  resultBuilder.copyOnWrite();
                  resultBuilder.built = false;
               }

               ProbeResult finished = (ProbeResult)resultBuilder.message;
               spec.getClass();
               finished.spec = spec;
               finished.flags |= 1;
               // If the status maps to 0, the state keeps status 1; any other mapped value becomes
               // the state status. For example, a result status of 3 that maps to 3 stores 3,
               // which makes a rerun with the same run id skip this probe.
               int resultStatus = ProbeResultStatus.fromNumber(((ProbeResult)resultBuilder.build()).status);
               if (resultStatus != 0) {
                  newStatus = resultStatus;
               }

               probeState.status = newStatus;
            }

            // The result is rebuilt so that the logged copy includes the spec and its presence
            // bit.
            result = (ProbeResult)resultBuilder.build();
         }

         if (result != null) {
            results.add(result);
         }

         states.add(probeState);
      }

      // Results are logged even when every entry was skipped.
      if (!results.isEmpty()) {
         MessageBuilder resultsBuilder = ProbeResults.DEFAULT_INSTANCE.newBuilder();
         if (resultsBuilder.built) {
            resultsBuilder.copyOnWrite();
            resultsBuilder.built = false;
         }

         ProbeResults allResults = (ProbeResults)resultsBuilder.message;
         ProtoList resultList = allResults.results;
         // The result list is copied first if it cannot be modified, so addAll does not fail.
         if (!resultList.isModifiable()) {
            allResults.results = ProtoMessage.mutableCopy(resultList);
         }

         ProtoCollections.addAll(results, allResults.results);
         ProbeResults builtResults = (ProbeResults)resultsBuilder.build();
         this.probeStore.logDeviceInfo(builtResults);
      }

      if (!states.isEmpty()) {
         SharedPreferences.Editor editor = this.prefs.edit();
         int size = states.size();
         for (int i = 0; i < size; i++) {
            ((ProbeState)states.get(i)).save(editor);
         }

         // commit writes synchronously, which is acceptable here because runProbes runs off the
         // main thread when called through start.
         editor.commit();
      }
   }

   @Inject
   public ProbeRunCoordinator(Context context, ProbeConfigStore probeStore, SmokeTestRegistry smokeTestRunner) {
      this.probeStore = probeStore;
      this.smokeTestRunner = smokeTestRunner;
      // Mode 0 is Context.MODE_PRIVATE.
      this.prefs = context.getSharedPreferences("ProbeRunCoordinatorSimple.ProbesState", 0);
   }

   /**
    * Renders the exception's full stack trace into a String so it can be stored as a result's
    * errorText.
    */
   private static String stackTraceOf(Exception exception) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      exception.printStackTrace(printWriter);
      return stringWriter.toString();
   }

   /**
    * Returns at once; the probes run later on AsyncTask's executor.
    */
   @Override
   public final void start() {
      AsyncTask.execute(() -> {
         this.runProbes();
      });
   }
}
