/*
 * Value implementation of GmsWhitelistedDirsProvider holding a required Context and an optional
 * comma-separated path string. Equality, hashing and the string form are computed from those two
 * values only. The nested Builder collects both values, and autoBuild() rejects a missing context
 * before constructing the instance.
 */
package com.google.android.instantapps.supervisor.common;

import android.content.Context;

final class AutoValue_GmsWhitelistedDirsProvider extends GmsWhitelistedDirsProvider {
  private final Context context;
  /**
   * May be null. equals and hashCode treat null as a value of its own.
   */
  private final String commaSeparatedPaths;

  private AutoValue_GmsWhitelistedDirsProvider(
      final Context context,
      final String commaSeparatedPaths) {
    this.context = context;
    this.commaSeparatedPaths = commaSeparatedPaths;
  }

  /** Context used to retrieve an instance of GMS Core. */
  @Override
  Context context() {
    return context;
  }

  /** Comma separated dir paths. */
  @Override
  String commaSeparatedPaths() {
    return commaSeparatedPaths;
  }

  @Override
  public String toString() {
    return "GmsWhitelistedDirsProvider{"
        + "context=" + context
        + ", commaSeparatedPaths=" + commaSeparatedPaths
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GmsWhitelistedDirsProvider) {
      GmsWhitelistedDirsProvider that = (GmsWhitelistedDirsProvider) o;
      // context is compared without a null check because the builder never lets it be null; the
      // path string is compared null-safely.
      return this.context.equals(that.context())
           && ((this.commaSeparatedPaths == null) ? (that.commaSeparatedPaths() == null) : this.commaSeparatedPaths.equals(that.commaSeparatedPaths()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field into the hash by multiplying by the prime 1000003 and then XOR-ing; a null
    // path contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.context.hashCode();
    h *= 1000003;
    h ^= (commaSeparatedPaths == null) ? 0 : this.commaSeparatedPaths.hashCode();
    return h;
  }

  static final class Builder extends GmsWhitelistedDirsProvider.Builder {
    private Context context;
    private String commaSeparatedPaths;
    Builder() {
    }
    /** Context used to retrieve an instance of GMS Core. */
    @Override
    public GmsWhitelistedDirsProvider.Builder setContext(Context context) {
      // setContext rejects null at once, but autoBuild() still checks in case setContext was never
      // called.
      if (context == null) {
        throw new NullPointerException("Null context");
      }
      this.context = context;
      return this;
    }
    /** Comma separated dir paths. */
    public GmsWhitelistedDirsProvider.Builder setCommaSeparatedPaths(String commaSeparatedPaths) {
      this.commaSeparatedPaths = commaSeparatedPaths;
      return this;
    }
    @Override
    GmsWhitelistedDirsProvider autoBuild() {
      // Collects the names of missing required properties into one message. Only context is
      // required, so a builder without it throws "Missing required properties: context".
      String missing = "";
      if (this.context == null) {
        missing += " context";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GmsWhitelistedDirsProvider(
          this.context,
          this.commaSeparatedPaths);
    }
  }

}
