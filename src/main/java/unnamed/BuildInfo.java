/*
 * Immutable value holding a device build's SDK version, fingerprint, manufacturer and brand, plus
 * a vendor derived from brand and manufacturer. Equality and hashing use only the four constructor
 * inputs.
 */
package unnamed;

import java.util.Objects;

public final class BuildInfo
{
  public final String brand;
  public final String fingerprint;
  public final String manufacturer;
  public final int version;
  /**
   * Left out of equals and hashCode because it follows from brand and manufacturer. A brand of
   * "GOOGLE" keeps that exact casing here.
   */
  public final String vendor;
  
  public BuildInfo(int version, String fingerprint, String manufacturer, String brand)
  {
    this.version = version;
    this.fingerprint = fingerprint;
    this.manufacturer = manufacturer;
    this.brand = brand;
    // Google-branded builds report the brand, all others the manufacturer.
    this.vendor = ("google".equalsIgnoreCase(brand) ? brand : manufacturer);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BuildInfo)) {
      return false;
    }
    BuildInfo that = (BuildInfo)other;
    return (this.version == that.version) && (Objects.equals(this.fingerprint, that.fingerprint)) && (Objects.equals(this.manufacturer, that.manufacturer)) && (Objects.equals(this.brand, that.brand));
  }
  
  @Override
  public final int hashCode()
  {
    return Objects.hash(new Object[] { Integer.valueOf(this.version), this.fingerprint, this.manufacturer, this.brand });
  }
  
  @Override
  public final String toString()
  {
    // The 63 covers the 52 fixed characters plus up to 11 for the int; String.valueOf turns a null
    // field into "null", so its length of 4 is counted.
    StringBuilder builder = new StringBuilder(63 + String.valueOf(this.fingerprint).length() + String.valueOf(this.manufacturer).length());
    // Brand and vendor are not printed, so two unequal instances can have the same text.
    builder.append("BuildInfo{version=").append(this.version).append(", fingerprint='").append(this.fingerprint).append("', manufacturer='").append(this.manufacturer).append("'}");
    return builder.toString();
  }
}
