/*
 * A flag that returns the fixed string it was constructed with; PhenotypeFlagFactory2 uses it for
 * string flags.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class StringFlag implements SafePhenotypeFlag {
   public final String value;

   public StringFlag(String value) {
      this.value = value;
   }

   @Override
   public final Object get() {
      return this.value;
   }
}
