/*
 * Converts between proto numbers and stored types by adding or subtracting one.
 */
package unnamed;

/**
 * The transaction handler type of the config, held as an int: the type is its proto number plus
 * one, and 0 stands for no type (a negative number is none).
 */
public final class TransactionTypes {

  private TransactionTypes() {}

  /** The type for a proto number; 0 when the number names none. */
  public static int typeOf(int number) {
    // Example: number 2 gives type 3, and -1 gives 0.
    return number < 0 ? 0 : number + 1;
  }

  /** The proto number of a type, used as the key of the type's entries. */
  public static int keyOf(int type) {
    return numberOf(type);
  }

  public static int numberOf(int type) {
    // Type 0, which means none, gives -1, which is not a valid proto number.
    return type - 1;
  }
}
