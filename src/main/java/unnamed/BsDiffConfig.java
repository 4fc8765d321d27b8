/*
 * Holds a sampling ratio and a buffer size, each read once from its own flag when the object is
 * built, so later flag changes are not seen.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class BsDiffConfig {

   public final double samplingRatio;
   public final int bufferSize;

   @InjectConstructor
   public BsDiffConfig(SafePhenotypeFlag samplingRatioFlag, SafePhenotypeFlag bufferSizeFlag) {
      // Unboxing throws if the flag value is null or of another type.
      this.samplingRatio = (Double) samplingRatioFlag.get();
      this.bufferSize = (Integer) bufferSizeFlag.get();
   }
}
