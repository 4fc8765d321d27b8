/*
 * Flag that reads its source, retrying once with the Binder calling identity cleared when a
 * SecurityException is thrown, then maps the raw value through a converter.
 */
package unnamed;

import android.os.Binder;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

final class IdentityClearingFlag implements SafePhenotypeFlag {
  private final Object defaultValue;
  private final FlagSource source;
  private final String flagName;
  private final ExceptionMapper converter;

  public IdentityClearingFlag(Object obj, FlagSource source, String str, ExceptionMapper exceptionMapper) {
    this.defaultValue = obj;
    this.source = source;
    this.flagName = str;
    this.converter = exceptionMapper;
  }

  private final Object readValue() {
    return source.getValue();
  }

  @Override
  public final Object get() {
    Object readValue;
    try {
      readValue = readValue();
    } catch (SecurityException e) {
      // Clearing the identity makes the retry run as this process; the finally block restores the
      // caller's identity whether the retry succeeds or not.
      long identity = Binder.clearCallingIdentity();
      try {
        readValue = readValue();
      } catch (SecurityException retryException) {
        PhenotypeFlagFactory.logger.warn(retryException, "Could not get value from PhenotypeFlag for %s.",
            flagName);
        // After a second SecurityException the default is used, and it still passes through the
        // converter below.
        readValue = defaultValue;
      } finally {
        Binder.restoreCallingIdentity(identity);
      }
    }
    // The converter runs on every result, so a bound system property can override either the read
    // value or the default.
    return converter.apply(readValue);
  }
}
