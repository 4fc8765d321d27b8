/*
 * A null check for provided values. a returns the reference unchanged, or throws
 * NullPointerException carrying errorMessage.
 */
package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions} under another name: a = checkNotNull with a message. */
public final class ProvidesResultChecks {

  private ProvidesResultChecks() {}

  public static <T> T a(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
