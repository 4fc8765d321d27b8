/*
 * Converts the value a preference holds for a double flag into a Double, or null when it cannot.
 */
package unnamed;

/** A double flag; preferences keep doubles as floats or strings. */
final class DoubleFlagSource extends FlagSource {
  DoubleFlagSource(ConfigOptions options, String name, Double defaultValue) {
    super(options, name, defaultValue);
  }

  @Override
  Object convert(Object stored) {
    if (stored instanceof Number) {
      return ((Number) stored).doubleValue();
    }
    // Text like "2.5" parses; "abc", or a null stored value (which String.valueOf renders as
    // "null"), yields null instead of throwing.
    try {
      return Double.valueOf(String.valueOf(stored));
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
