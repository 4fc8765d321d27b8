/*
 * Holds a shared do-nothing consumer and an adapter from a three-argument function to one that
 * takes an Object array.
 */
package unnamed;

/** RxJava's Functions helpers. */
public final class Functions {
  /** EMPTY_CONSUMER: drops every value. */
  public static final Consumer c = new Consumer() {
    @Override
    public void accept(Object value) {}
  };

  private Functions() {}

  /** toFunction: a Function3 as a function over the array of the three values. */
  public static Function a(final Function3 function) {
    ObjectHelper.a(function, "f is null");
    return values -> {
      // The value must be an Object[] of exactly three items, or a ClassCastException or
      // IllegalArgumentException follows; for two items the message ends "got 2".
      Object[] array = (Object[]) values;
      if (array.length != 3) {
        throw new IllegalArgumentException("Array of size 3 expected but got " + array.length);
      }
      return function.a(array[0], array[1], array[2]);
    };
  }
}
