/*
 * Implementers write only isValidValue, and the inherited isValid forwards to it unchanged.
 */
package unnamed;

/** javalite's Internal.EnumVerifier under its renamed name, its test named isValidValue. */
public interface EnumVerifier extends ValueVerifier {
  boolean isValidValue(int number);

  @Override
  default boolean isValid(int number) {
    return isValidValue(number);
  }
}
