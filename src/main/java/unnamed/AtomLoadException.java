/*
 * A checked exception that always keeps the underlying cause of a failed load.
 */
package unnamed;

/** The code of an atom could not be added to the app's class loader. */
public class AtomLoadException extends Exception {

  public AtomLoadException(String message, Throwable cause) {
    super(message, cause);
  }
}
