/*
 * Tracks one launched activity for the supervisor: its class, binder token, component, two URI
 * lists, launch URI and launcher type, plus three mutable flags. The package-private transitions
 * start, stop, markFinishing and finish run under the instance lock. start and stop log a state
 * event only when isStarted actually changes, so repeated calls log once. The ActivityRecord
 * getters read the flags and lists as they stand, and close asks the ActivityFinisher to
 * force-finish the activity that the token identifies.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.IBinder;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.process.common.ActivityRecord;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.List;

public final class ActivityRecordImpl implements ActivityRecord
{
    public final Class activityClass;
    /**
     * Identifies the activity to the finisher in close; toString prints only its identity hash.
     */
    private final IBinder token;
    public final ComponentName componentName;
    private final List primaryUris;
    private final List secondaryUris;
    private final LoggingContext loggingContext;
    /**
     * Set by markFinishing and cleared by finish; isVisible reports it.
     */
    public boolean isStopping;
    /**
     * Changed by start and stop, each of which logs when it flips; isResumed reports it.
     */
    public boolean isStarted;
    public final Uri uri;
    public final WhLauncherTypes$LauncherTypes$LauncherType launcherType;
    private final ActivityFinisher activityManager;
    /**
     * Not assigned in the constructor, so it starts false; markFinishing sets it and finish clears
     * it only when called with false.
     */
    public boolean isFinishingFlag;
    
    public ActivityRecordImpl(final Class activityClass, final IBinder token, final ComponentName componentName, final List primaryUris, final List secondaryUris, final Uri uri, final WhLauncherTypes$LauncherTypes$LauncherType launcherType, final LoggingContext loggingContext, final ActivityFinisher activityManager) {
        this.activityClass = activityClass;
        this.token = token;
        this.componentName = componentName;
        this.primaryUris = primaryUris;
        this.secondaryUris = secondaryUris;
        this.loggingContext = loggingContext;
        this.isStopping = false;
        this.isStarted = false;
        this.uri = uri;
        this.launcherType = launcherType;
        this.activityManager = activityManager;
    }
    
    @Override
    public final List getActivities() {
        return this.secondaryUris;
    }
    
    @Override
    public final List getServices() {
        return this.primaryUris;
    }
    
    @Override
    public final void close() {
        // Leaves every flag untouched; only the finisher is called with the token.
        this.activityManager.forceFinishActivity(this.token);
    }
    
    @Override
    public final boolean isFinishing() {
        return this.isFinishingFlag;
    }
    
    @Override
    public final boolean isResumed() {
        return this.isStarted;
    }
    
    @Override
    public final boolean isVisible() {
        return this.isStopping;
    }
    
    @Override
    public final String toString() {
        // %x prints the token's identity hash in hex, e.g. 255 gives ff; a null token hashes to 0.
        return String.format("ActivityRecord %s token=%x %s/%s", this.activityClass.getSimpleName(), System.identityHashCode(this.token), this.componentName.getPackageName(), this.componentName.getShortClassName());
    }
    
    final synchronized void finish(final boolean b) {
        // Stops first so a started record logs its stop event before isStopping is cleared; with b
        // true, isFinishingFlag keeps its value.
        this.stop();
        this.isStopping = false;
        if (!b) {
            this.isFinishingFlag = false;
        }
    }
    
    final synchronized void markFinishing() {
        this.isStopping = true;
        this.isFinishingFlag = true;
    }
    
    final synchronized void start() {
        // markFinishing runs on every call, even when already started, so both flags are set each
        // time; the started event is logged only on the false-to-true change.
        this.markFinishing();
        if (!this.isStarted) {
            this.isStarted = true;
            this.logStateChange(2);
        }
    }
    
    final synchronized void stop() {
        // Guarded so a record that was never started, or is already stopped, logs nothing.
        if (this.isStarted) {
            this.isStarted = false;
            this.logStateChange(3);
        }
    }
    
    // Logs the new activity state as event 2528, wrapped in the event metadata proto.
    private final void logStateChange(final int state) {
        // Builds three nested messages from the inside out: the state event, a list holding it,
        // and the event metadata holding that list. Before each write, a builder that was already
        // built is copied first.
        final MessageBuilder eventBuilder = ActivityStateEvent.DEFAULT_INSTANCE.newBuilder();
        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWriteInternal();
            eventBuilder.isBuilt = false;
        }
        final ActivityStateEvent event = (ActivityStateEvent)eventBuilder.instance;
        // The stored value is one less than the argument: start's 2 becomes 1 and stop's 3 becomes
        // 2.
        event.state = state - 1;
        event.bitField0 |= 0x1;
        final ActivityStateEvent builtEvent = (ActivityStateEvent)eventBuilder.buildMessage();
        final MessageBuilder listBuilder = ActivityStateEventList.DEFAULT_INSTANCE.newBuilder();
        if (listBuilder.isBuilt) {
            listBuilder.copyOnWriteInternal();
            listBuilder.isBuilt = false;
        }
        final ActivityStateEventList eventList = (ActivityStateEventList)listBuilder.instance;
        builtEvent.getClass();
        // A list that reports it is not modifiable is replaced by a mutable copy, so the add below
        // works on a modifiable list.
        if (!eventList.events.isModifiable()) {
            eventList.events = ProtoHelper.mutableCopy(eventList.events);
        }
        eventList.events.add(builtEvent);
        final ActivityStateEventList builtEventList = (ActivityStateEventList)listBuilder.buildMessage();
        final MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
        if (metadataBuilder.isBuilt) {
            metadataBuilder.copyOnWriteInternal();
            metadataBuilder.isBuilt = false;
        }
        final WhProto$EventMetadata metadata = (WhProto$EventMetadata)metadataBuilder.instance;
        builtEventList.getClass();
        if (!metadata.activityStateEvents.isModifiable()) {
            metadata.activityStateEvents = ProtoHelper.mutableCopy(metadata.activityStateEvents);
        }
        metadata.activityStateEvents.add(builtEventList);
        final WhProto$EventMetadata builtMetadata = (WhProto$EventMetadata)metadataBuilder.buildMessage();
        final LoggingContext loggingContext = this.loggingContext;
        final LogEventBuilder builderFor = LogEvent.builderFor(2528);
        builderFor.eventMetadata = builtMetadata;
        loggingContext.setLoggingListener(builderFor.build());
    }
}
