/*
 * Supplies an Integer built from a phenotype flag, reading the flag fresh on each get: 1 when its
 * value is true, 0 when it is false.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

/** Hands a Boolean flag to the native features as an Integer: 1 for true, 0 for false. */
public class NativeFeatureFactory implements Factory<Integer> {
  private final Provider<SafePhenotypeFlag> flagProvider;

  NativeFeatureFactory(Provider<SafePhenotypeFlag> flagProvider) {
    this.flagProvider = flagProvider;
  }

  /**
   * The flag value is cast to Boolean and unboxed, so a null or non-Boolean value throws instead
   * of giving 0.
   */
  @Override
  public final Integer get() {
    // The flag is read again on each call.
    return ((Boolean) flagProvider.get().get()) ? 1 : 0;
  }
}
