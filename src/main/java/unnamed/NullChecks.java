/*
 * Forwards null checks to Dagger's Preconditions, which returns the reference unchanged or throws
 * NullPointerException when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions} under another name. */
public final class NullChecks {

  private NullChecks() {}

  public static <T> T checkNotNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }
}
