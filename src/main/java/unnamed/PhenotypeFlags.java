/*
 * Injectable holder that keeps three SafePhenotypeFlag instances together in constructor order, so
 * they can be passed around as one object; it only stores them.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Inject;

public final class PhenotypeFlags {
  public final SafePhenotypeFlag primaryFlag;
  public final SafePhenotypeFlag secondaryFlag;
  public final SafePhenotypeFlag tertiaryFlag;

  @Inject
  public PhenotypeFlags(SafePhenotypeFlag primaryFlag, SafePhenotypeFlag secondaryFlag, SafePhenotypeFlag tertiaryFlag) {
    this.primaryFlag = primaryFlag;
    this.secondaryFlag = secondaryFlag;
    this.tertiaryFlag = tertiaryFlag;
  }
}
