/*
 * An ArrayMap subclass that adds only a public no-argument constructor.
 */
package unnamed;

/** The support library's ArrayMap under another name. */
public class ArrayBackedMap<K, V> extends android.support.v4.util.ArrayMap<K, V> {
  public ArrayBackedMap() {}
}
