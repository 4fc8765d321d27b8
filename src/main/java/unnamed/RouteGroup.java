/*
 * A route list plus a priority; compareTo looks only at the priority.
 */
package unnamed;

import java.util.List;

/**
 * The routes of one intent filter with the filter's priority. Groups sort by priority, highest
 * first (as the platform prefers higher-priority filters); equal priorities keep their order.
 */
public final class RouteGroup implements Comparable<RouteGroup> {
  public final List routes;
  public final int priority;

  public RouteGroup(List routes, int priority) {
    this.routes = routes;
    this.priority = priority;
  }

  @Override
  public int compareTo(RouteGroup other) {
    // The arguments are swapped to get descending order: for priorities 5 and 1, compare(1, 5) is
    // -1, so 5 sorts first.
    return Integer.compare(other.priority, priority);
  }
}
