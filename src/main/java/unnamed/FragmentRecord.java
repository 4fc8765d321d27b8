/*
 * Record of a fragment at an index, holding its lifecycle state, an upper state limit, four
 * animation ids and a restored flag. Both constructors that take arguments start state and
 * maxState at RESUMED. The constructor with savedState differs from the two-argument one only by
 * setting restored to true.
 */
package unnamed;

final class FragmentRecord {
  int popExitAnimId;
  boolean restored;
  int index;
  int popEnterAnimId;
  BaseFragment fragment;
  LifecycleState state;
  LifecycleState maxState;
  int enterAnimId;
  int exitAnimId;

  public FragmentRecord(int index, BaseFragment fragment, byte[] savedState) {
    this.index = index;
    this.fragment = fragment;
    this.restored = true;
    this.state = LifecycleState.RESUMED;
    this.maxState = LifecycleState.RESUMED;
  }

  public FragmentRecord(int index, BaseFragment fragment) {
    this.index = index;
    this.fragment = fragment;
    this.restored = false;
    this.state = LifecycleState.RESUMED;
    this.maxState = LifecycleState.RESUMED;
  }

  /**
   * Leaves state and maxState null and restored false, because those are the Java defaults.
   */
  public FragmentRecord() {}
}
