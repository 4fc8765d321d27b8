/*
 * Collects the fields of an InstallStatus in boxed form, so an unset field can be told apart from
 * zero. build first settles the module list, then creates the status only if all six other fields
 * are set. Otherwise it throws IllegalStateException naming each missing field. Callers normally
 * start from InstallStatus.newBuilder, which presets four of the fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class InstallStatusBuilder {
  private String packageName;
  private Integer sessionId;
  private Integer installState;
  private Integer installErrorCode;
  private ImmutableList modules;
  private Long bytesTotal;
  private Long bytesDownloaded;
  /**
   * Public so callers can append ModuleStatus entries one at a time; when it is non-null, build
   * uses it in place of the modules field.
   */
  public ImmutableList.Builder moduleBuilder;

  public final InstallStatus build() {
    ImmutableList.Builder moduleBuilder = this.moduleBuilder;
    if (moduleBuilder != null) {
      // Takes whatever the list builder holds at build time. modules falls back to an empty list
      // only when neither a builder nor a list was given, so the result's module list is never
      // null.
      this.modules = moduleBuilder.build();
    } else if (this.modules == null) {
      this.modules = ImmutableList.of();
    }
    String packageName = this.packageName;
    if (packageName != null) {
      Integer sessionId = this.sessionId;
      if (sessionId != null) {
        if (this.installState != null) {
          if (this.installErrorCode != null) {
            if (this.bytesTotal != null) {
              if (this.bytesDownloaded != null) {
                int sessionIdValue = sessionId.intValue();
                ImmutableList modules = this.modules;
                int installStateValue = this.installState.intValue();
                int installErrorCodeValue = this.installErrorCode.intValue();
                long bytesTotalValue = this.bytesTotal.longValue();
                long bytesDownloadedValue = this.bytesDownloaded.longValue();
                return new InstallStatus(
                        packageName,
                        sessionIdValue,
                        modules,
                        installStateValue,
                        installErrorCodeValue,
                        bytesTotalValue,
                        bytesDownloadedValue);
              }
            }
          }
        }
      }
    }
    // Reached only when a field is missing. Each missing name is appended with a leading space;
    // for example, with no packageName and no sessionId the message is "Missing required
    // properties: packageName sessionId".
    StringBuilder builder = new StringBuilder();
    if (this.packageName == null) {
      builder.append(" packageName");
    }
    if (this.sessionId == null) {
      builder.append(" sessionId");
    }
    if (this.installState == null) {
      builder.append(" installState");
    }
    if (this.installErrorCode == null) {
      builder.append(" installErrorCode");
    }
    if (this.bytesTotal == null) {
      builder.append(" bytesTotal");
    }
    if (this.bytesDownloaded == null) {
      builder.append(" bytesDownloaded");
    }
    String text = String.valueOf(builder);
    // The 28 is the length of the "Missing required properties:" prefix.
    int length = String.valueOf(text).length() + 28;
    String message =
        new StringBuilder(length).append("Missing required properties:").append(text).toString();
    throw new IllegalStateException(message);
  }

  public final void setBytesDownloaded(long bytesDownloaded) {
    this.bytesDownloaded = bytesDownloaded;
  }

  public final void setBytesTotal(long bytesTotal) {
    this.bytesTotal = bytesTotal;
  }

  public final void setInstallErrorCode(int installErrorCode) {
    this.installErrorCode = installErrorCode;
  }

  public final void setInstallState(int installState) {
    this.installState = installState;
  }

  public final void setPackageName(String packageName) {
    // A null is rejected here, so build's packageName check only fails when this setter was never
    // called.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
  }

  public final void setSessionId(int sessionId) {
    this.sessionId = sessionId;
  }
}
