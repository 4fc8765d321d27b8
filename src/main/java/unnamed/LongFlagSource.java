/*
 * FlagSource whose convert turns a stored value into a Long, or null when it cannot.
 */
package unnamed;

/** A long flag; a stored int or numeric string also reads as a long. */
final class LongFlagSource extends FlagSource {
  LongFlagSource(ConfigOptions options, String name, Long defaultValue) {
    super(options, name, defaultValue);
  }

  @Override
  Object convert(Object stored) {
    // Any Number goes through longValue, so 2.9 becomes 2.
    if (stored instanceof Number) {
      return ((Number) stored).longValue();
    }
    try {
      // Other values are parsed from their string form. A null stored value becomes "null", which
      // fails to parse and yields null, as does any non-numeric text.
      return Long.valueOf(String.valueOf(stored));
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
