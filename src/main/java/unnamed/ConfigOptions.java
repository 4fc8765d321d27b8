/*
 * Holds the six settings a family of flags is read with and builds typed flags over them. Each
 * create method returns an anonymous FlagSource bound to this options object. Its convert turns a
 * stored value into the flag's type, or gives null when it cannot.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

/**
 * Where a family of flags is read from (the phenotype client's flag factory under its renamed
 * name): the shared preferences that synced configurations are committed to, and the prefixes
 * that turn a flag name into its Phenotype and Gservices names. Instances are immutable; the with
 * methods return a copy with one prefix replaced.
 */
public final class ConfigOptions {
  final String sharedPrefsName;
  final Uri contentProviderUri;
  final String gservicesPrefix;
  final String phenotypePrefix;
  final boolean skipGservices;
  final boolean preferGservices;

  public ConfigOptions(String sharedPrefsName, Uri contentProviderUri, String gservicesPrefix,
      String phenotypePrefix, boolean skipGservices, boolean preferGservices) {
    this.sharedPrefsName = sharedPrefsName;
    this.contentProviderUri = contentProviderUri;
    this.gservicesPrefix = gservicesPrefix;
    this.phenotypePrefix = phenotypePrefix;
    this.skipGservices = skipGservices;
    this.preferGservices = preferGservices;
  }

  /**
   * Flags already made hold the receiver, so they keep the old prefix.
   */
  public final ConfigOptions withGservicePrefix(String prefix) {
    return new ConfigOptions(sharedPrefsName, contentProviderUri, prefix, phenotypePrefix,
        skipGservices, preferGservices);
  }

  public final ConfigOptions withPhenotypePrefix(String prefix) {
    return new ConfigOptions(sharedPrefsName, contentProviderUri, gservicesPrefix, prefix,
        skipGservices, preferGservices);
  }

  public final FlagSource createStringFlag(String name, String defaultValue) {
    return new FlagSource(this, name, defaultValue) {
      @Override
      Object convert(Object stored) {
        // A String passes through, and any other stored value, such as a Boolean, gives null.
        return stored instanceof String ? stored : null;
      }
    };
  }

  /** Accepts a stored Boolean or the text "true"/"false" in any case. */
  public final FlagSource createBooleanFlag(String name, boolean defaultValue) {
    return new FlagSource(this, name, defaultValue) {
      @Override
      Object convert(Object stored) {
        if (stored instanceof Boolean) {
          return stored;
        }
        // String.valueOf turns a null stored value into "null", which matches neither word, so
        // null comes back.
        String text = String.valueOf(stored);
        if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
          // Boolean.valueOf ignores case, so "TRUE" gives true, while "yes" or "1" fall through to
          // null.
          return Boolean.valueOf(text);
        }
        return null;
      }
    };
  }

  /** Stored bytes are parsed by the converter; bytes it cannot parse give the default. */
  public final FlagSource createProtoFlag(String name, Object defaultValue,
      PhenotypeFlag$BytesConverter converter) {
    return new FlagSource(this, name, defaultValue) {
      @Override
      Object convert(Object stored) {
        byte[] bytes = toBytes(stored);
        // A value that is neither bytes nor text, or text that does not decode, stops here.
        if (bytes == null) {
          return null;
        }
        try {
          return converter.a(bytes);
        } catch (Exception e) {
          // A converter failure is logged with the flag's Phenotype name and treated as no value.
          PhenotypeFlagFactory.logger.warn(e, "Invalid bytes for flag %s", phenotypeName);
          return null;
        }
      }
    };
  }

  /** Bytes as stored: a byte array, or Base64 text. */
  static byte[] toBytes(Object stored) {
    if (stored instanceof byte[]) {
      return (byte[]) stored;
    }
    if (stored instanceof String) {
      try {
        // Decoding with Base64.DEFAULT throws IllegalArgumentException on bad padding, which is
        // caught below to give null.
        return Base64.decode((String) stored, Base64.DEFAULT);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }
}
