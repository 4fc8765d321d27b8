/*
 * convert turns a stored value into an Integer or null. A Number is narrowed with intValue;
 * anything else is parsed from its string form.
 */
package unnamed;

/** An int flag; a stored long or numeric string also reads as an int. */
final class IntFlagSource extends FlagSource {
  IntFlagSource(ConfigOptions options, String name, Integer defaultValue) {
    super(options, name, defaultValue);
  }

  @Override
  Object convert(Object stored) {
    if (stored instanceof Number) {
      // Narrowing wraps around: a stored long 5000000000 reads as 705032704.
      return ((Number) stored).intValue();
    }
    try {
      return Integer.valueOf(String.valueOf(stored));
    } catch (NumberFormatException e) {
      // Unparsable text such as "4.5" gives null, and so does a null stored value, which reads as
      // the string "null".
      return null;
    }
  }
}
