/*
 * Mutable fields for one ModuleStatus; InstallSessionCreator fills them and checks each for null
 * itself.
 */
package unnamed;

public final class ModuleStatusBuilder {
  public String name;
  public Integer installState;
  public Long bytesTotal;
  public Long bytesDownloaded;

  public final void setInstallState(int installState) {
    this.installState = installState;
  }

}
