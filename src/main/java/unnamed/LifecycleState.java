/*
 * Constants are declared from lowest to highest, so ordinal and compareTo rank DESTROYED below
 * RESUMED.
 */
package unnamed;

/**
 * Renamed copy of the lifecycle library's Lifecycle.State.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
