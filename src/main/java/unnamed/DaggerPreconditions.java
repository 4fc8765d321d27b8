/*
 * Static forwards to Dagger's precondition checks. a fails when a builder requirement was never
 * set. b returns a provided reference after rejecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Dagger's {@link Preconditions} under another name: a = checkBuilderRequirement,
 * b = checkNotNullFromProvides.
 */
public final class DaggerPreconditions {

  private DaggerPreconditions() {}

  public static <T> void a(T requirement, Class<T> clazz) {
    Preconditions.checkBuilderRequirement(requirement, clazz);
  }

  public static <T> T b(T reference) {
    return Preconditions.checkNotNullFromProvides(reference);
  }
}
