/*
 * A flag that returns the fixed object it was constructed with; PhenotypeFlagFactory2 uses it for
 * flags that take a converter.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class ObjectFlag implements SafePhenotypeFlag {
   public final Object value;

   public ObjectFlag(Object value) {
      this.value = value;
   }

   @Override
   public final Object get() {
      return this.value;
   }
}
