/*
 * unwrap returns its argument unchanged, or throws NullPointerException from Guava's checkNotNull
 * when it is null.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Guava's {@link Preconditions#checkNotNull(Object)} under another name. */
public final class Exceptions {

  private Exceptions() {}

  public static <T> T unwrap(T reference) {
    return Preconditions.checkNotNull(reference);
  }
}
