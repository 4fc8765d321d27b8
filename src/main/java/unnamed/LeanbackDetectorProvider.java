/*
 * Creates a new LeanbackDetector from the injected context on each get. The static factory builds
 * one without a provider. All detectors share one cached answer.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class LeanbackDetectorProvider implements Provider {
   private final Provider contextProvider;

   public LeanbackDetectorProvider(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final LeanbackDetector get() {
      Context context = (Context)this.contextProvider.get();
      return createLeanbackDetector(context);
   }

   public static LeanbackDetector createLeanbackDetector(Context context) {
      return new LeanbackDetector(context);
   }
}
