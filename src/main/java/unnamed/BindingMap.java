/*
 * Keys are two-element lists, which compare by their elements, so an equal type and key find the
 * same entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** {@link Bindings} kept in a given map, keyed by the pair (type, key). A later put replaces. */
public final class BindingMap implements Bindings {
  private final Map<List<Object>, Object> map;

  public BindingMap(Map<List<Object>, Object> map) {
    this.map = map;
  }

  @Override
  public void put(Class<?> type, Key key, Object value) {
    // Two puts with the same type and an equal Key leave only the later value.
    map.put(Arrays.asList(type, key), value);
  }

  @Override
  public Object get(Class<?> type, Key key) {
    // Returns null both for a missing binding and for a value bound as null.
    return map.get(Arrays.asList(type, key));
  }
}
