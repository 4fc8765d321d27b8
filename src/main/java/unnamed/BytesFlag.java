/*
 * A flag that returns the same byte array reference it was constructed with.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class BytesFlag implements SafePhenotypeFlag {
   public final byte[] value;

   public BytesFlag(byte[] value) {
      this.value = value;
   }

   @Override
   public final Object get() {
      return this.value;
   }
}
