/*
 * Routes javalite's isInRange to isValid through a default method, so implementers write only
 * isValid.
 */
package unnamed;

import com.google.protobuf.Internal;

/** javalite's Internal.EnumVerifier under another name, its test named isValid. */
public interface ValueVerifier extends Internal.EnumVerifier {
  boolean isValid(int number);

  @Override
  default boolean isInRange(int number) {
    return isValid(number);
  }
}
