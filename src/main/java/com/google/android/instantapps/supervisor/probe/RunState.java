package com.google.android.instantapps.supervisor.probe;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.wh.proto.nano.TaskResult;

/**
 * Persistent run state of a probe. All preference keys are derived from the probe ID and
 * sub-ID.
 */
class RunState {
    private static final Logger logger = new Logger("ProbeRunState");
    public int probeId;
    public int probeSubId;
    public String token;
    public int result;

    private RunState() {
    }

    /**
     * @param probeId          Probe ID.
     * @param probeSubId       Probe sub-ID, or zero for probes without sub-IDs
     * @param sharedPreferences Corresponding SharedPreferences for storing probe metrics and state.
     * @return an up to date represenation (at the time of calling) of the current state of the
     *         probe.
     */
    public static RunState getOrCreateForProbeId(int probeId, int probeSubId,
            SharedPreferences sharedPreferences) {
        RunState runState;
        if (sharedPreferences.contains(getProbeIdKey(probeId, probeSubId))) {
            String tokenKey = getTokenKey(probeId, probeSubId);
            String resultKey = getResultKey(probeId, probeSubId);

            // An existing presence key means the token and result must also be stored; a partial
            // entry fails here.
            Preconditions.checkState(sharedPreferences.contains(tokenKey));
            String token = Preconditions.checkNotNull(sharedPreferences.getString(tokenKey, null));

            Preconditions.checkState(sharedPreferences.contains(resultKey));
            int result = sharedPreferences.getInt(resultKey, 0);

            runState = new RunState();
            runState.probeId = probeId;
            runState.probeSubId = probeSubId;
            runState.result = result;
            runState.token = token;
        } else {
            runState = new RunState();
            runState.probeId = probeId;
            runState.probeSubId = probeSubId;
            // A result of 0 makes checkProbe select the probe on its first run.
            runState.result = 0;
            // Placeholder token until the probe first runs.
            runState.token = "RunState.EMPTY_TOKEN";
            SharedPreferences.Editor editor = sharedPreferences.edit();
            runState.writeState(editor);
            // A failed commit is only logged; the returned state is still used and is written
            // again after the probe runs.
            if (!editor.commit()) {
                logger.d("editor.commit failed for new RunState: " + runState);
            }
        }
        return runState;
    }

    public static String getProbeIdKey(int probeId, int probeSubId) {
        // Sub-ID 0 drops the suffix: probe 1 with sub-ID 0 gives "1"; probe 2 with sub-ID 5 gives
        // "2:5", plus "2:5_token" and "2:5_result".
        return probeSubId == 0 ? String.valueOf(probeId) : probeId + ":" + probeSubId;
    }

    public static String getTokenKey(int probeId, int probeSubId) {
        return getProbeIdKey(probeId, probeSubId) + "_token";
    }

    public static String getResultKey(int probeId, int probeSubId) {
        return getProbeIdKey(probeId, probeSubId) + "_result";
    }

    void writeState(SharedPreferences.Editor editor) {
        // Only stages the three values; the caller must commit the editor.
        editor.putBoolean(getProbeIdKey(probeId, probeSubId), true);
        editor.putString(getTokenKey(probeId, probeSubId), token);
        editor.putInt(getResultKey(probeId, probeSubId), result);
    }

    void updateFromTaskResult(TaskResult taskResult) {
        // Only the result code is copied; the caller sets the token before the probe runs.
        result = taskResult.resultCode;
    }

    @Override
    public String toString() {
        return "RunState{" +
                "probeId=" + probeId +
                ", probeSubId=" + probeSubId +
                ", token='" + token + "'" +
                ", result=" + result +
                "}";
    }
}
