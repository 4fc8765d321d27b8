/*
 * Value object for one install request, holding a package name, a module list and a logging
 * context, with field-wise equality, hashing and a readable form.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.collect.ImmutableList;

/**
 * Package install request holding relevant metadata
 */
public final class InstallRequest {
  public ImmutableList modules;
  public String packageName;
  public LoggingContext loggingContext;

  public InstallRequest(String packageName, ImmutableList modules, LoggingContext loggingContext) {
    this.packageName = packageName;
    this.modules = modules;
    this.loggingContext = loggingContext;
  }

  @Override
  public final String toString() {
    String packageName = this.packageName;
    String modulesString = String.valueOf(this.modules);
    String loggingContextString = String.valueOf(this.loggingContext);
    int length = String.valueOf(packageName).length();
    int length1 = String.valueOf(modulesString).length();
    int length2 = String.valueOf(loggingContextString).length();
    // The extra 55 is the combined length of the fixed labels and braces, so with the three value
    // lengths the builder is sized exactly.
    return new StringBuilder(length + 55 + length1 + length2)
        .append("InstallRequest{packageName=")
        .append(packageName)
        .append(", modules=")
        .append(modulesString)
        .append(", loggingContext=")
        .append(loggingContextString)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallRequest) {
      InstallRequest other = (InstallRequest) o;
      // Modules are compared with ListEquality.listsEqual. Every field is dereferenced, so a
      // request made with the no-argument constructor throws NullPointerException here.
      if (this.packageName.equals(other.packageName)
          && ListEquality.listsEqual(this.modules, other.modules)
          && this.loggingContext.equals(other.loggingContext)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.packageName.hashCode();
    // Starts from the packageName hash and folds in modules, then loggingContext, each by
    // multiplying by 1000003 and XORing, in wrapping int arithmetic.
    return ((hashCode ^ 1000003) * 1000003 ^ modules.hashCode()) * 1000003
        ^ loggingContext.hashCode();
  }

  public InstallRequest() {
  }
}
