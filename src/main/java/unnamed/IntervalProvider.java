/*
 * get reads the flag on every call, so a changed flag applies to the next hygiene check without
 * building a new provider. Nothing is cached here.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Inject;
import javax.inject.Provider;

/** The minimum time between two hygiene runs: the hygiene period flag, read on each get(). */
public class IntervalProvider implements Provider<Long> {
  private final SafePhenotypeFlag<Long> hygienePeriodMsFlag;

  @Inject
  public IntervalProvider(SafePhenotypeFlag<Long> hygienePeriodMsFlag) {
    this.hygienePeriodMsFlag = hygienePeriodMsFlag;
  }

  @Override
  public Long get() {
    return hygienePeriodMsFlag.get();
  }
}
