package unnamed;

import java.util.Set;

/**
 * The unmodifiable-set helper of {@link ObjectArrays} under its minified name.
 */
public final class dxw {

  private dxw() {}

  @SafeVarargs
  public static <T> Set<T> a(T... elements) {
    return ObjectArrays.newUnmodifiableSet(elements);
  }
}
