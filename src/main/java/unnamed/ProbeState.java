package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.Logger;

/**
 * Run state of one probe and sub-probe pair, kept in SharedPreferences under keys built from that
 * pair.
 */
final class ProbeState {
  static {
    new Logger("ProbeRunState");
  }

  /**
   * save stores this value minus one and throws when it is 0, so a saved state needs a result of 1
   * or more.
   */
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

  /**
   * A sub-id of 0 drops the suffix: (5, 0) gives "5" and (5, 2) gives "5:2".
   */
  public static String buildKey(int probeId, int probeSubId) {
    return probeSubId == 0 ? String.valueOf(probeId) : (probeId + ":" + probeSubId);
  }

  /**
   * An existing presence key returns the stored state. Otherwise a default state (result 1,
   * placeholder token) is written and returned, so the next load finds it.
   */
  public static ProbeState load(ProbeType probeId, int probeSubId, SharedPreferences preferences) {
    if (preferences.contains(buildKey(probeId.number, probeSubId))) {
      String tokenId = tokenKey(probeId, probeSubId);
      String resultId = resultKey(probeId, probeSubId);

      // save writes the presence, token and result keys together, so a presence key without the
      // other two fails here.
      Preconditions.checkState(preferences.contains(tokenId));
      String token = preferences.getString(tokenId, null);
      token.getClass();

      Preconditions.checkState(preferences.contains(resultId));
      int value = preferences.getInt(resultId, 0);

      ProbeState runState = new ProbeState();
      runState.probeId = probeId;
      runState.probeSubId = probeSubId;
      runState.result = ProbeStatusMapper.forNumber(value);
      runState.token = token;
      return runState;
    }

    ProbeState runState = new ProbeState();
    runState.probeId = probeId;
    runState.probeSubId = probeSubId;
    runState.result = 1;
    runState.token = "RunState.EMPTY_TOKEN";

    SharedPreferences.Editor editor = preferences.edit();
    runState.save(editor);
    // commit writes synchronously, so the keys exist before this returns.
    editor.commit();

    return runState;
  }
  final void save(SharedPreferences.Editor editor) {
    editor.putBoolean(buildKey(this.probeId.number, this.probeSubId), true);
    editor.putString(tokenKey(this.probeId, this.probeSubId), this.token);
    String resultId = resultKey(this.probeId, this.probeSubId);
    // Result 1 is stored as 0 and result 3 as 2.
    int i = this.result - 1;
    if (this.result == 0) {
      throw null;
    }
    editor.putInt(resultId, i);
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(this.probeId);
    int i = this.probeSubId;
    String str = this.token;
    int i2 = this.result;
    String str2 = "null";
    if (i2 != 0) {
      str2 = Integer.toString(i2 - 1);
    }
    String str3 = "RunState{probeId=";
    String str4 = ", probeSubId=";
    String str5 = ", token='";
    String str6 = "', result=";
    // 61 is the 50 fixed characters plus up to 11 for the int sub-id.
    StringBuilder sb = new StringBuilder(valueOf.length() + 61 + String.valueOf(str).length() + String.valueOf(str2).length());
    sb.append(str3);
    sb.append(valueOf);
    sb.append(str4);
    sb.append(i);
    sb.append(str5);
    sb.append(str);
    sb.append(str6);
    sb.append(str2);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Instances come only from load.
   */
  private ProbeState() {
  }
}
