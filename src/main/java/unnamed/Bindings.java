/*
 * A binding is found by its type and Key together, and the storage is left to implementations.
 */
package unnamed;

/** Objects bound by their type and qualifier key, as ReflectionBasedFactory fills and reads them. */
public interface Bindings {
  void put(Class<?> type, Key key, Object value);

  /** Returns null when nothing is bound to this type and key. */
  Object get(Class<?> type, Key key);
}
