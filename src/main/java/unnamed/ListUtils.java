/*
 * The result is a lazy view: function runs on each element read, and later changes to fromList
 * show through.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

/** Guava's {@link Lists#transform} under another name. */
public final class ListUtils {

  private ListUtils() {}

  public static <F, T> List<T> transform(List<F> fromList, Function<? super F, ? extends T> function) {
    return Lists.transform(fromList, function);
  }
}
