package com.google.android.instantapps.supervisor.config;

import com.google.android.instantapps.supervisor.proto.nano.PlatformFilter;
import com.google.android.instantapps.supervisor.proto.nano.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.nano.ValueType;
import com.google.android.instantapps.util.Preconditions;

import java.util.Objects;

/** Methods for helping with {@link PlatformFilter} objects. */
public class PlatformFilterUtils {
  /**
   * Returns true if {@code buildInfo} matches one or more of the specified {@code platformFilters}
   * or if {@code platformFilters} is empty.
   */
  public static boolean matchesFilters(PlatformFilter[] platformFilters, BuildInfo buildInfo) {
    return matchesFilters(
        platformFilters, buildInfo.version, buildInfo.fingerprint, buildInfo.manufacturer);
  }

  public static boolean matchesFilters(
      PlatformFilter[] platformFilters, int version, String fingerPrint, String manufacturer) {
    // An empty array matches every build. A null array is not accepted here.
    if (platformFilters.length == 0) {
      return true;
    }

    for (PlatformFilter platformFilter : platformFilters) {
      if (matchesFilter(platformFilter, version, fingerPrint, manufacturer)) {
        return true;
      }
    }
    return false;
  }

  /** A null filter matches every platform. */
  public static boolean matchesFilter(
      PlatformFilter platformFilter, int version, String fingerPrint, String manufacturer) {
    // minSdkVersion is inclusive, and a maxSdkVersion of 0 means there is no upper bound. For
    // example, min 21 with max 0 matches 21 and above, while min 21 with max 23 matches 21 to 23.
    // The manufacturer check is exact and case-sensitive.
    return platformFilter == null
        || version >= platformFilter.minSdkVersion
            && (platformFilter.maxSdkVersion == 0 || version <= platformFilter.maxSdkVersion)
            && matchesDevice(platformFilter.deviceCodeNamePrefixes, fingerPrint)
            && (isEmpty(platformFilter.manufacturer)
                || platformFilter.manufacturer.equals(manufacturer));
  }

  public static boolean isEmpty(String test) {
    return test == null || test.isEmpty();
  }

  public static <T> boolean isEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  private static boolean matchesDevice(String[] codeNames, String fingerPrint) {
    if (codeNames != null && codeNames.length != 0) {
      for (String codeName : codeNames) {
        // A code name matches as a prefix of any slash-delimited segment. For example, "abc"
        // matches a fingerprint containing "/abcd". fingerprint must be non-null when code names
        // are given.
        if (fingerPrint.contains("/" + codeName)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Levels of specificity for platform matches, from least specific to most specific.
   *
   * <p>The most specific platform match is the one that will be used when building local services.
   */
  public enum Specificity {
    /**
     * The order is significant because isMoreSpecific compares ordinals. Reordering the constants
     * changes which duplicate entry wins.
     */
    IRRELEVANT,
    GENERAL,
    JUST_MANUFACTURER,
    JUST_DEVICE_CODENAMES,
    SPECIFIC
  }

  /** Returns {@code true} if item1 is more specific than item2 */
  public static boolean isMoreSpecific(Specificity item1, Specificity item2) {
    return item1.ordinal() > item2.ordinal();
  }

  /**
   * Returns a measurement of how specific the {@link PlatformFilter} is relative to other filters.
   *
   * <p>A filter is specific if it applies to a smaller subset of devices, for instance a filter
   * matching a specific set of device code names is more specific than one matching just a
   * particular manufacturer.
   *
   * <p>Filters must be specific in criteria other than the android version (e.g.
   * minSdkVersion/maxSdkVersion) to be considered more specific.
   */
  public static Specificity getSpecificity(PlatformFilter filter) {
    // Bit 0 marks a manufacturer and bit 1 marks code names. For example, both set gives 3, which
    // is SPECIFIC. flags stays within 0 to 3, so the default branch is not reached.
    int flags =
        (isEmpty(filter.manufacturer) ? 0 : (1 << 0))
            | (isEmpty(filter.deviceCodeNamePrefixes) ? 0 : (1 << 1));
    switch (flags) {
      case 0:
        return Specificity.GENERAL;
      case 3:
        return Specificity.SPECIFIC;
      case 2:
        return Specificity.JUST_DEVICE_CODENAMES;
      case 1:
        return Specificity.JUST_MANUFACTURER;
      default:
        return Specificity.IRRELEVANT;
    }
  }

  /**
   * Determines how specific the matching platform filter is for the given build info.
   *
   * <p>See {@link #getSpecificity(PlatformFilter)} for definition of specificity.
   *
   * @param filters Platform filters of the service being considered.
   * @param buildInfo The platform to test for.
   * @return {@link Specificity} of the service, which is specific if a filter exists that matches
   *     the specific build info and in addition the filter is specific in criteria other than
   *     android version.
   */
  public static Specificity getSpecificity(PlatformFilter[] filters, BuildInfo buildInfo) {
    // No filters counts as GENERAL, the same as a filter without manufacturer or code names. The
    // first matching filter decides, even if a later match would be more specific.
    if (isEmpty(filters)) {
      return Specificity.GENERAL;
    }
    for (PlatformFilter filter : Preconditions.checkNotNull(filters)) {
      if (matchesFilter(
          filter, buildInfo.version, buildInfo.fingerprint, buildInfo.manufacturer)) {
        return getSpecificity(filter);
      }
    }
    return Specificity.IRRELEVANT;
  }

  public static class ServiceProxyMethodIdentifier {
    private final ProxyMethod method;

    public ServiceProxyMethodIdentifier(ServiceProxyMethod spm) {
      this.method = spm.method;
    }

    @Override
    public int hashCode() {
      // Only the name is hashed. Entries sharing a name land in the same bucket, and equals then
      // separates them by parameter types.
      return Objects.hashCode(method.methodName);
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof ServiceProxyMethodIdentifier) {
        ServiceProxyMethodIdentifier otherSpmi = (ServiceProxyMethodIdentifier) other;
        return Objects.equals(method.methodName, otherSpmi.method.methodName)
            && equalsParams(otherSpmi);
      }
      return false;
    }

    private boolean equalsParams(ServiceProxyMethodIdentifier other) {
      // Parameter types are compared position by position, so a different parameter count or order
      // means a different method.
      if (method.param.length == other.method.param.length) {
        for (int i = 0; i < method.param.length; i++) {
          if (!ValueType.messageNanoEquals(method.param[i].type, other.method.param[i].type)) {
            return false;
          }
        }
        return true;
      }
      return false;
    }

    @Override
    public String toString() {
      return method.toString();
    }
  }
}
