package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions} under another name: a = checkNotNull with a message. */
public final class fdq {

  private fdq() {}

  public static <T> T a(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
