package unnamed;

import java.util.Objects;

public final class BuildInfo
{
  public final String brand;
  public final String fingerprint;
  public final String manufacturer;
  public final int version;
  public final String vendor;
  
  /**
   * Parameter order is version, fingerprint, manufacturer, brand. Brand "GOOGLE" makes vendor
   * "GOOGLE", since case is ignored, while brand "x" with manufacturer "y" gives "y", as does a
   * null brand.
   */
  public BuildInfo(int paramInt, String paramString1, String paramString2, String paramString3)
  {
    this.version = paramInt;
    this.fingerprint = paramString1;
    this.manufacturer = paramString2;
    this.brand = paramString3;
    // Google-branded builds report the brand, all others the manufacturer.
    this.vendor = ("google".equalsIgnoreCase(paramString3) ? paramString3 : paramString2);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof BuildInfo)) {
      return false;
    }
    BuildInfo localBuildInfo = (BuildInfo)paramObject;
    // vendor is left out because it follows from manufacturer and brand, so equal objects always
    // have equal vendors.
    return (this.version == localBuildInfo.version) && (Objects.equals(this.fingerprint, localBuildInfo.fingerprint)) && (Objects.equals(this.manufacturer, localBuildInfo.manufacturer)) && (Objects.equals(this.brand, localBuildInfo.brand));
  }
  
  @Override
  public final int hashCode()
  {
    return Objects.hash(new Object[] { Integer.valueOf(this.version), this.fingerprint, this.manufacturer, this.brand });
  }
  
  @Override
  public final String toString()
  {
    int i = this.version;
    String str1 = this.fingerprint;
    String str2 = this.manufacturer;
    // 63 covers the 52 fixed characters plus 11 for an int with its sign; null fields print as
    // "null", and brand and vendor are not printed.
    StringBuilder localStringBuilder = new StringBuilder(63 + String.valueOf(str1).length() + String.valueOf(str2).length());
    localStringBuilder.append("BuildInfo{version=").append(i).append(", fingerprint='").append(str1).append("', manufacturer='").append(str2).append("'}");
    return localStringBuilder.toString();
  }
}
