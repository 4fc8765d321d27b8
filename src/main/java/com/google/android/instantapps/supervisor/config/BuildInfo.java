/*
 * Immutable snapshot of the device's SDK version, build fingerprint, manufacturer and brand, which
 * platform filters are matched against. Equality and hashing use the four constructor arguments;
 * brandOrManufacturer is derived from them, so equal instances still agree on it.
 */
package com.google.android.instantapps.supervisor.config;

import java.util.Objects;

/** Class that wraps relevant information from {@link android.os.Build}. */
public class BuildInfo {

  public final int version;
  public final String fingerprint;
  public final String manufacturer;
  public final String brand;
  public final String brandOrManufacturer;

  public BuildInfo(int version, String fingerprint, String manufacturer, String brand) {
    this.version = version;
    this.fingerprint = fingerprint;
    this.manufacturer = manufacturer;
    this.brand = brand;
    // Brand is kept only when it equals "google" ignoring case, otherwise manufacturer is used;
    // e.g. brand "GOOGLE" with manufacturer "m1" gives "GOOGLE", while brand "foo" with
    // manufacturer "m1" gives "m1".
    this.brandOrManufacturer = "google".equalsIgnoreCase(brand) ? brand : manufacturer;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BuildInfo)) {
      return false;
    }
    BuildInfo other = (BuildInfo) obj;
    return version == other.version
        && Objects.equals(fingerprint, other.fingerprint)
        && Objects.equals(manufacturer, other.manufacturer)
        && Objects.equals(brand, other.brand);
  }

  @Override
  public int hashCode() {
    return Objects.hash(version, fingerprint, manufacturer, brand);
  }

  @Override
  public String toString() {
    return "BuildInfo{"
        + "version="
        + version
        + ", fingerprint='"
        + fingerprint
        + "'"
        + ", manufacturer='"
        + manufacturer
        + "'"
        + "}";
  }
}
