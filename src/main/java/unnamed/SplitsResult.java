/*
 * Pairs the ordered split references from resolveSplits with the map from each requested atom id
 * to its original-info reference.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.List;

final class SplitsResult {

  final List splits;
  final ImmutableMap tracker;

  public SplitsResult(List splits, ImmutableMap tracker) {
    this.splits = splits;
    this.tracker = tracker;
  }
}
