/*
 * Wraps one SafePhenotypeFlag in an injectable holder that exposes it as a final field.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class PhenotypeFlagHolder {
  public final SafePhenotypeFlag flag;

  @Inject
  public PhenotypeFlagHolder(SafePhenotypeFlag flag) {
    this.flag = flag;
  }
}
