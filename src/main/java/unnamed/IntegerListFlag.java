/*
 * Parses a comma-separated string flag into an immutable list of integers, treating the whole
 * value as invalid if any element fails.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.common.collect.ImmutableList;

public final class IntegerListFlag implements SafePhenotypeFlag {
  public final SafePhenotypeFlag delegate;

  @Override
  public final Object get() {
    String value = (String) delegate.get();
    if (!value.isEmpty()) {
      // split drops trailing empty strings, so "1,2," gives [1, 2], but "1,,2" or "1, 2" hits a
      // part Integer.valueOf rejects.
      String[] parts = value.split(",");
      ImmutableList.Builder newBuilder = ImmutableList.builder();
      int length = parts.length;
      int i = 0;
      while (i < length) {
        String part = parts[i];
        try {
          newBuilder.add(Integer.valueOf(part));
          i++;
        } catch (NumberFormatException e) {
          PhenotypeFlagFactory.logger.warn(e, "Unable to parse value to integer %s. Returning empty list",
              part);
          return ImmutableList.of();
        }
      }
      return newBuilder.build();
    }
    return ImmutableList.of();
  }

  public IntegerListFlag(SafePhenotypeFlag delegate) {
    this.delegate = delegate;
  }
}
