/*
 * Checks ProxyMethodMatcher.typeMatches against ValueType messages built by hand. The parameter
 * class must carry the name that the kind gives, or the typeName when the kind is UNKNOWN_TYPE. An
 * array class fits only a ValueType whose isArray is set.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.instantapps.supervisor.proto.ValueType;
import org.junit.Test;

/** How a configured parameter type is matched against a handler method's parameter. */
public class ProxyMethodMatcherTest {

  /**
   * Sets isArray, kind and typeName straight on the builder's instance once copyOnWrite has run,
   * then builds. The tests pass an empty typeName whenever the kind alone is meant to name the
   * type.
   */
  private static ValueType type(boolean isArray, ParcelValueType kind, String typeName) {
    MessageBuilder builder = ValueType.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ValueType valueType = (ValueType) builder.instance;
    valueType.isArray = isArray;
    valueType.kind = kind.getNumber();
    valueType.typeName = typeName;
    return (ValueType) builder.build();
  }

  @Test
  public void nameFromKindOrTypeName() {
    assertTrue(ProxyMethodMatcher.typeMatches(int.class, type(false, ParcelValueType.INT, "")));
    assertFalse(ProxyMethodMatcher.typeMatches(long.class, type(false, ParcelValueType.INT, "")));
    assertTrue(ProxyMethodMatcher.typeMatches(
        android.content.Intent.class, type(false, ParcelValueType.UNKNOWN_TYPE, "android.content.Intent")));
  }

  @Test
  public void arraynessMustAgree() {
    assertTrue(ProxyMethodMatcher.typeMatches(String[].class, type(true, ParcelValueType.STRING, "")));
    assertFalse(ProxyMethodMatcher.typeMatches(String.class, type(true, ParcelValueType.STRING, "")));
    // OTHER without isArray still refuses an array class, though the next line shows it accepts
    // Object.
    assertFalse(ProxyMethodMatcher.typeMatches(String[].class, type(false, ParcelValueType.OTHER, "")));
    assertTrue(ProxyMethodMatcher.typeMatches(Object.class, type(false, ParcelValueType.OTHER, "")));
  }
}
