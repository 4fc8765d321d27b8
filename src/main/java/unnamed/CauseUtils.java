/*
 * Follows getCause() links from a throwable to find the first one of a type, and uses that to ask
 * whether an ErrnoException is anywhere in the chain.
 */
package unnamed;

import android.system.ErrnoException;

/** Looks through a throwable's chain of causes. */
public final class CauseUtils {
  private CauseUtils() {}

  /** The first throwable in the chain (the throwable itself included) of the type, or null. */
  public static Object findCause(Class type, Throwable throwable) {
    // The loop stops at the first null cause, and a null throwable gives null at once.
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      if (type.isInstance(t)) {
        return t;
      }
    }
    return null;
  }

  public static boolean hasErrnoCause(Throwable throwable) {
    return findCause(ErrnoException.class, throwable) != null;
  }
}
