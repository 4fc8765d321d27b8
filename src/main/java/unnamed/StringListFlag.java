/*
 * Splits a comma-separated string flag into an immutable list: "a,b" gives [a, b], "" gives [],
 * and parts are not trimmed.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.common.collect.ImmutableList;

public final class StringListFlag implements SafePhenotypeFlag {
  public final SafePhenotypeFlag delegate;

  public StringListFlag(SafePhenotypeFlag delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    String value = (String) delegate.get();
    return value.isEmpty() ? ImmutableList.of() : ImmutableList.copyOf(value.split(","));
  }
}
