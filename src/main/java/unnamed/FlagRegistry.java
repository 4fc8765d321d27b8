/*
 * Static null checks that delegate to Dagger's Preconditions. Each returns its argument unchanged
 * when it is not null and throws otherwise.
 */
package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions} under another name; register is its checkNotNullFromProvides. */
public final class FlagRegistry {

  private FlagRegistry() {}

  /**
   * Same check as checkNotNullFromProvides: a null throws NullPointerException with Dagger's
   * message for a null returned from a provides method.
   */
  public static <T> T register(T reference) {
    return Preconditions.checkNotNullFromProvides(reference);
  }

  public static <T> T checkNotNullFromProvides(T reference) {
    return Preconditions.checkNotNullFromProvides(reference);
  }

  public static <T> T checkNotNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }

  /**
   * Same check as the one-argument checkNotNull.
   */
  public static <T> T requireNonNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  /**
   * Throws IllegalStateException naming clazz when the requirement is null.
   */
  public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
    Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
