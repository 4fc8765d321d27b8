/*
 * Per-module entry inside InstallStatus, holding a name, an install state and byte counts;
 * InstallSessionCreator creates these with zero counts. Equality and hashing cover all four
 * fields.
 */
package unnamed;

/**
 * Module install status and progress
 */
public final class ModuleStatus {
  public String name;
  private int installState;
  private long bytesTotal;
  private long bytesDownloaded;

  public ModuleStatus() {
  }

  public ModuleStatus(String name, int installState, long bytesTotal, long bytesDownloaded) {
    this.name = name;
    this.installState = installState;
    this.bytesTotal = bytesTotal;
    this.bytesDownloaded = bytesDownloaded;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModuleStatus) {
      ModuleStatus other = (ModuleStatus) o;
      // name is dereferenced, so comparing an instance built with the no-argument constructor
      // throws NullPointerException.
      return this.name.equals(other.name)
          && this.installState == other.installState
          && this.bytesTotal == other.bytesTotal
          && this.bytesDownloaded == other.bytesDownloaded;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.name.hashCode();
    int installState = this.installState;
    long bytesTotal = this.bytesTotal;
    long bytesDownloaded = this.bytesDownloaded;
    // Same folding as InstallStatus.hashCode: multiply by 1000003 and XOR for each field, with
    // each long reduced to an int from its high and low 32 bits.
    return (((((hashCode ^ 1000003) * 1000003) ^ installState) * 1000003)
            ^ ((int) (bytesTotal ^ (bytesTotal >>> 32))))
        * 1000003
        ^ ((int) (bytesDownloaded ^ (bytesDownloaded >>> 32)));
  }

  @Override
  public final String toString() {
    String name = this.name;
    int installState = this.installState;
    long bytesTotal = this.bytesTotal;
    long bytesDownloaded = this.bytesDownloaded;
    // The 110 reserves room for the labels and the int and long values on top of the name's
    // length.
    return new StringBuilder(String.valueOf(name).length() + 110)
        .append("Module{name=")
        .append(name)
        .append(", installState=")
        .append(installState)
        .append(", bytesTotal=")
        .append(bytesTotal)
        .append(", bytesDownloaded=")
        .append(bytesDownloaded)
        .append("}")
        .toString();
  }
}
