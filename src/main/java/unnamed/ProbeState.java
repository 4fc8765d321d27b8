/*
 * Persists one probe's run state, a token and an integer result, in SharedPreferences. The keys
 * are built from the probe type number and sub-id. load either reads an existing entry, requiring
 * both the token and result keys to be present, or creates a default entry and commits it
 * immediately. The result is stored minus one and mapped back through ProbeStatusMapper on load.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.Logger;

final class ProbeState {
  static {
    new Logger("ProbeRunState");
  }

  public int result = 1;
  public String token;
  public ProbeType probeId = ProbeType.UNKNOWN;
  public int probeSubId;

  public static String tokenKey(ProbeType probeId, int probeSubId) {
    return buildKey(probeId.number, probeSubId) + "_token";
  }

  public static String resultKey(ProbeType probeId, int probeSubId) {
    return buildKey(probeId.number, probeSubId) + "_result";
  }

  public static String buildKey(int probeId, int probeSubId) {
    // A sub-id of 0 keeps the bare number. Probe 3 with sub-id 0 gives "3"; with sub-id 2 it gives
    // "3:2", whose token key is "3:2_token".
    return probeSubId == 0 ? String.valueOf(probeId) : (probeId + ":" + probeSubId);
  }

  public static ProbeState load(ProbeType probeId, int probeSubId, SharedPreferences preferences) {
    // The marker key alone decides whether an entry exists. Once the marker is present, a missing
    // token or result key fails the state checks instead of falling back to defaults.
    if (preferences.contains(buildKey(probeId.number, probeSubId))) {
      String tokenId = tokenKey(probeId, probeSubId);
      String resultId = resultKey(probeId, probeSubId);

      Preconditions.checkState(preferences.contains(tokenId));
      String token = preferences.getString(tokenId, null);
      // getClass throws if the stored token is null.
      token.getClass();

      Preconditions.checkState(preferences.contains(resultId));
      // The default of 0 is never used, because the key's presence was checked just above.
      int value = preferences.getInt(resultId, 0);

      ProbeState runState = new ProbeState();
      runState.probeId = probeId;
      runState.probeSubId = probeSubId;
      // save wrote result minus one, and the stored number is mapped back here through
      // ProbeStatusMapper.
      runState.result = ProbeStatusMapper.forNumber(value);
      runState.token = token;
      return runState;
    }

    ProbeState runState = new ProbeState();
    runState.probeId = probeId;
    runState.probeSubId = probeSubId;
    runState.result = 1;
    // A new entry starts with result 1 and a fixed placeholder token. commit writes it
    // synchronously, so later loads find it.
    runState.token = "RunState.EMPTY_TOKEN";

    SharedPreferences.Editor editor = preferences.edit();
    runState.save(editor);
    editor.commit();

    return runState;
  }
  final void save(SharedPreferences.Editor editor) {
    editor.putBoolean(buildKey(this.probeId.number, this.probeSubId), true);
    editor.putString(tokenKey(this.probeId, this.probeSubId), this.token);
    String resultId = resultKey(this.probeId, this.probeSubId);
    // A result of 1 is stored as 0, and a result of 3 as 2.
    int storedResult = this.result - 1;
    if (this.result == 0) {
      // throw null raises a NullPointerException, so a result of 0 is never written.
      throw null;
    }
    editor.putInt(resultId, storedResult);
  }

  @Override
  public final String toString() {
    String probeIdText = String.valueOf(this.probeId);
    int probeSubId = this.probeSubId;
    String token = this.token;
    int result = this.result;
    String resultText = "null";
    // A result of 0 prints as "null"; any other value prints as result minus one, matching what
    // save stores.
    if (result != 0) {
      resultText = Integer.toString(result - 1);
    }
    StringBuilder sb = new StringBuilder(probeIdText.length() + 61 + String.valueOf(token).length() + String.valueOf(resultText).length());
    sb.append("RunState{probeId=");
    sb.append(probeIdText);
    sb.append(", probeSubId=");
    sb.append(probeSubId);
    sb.append(", token='");
    sb.append(token);
    sb.append("', result=");
    sb.append(resultText);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Private, so instances only come from load.
   */
  private ProbeState() {
  }
}
