/*
 * A Clock subclass with an @Inject no-argument constructor, so the injector can build it.
 */
package unnamed;

import com.google.android.instantapps.common.Clock;

import javax.inject.Inject;

/** The Clock under the name the hygiene job service injects. */
public class TimeSource extends Clock {
  @Inject
  public TimeSource() {}
}
