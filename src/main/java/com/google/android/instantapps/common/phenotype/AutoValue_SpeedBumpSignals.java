/*
 * Immutable value that holds one launch's signals: two package names and five flags. Instances
 * come only from Builder.build(), which refuses a builder with any property unset. equals and
 * hashCode cover all seven properties, so two signals are equal when every property matches,
 * whatever class implements them.
 */
package com.google.android.instantapps.common.phenotype;

/** The value class AutoValue generates for {@link SpeedBumpSignals}. */
final class AutoValue_SpeedBumpSignals extends SpeedBumpSignals {
  /**
   * Never null after construction, because the builder rejects null. equals and hashCode rely on
   * this.
   */
  private final String loadingPackageName;
  private final String callingPackageName;
  private final boolean optedInJustNow;
  private final boolean isNfc;
  private final boolean isInternalNavigation;
  private final boolean isUserConfirmedLaunch;
  private final boolean isPreviouslyLaunched;

  /**
   * Private, so build() is the only way to create an instance. By then the builder has checked
   * every argument.
   */
  private AutoValue_SpeedBumpSignals(
      String loadingPackageName,
      String callingPackageName,
      boolean optedInJustNow,
      boolean isNfc,
      boolean isInternalNavigation,
      boolean isUserConfirmedLaunch,
      boolean isPreviouslyLaunched) {
    this.loadingPackageName = loadingPackageName;
    this.callingPackageName = callingPackageName;
    this.optedInJustNow = optedInJustNow;
    this.isNfc = isNfc;
    this.isInternalNavigation = isInternalNavigation;
    this.isUserConfirmedLaunch = isUserConfirmedLaunch;
    this.isPreviouslyLaunched = isPreviouslyLaunched;
  }

  @Override
  public String loadingPackageName() {
    return loadingPackageName;
  }

  @Override
  public String callingPackageName() {
    return callingPackageName;
  }

  @Override
  public boolean optedInJustNow() {
    return optedInJustNow;
  }

  @Override
  public boolean isNfc() {
    return isNfc;
  }

  @Override
  public boolean isInternalNavigation() {
    return isInternalNavigation;
  }

  @Override
  public boolean isUserConfirmedLaunch() {
    return isUserConfirmedLaunch;
  }

  @Override
  public boolean isPreviouslyLaunched() {
    return isPreviouslyLaunched;
  }

  @Override
  public String toString() {
    // Lists every property by name in declaration order, for example
    // SpeedBumpSignals{loadingPackageName=a, callingPackageName=b, optedInJustNow=false, ...}.
    return "SpeedBumpSignals{"
        + "loadingPackageName=" + loadingPackageName
        + ", callingPackageName=" + callingPackageName
        + ", optedInJustNow=" + optedInJustNow
        + ", isNfc=" + isNfc
        + ", isInternalNavigation=" + isInternalNavigation
        + ", isUserConfirmedLaunch=" + isUserConfirmedLaunch
        + ", isPreviouslyLaunched=" + isPreviouslyLaunched
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SpeedBumpSignals, not only this class, so the other object's properties are read
    // through its accessors.
    if (o instanceof SpeedBumpSignals) {
      SpeedBumpSignals that = (SpeedBumpSignals) o;
      // This side's names cannot be null, so equals cannot throw here. A null name on the other
      // side simply compares unequal.
      return this.loadingPackageName.equals(that.loadingPackageName())
          && this.callingPackageName.equals(that.callingPackageName())
          && this.optedInJustNow == that.optedInJustNow()
          && this.isNfc == that.isNfc()
          && this.isInternalNavigation == that.isInternalNavigation()
          && this.isUserConfirmedLaunch == that.isUserConfirmedLaunch()
          && this.isPreviouslyLaunched == that.isPreviouslyLaunched();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next property, so the order of
    // properties affects the hash. Booleans fold in as 1231 for true and 1237 for false, the same
    // values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= loadingPackageName.hashCode();
    h *= 1000003;
    h ^= callingPackageName.hashCode();
    h *= 1000003;
    h ^= optedInJustNow ? 1231 : 1237;
    h *= 1000003;
    h ^= isNfc ? 1231 : 1237;
    h *= 1000003;
    h ^= isInternalNavigation ? 1231 : 1237;
    h *= 1000003;
    h ^= isUserConfirmedLaunch ? 1231 : 1237;
    h *= 1000003;
    h ^= isPreviouslyLaunched ? 1231 : 1237;
    return h;
  }

  /**
   * Holds values until build() copies them into a new immutable object. Setters return the
   * builder, so calls can be chained.
   */
  static final class Builder extends SpeedBumpSignals.Builder {
    private String loadingPackageName;
    private String callingPackageName;
    /**
     * Boxed so that null can mean never set. build() depends on this to report a flag as missing.
     */
    private Boolean optedInJustNow;
    private Boolean isNfc;
    private Boolean isInternalNavigation;
    private Boolean isUserConfirmedLaunch;
    private Boolean isPreviouslyLaunched;

    Builder() {
    }

    @Override
    public SpeedBumpSignals.Builder setLoadingPackageName(String packageName) {
      // Null is rejected right away, so build() only ever sees a null name when it was never set.
      if (packageName == null) {
        throw new NullPointerException("Null loadingPackageName");
      }
      this.loadingPackageName = packageName;
      return this;
    }

    @Override
    public SpeedBumpSignals.Builder setCallingPackageName(String packageName) {
      if (packageName == null) {
        throw new NullPointerException("Null callingPackageName");
      }
      this.callingPackageName = packageName;
      return this;
    }

    @Override
    public SpeedBumpSignals.Builder setOptedInJustNow(boolean optedInJustNow) {
      this.optedInJustNow = optedInJustNow;
      return this;
    }

    @Override
    public SpeedBumpSignals.Builder setIsNfc(boolean isNfc) {
      this.isNfc = isNfc;
      return this;
    }

    @Override
    public SpeedBumpSignals.Builder setIsInternalNavigation(boolean isInternalNavigation) {
      this.isInternalNavigation = isInternalNavigation;
      return this;
    }

    @Override
    public SpeedBumpSignals.Builder setIsUserConfirmedLaunch(boolean isUserConfirmedLaunch) {
      this.isUserConfirmedLaunch = isUserConfirmedLaunch;
      return this;
    }

    @Override
    public SpeedBumpSignals.Builder setIsPreviouslyLaunched(boolean isPreviouslyLaunched) {
      this.isPreviouslyLaunched = isPreviouslyLaunched;
      return this;
    }

    @Override
    public SpeedBumpSignals build() {
      // Gathers the names of every unset property before failing, so one exception reports them
      // all. For example, a builder with only the two names set throws "Missing required
      // properties: optedInJustNow isNfc isInternalNavigation isUserConfirmedLaunch
      // isPreviouslyLaunched".
      String missing = "";
      if (this.loadingPackageName == null) {
        missing += " loadingPackageName";
      }
      if (this.callingPackageName == null) {
        missing += " callingPackageName";
      }
      if (this.optedInJustNow == null) {
        missing += " optedInJustNow";
      }
      if (this.isNfc == null) {
        missing += " isNfc";
      }
      if (this.isInternalNavigation == null) {
        missing += " isInternalNavigation";
      }
      if (this.isUserConfirmedLaunch == null) {
        missing += " isUserConfirmedLaunch";
      }
      if (this.isPreviouslyLaunched == null) {
        missing += " isPreviouslyLaunched";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox here. The checks above ensure none of them is null.
      return new AutoValue_SpeedBumpSignals(
          this.loadingPackageName,
          this.callingPackageName,
          this.optedInJustNow,
          this.isNfc,
          this.isInternalNavigation,
          this.isUserConfirmedLaunch,
          this.isPreviouslyLaunched);
    }
  }
}
