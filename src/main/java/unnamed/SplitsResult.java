package unnamed;

import java.util.List;

/**
 * Pairs the ordered splits to install with the tracker built from the original AppInfo.
 */
final class SplitsResult {

  final List splits;
  final ReadOnlyMap tracker;

  public SplitsResult(List splits, ReadOnlyMap tracker) {
    this.splits = splits;
    this.tracker = tracker;
  }
}
