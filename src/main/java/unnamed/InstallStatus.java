/*
 * Snapshot of one install session: package, session id, per-module statuses, overall state, error
 * code and byte counts. It is normally made through newBuilder, which presets the byte counts and
 * error code to 0 and the state to -1, so a caller only has to add the package name and session
 * id. equals, hashCode and toString each cover every field.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Session install status and progress
 */
public final class InstallStatus {
  public String packageName;
  public int sessionId;
  public ImmutableList modules;
  public int installState;
  public int installErrorCode;
  public long bytesTotal;
  public long bytesDownloaded;

  public InstallStatus() {
  }

  public InstallStatus(
      String packageName,
      int sessionId,
      ImmutableList modules,
      int installState,
      int installErrorCode,
      long bytesTotal,
      long bytesDownloaded) {
    this.packageName = packageName;
    this.sessionId = sessionId;
    this.modules = modules;
    this.installState = installState;
    this.installErrorCode = installErrorCode;
    this.bytesTotal = bytesTotal;
    this.bytesDownloaded = bytesDownloaded;
  }

  /**
   * Without these defaults, build would reject the status for missing installState,
   * installErrorCode, bytesTotal or bytesDownloaded.
   */
  public static InstallStatusBuilder newBuilder() {
    InstallStatusBuilder statusBuilder = new InstallStatusBuilder();
    statusBuilder.setBytesTotal(0L);
    statusBuilder.setBytesDownloaded(0L);
    statusBuilder.setInstallState(-1);
    statusBuilder.setInstallErrorCode(0);
    return statusBuilder;
  }

  @Override
  public final String toString() {
    String packageName = this.packageName;
    int sessionId = this.sessionId;
    String modulesString = String.valueOf(this.modules);
    int installState = this.installState;
    int installErrorCode = this.installErrorCode;
    long bytesTotal = this.bytesTotal;
    long bytesDownloaded = this.bytesDownloaded;
    int length = String.valueOf(packageName).length();
    int length1 = String.valueOf(modulesString).length();
    // The 187 added to the two string lengths reserves room for the fixed labels and the four
    // numeric fields.
    return new StringBuilder(length + 187 + length1)
        .append("InstallStatus{packageName=")
        .append(packageName)
        .append(", sessionId=")
        .append(sessionId)
        .append(", modules=")
        .append(modulesString)
        .append(", installState=")
        .append(installState)
        .append(", installErrorCode=")
        .append(installErrorCode)
        .append(", bytesTotal=")
        .append(bytesTotal)
        .append(", bytesDownloaded=")
        .append(bytesDownloaded)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallStatus) {
      InstallStatus other = (InstallStatus) o;
      // packageName is dereferenced, so an instance from the no-argument constructor cannot be
      // compared without a NullPointerException. Modules go through ListEquality.listsEqual.
      return this.packageName.equals(other.packageName)
          && this.sessionId == other.sessionId
          && ListEquality.listsEqual(this.modules, other.modules)
          && this.installState == other.installState
          && this.installErrorCode == other.installErrorCode
          && this.bytesTotal == other.bytesTotal
          && this.bytesDownloaded == other.bytesDownloaded;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.packageName.hashCode();
    int sessionId = this.sessionId;
    int modulesHashCode = this.modules.hashCode();
    int installState = this.installState;
    int installErrorCode = this.installErrorCode;
    long bytesTotal = this.bytesTotal;
    long bytesDownloaded = this.bytesDownloaded;
    // Fields are folded in declaration order, each by multiplying by 1000003 and XORing. Each long
    // becomes an int by XORing its high and low 32 bits; for example, bytesTotal 4294967297 (2^32
    // + 1) gives 2^32, which casts to 0.
    return (((((((((((hashCode ^ 1000003) * 1000003) ^ sessionId) * 1000003) ^ modulesHashCode) * 1000003)
                            ^ installState)
                        * 1000003)
                    ^ installErrorCode)
                * 1000003)
            ^ ((int) (bytesTotal ^ (bytesTotal >>> 32))))
        * 1000003
        ^ ((int) (bytesDownloaded ^ (bytesDownloaded >>> 32)));
  }
}
