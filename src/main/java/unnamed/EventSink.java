package unnamed;

import com.google.android.instantapps.common.Clock;

/**
 * The time source that task contexts carry: tasks take their start and end times when they fetch
 * it. It is the common Clock.
 */
public class EventSink extends Clock {
}
