package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions#checkNotNull(Object, String)} under the name its callers use. */
public final class AbstractClientStream2$GetFramer {

  private AbstractClientStream2$GetFramer() {}

  public static <T> T c(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
