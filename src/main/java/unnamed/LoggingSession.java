/*
 * Holds one logging context's event record builder (name, session id) and the position of its last
 * logged event, and turns logged events into LoggingResult items on an event stream. The private
 * constructor wires that stream: events are buffered, observed on the executor and consumed by a
 * ClientCallback. getRoot, child, getParent and withBundle derive new sessions that share every
 * dependency but own a copy of the builder and their own id state. setLoggingListener gives each
 * event a generated id, links it to the previous id as parent and pushes it into emitter, which it
 * treats as a SerialEmitter.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import com.google.protobuf.ExtensionRegistryLite;

public final class LoggingSession implements BaseLoggingContext {

    public final boolean enabled;
    /**
     * True once currentId holds an event id that the next logged event should name as its parent;
     * while false, the next event gets parent id -1.
     */
    private boolean hasParentEvent;
    /**
     * Shared by every other constructor. It stores the dependencies, then subscribes a
     * ClientCallback to a buffered stream that is observed on the executor, so events are consumed
     * off the caller's thread.
     */
    private LoggingSession(Context context, Clock clock, ExecutorService executor, LogUploader settings,
                   DataStore database, LatencyListener latencyListener, Lazy flushDispatcher,
                   IdGenerator idGenerator, boolean enabled, SafePhenotypeFlag enableFlag, SafePhenotypeFlag sampleFlag,
                   Lazy connector, Lazy lazyClock, Lazy lazyExecutor,
                   Lazy lazyStore, MessageBuilder eventBuilder, SafePhenotypeFlag limitFlag,
                   ClientInfo clientInfo, Map extras, boolean scheduleFlush) {
        this.context = context;
        this.clock = clock;
        this.executor = executor;
        this.settings = settings;
        this.database = database;
        this.latencyListener = latencyListener;
        this.flushDispatcher = flushDispatcher;
        this.idGenerator = idGenerator;
        this.enabled = enabled;
        this.enableFlag = enableFlag;
        this.sampleFlag = sampleFlag;
        this.connector = connector;
        this.connectivityManager = ((ConnectivityManager) context.getSystemService("connectivity"));
        this.lazyClock = lazyClock;
        this.lazyExecutor = lazyExecutor;
        this.lazyStore = lazyStore;
        // Derived sessions pass in the parent's builder, so cloning keeps record edits in one
        // session from showing up in the other.
        this.eventBuilder = eventBuilder.clone();
        this.limitFlag = limitFlag;
        this.clientInfo = clientInfo;
        this.extras = extras;
        this.scheduleFlush = scheduleFlush;

        EventStream created = EventStream.create(new SessionHolder(this), BufferStrategy.BUFFER);
        TaskScheduler scheduler = ExecutorSchedulers.from(executor);
        int batchSize = EventStream.BUFFER_SIZE;
        // The observe-on stage needs a positive batch size; a zero or negative
        // EventStream.BUFFER_SIZE fails here, before the stream is built.
        Checks.verifyPositive(batchSize, "bufferSize");
        EventStream source = new ObserveOnStream(created, scheduler, batchSize);
        Plugins.init();
        ClientCallback callback = new ClientCallback(this, scheduleFlush);
        ErrorLogCallback onError = ErrorLogCallback.INSTANCE;
        NoopConsumer onSubscribe = NoopConsumer.INSTANCE;
        Checks.requireNonNull(onSubscribe, "onSubscribe is null");
        CallbackSubscriber callbackSubscriber = new CallbackSubscriber(callback, onError, onSubscribe);
        // Subscribing is what starts the pipeline; scheduleFlush is passed to the consumer so root
        // sessions can turn it off.
        source.subscribe(callbackSubscriber);
    }

    private LoggingSession(LoggingSession context, boolean hasParentEvent, long id, boolean scheduleFlush) {
        // A null builder makes the full constructor reuse the parent's builder, which is then
        // cloned.
        this(context, hasParentEvent, id, scheduleFlush, null);
    }

    /**
     * After copying every dependency, it overwrites the builder's name with the parent's name. A
     * builder restored from a bundle therefore keeps this session's name, not the serialized one.
     */
    private LoggingSession(LoggingSession context, boolean hasParentEvent, long id, boolean scheduleFlush, MessageBuilder eventBuilder) {
        this(context.context, context.clock, context.executor, context.settings, context.database,
                context.latencyListener, context.flushDispatcher, context.idGenerator, context.enabled,
                context.enableFlag, context.sampleFlag, context.connector, context.lazyClock, context.lazyExecutor,
                context.lazyStore, eventBuilder == null
                ? context.eventBuilder : eventBuilder, context.limitFlag, context.clientInfo,
                context.extras, scheduleFlush);
        this.hasParentEvent = hasParentEvent;
        this.currentId = id;
        MessageBuilder builder = this.eventBuilder;
        String name = ((EventRecord) context.eventBuilder.instance).name;
        // A built builder may share its instance with an already built record, so it is copied
        // before being changed; records built earlier stay unchanged.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EventRecord record = (EventRecord) builder.instance;
        // Throws NullPointerException if the parent's name is null, instead of storing null.
        name.getClass();
        // Bit 0x800 marks the name as set; setEventRecord reads the same bit to detect a name
        // change.
        record.presenceBits |= 0x800;
        record.name = name;
    }

    private final Context context;
    public final DataStore database;
    private final IdGenerator idGenerator;
    /**
     * Id of the last event logged through this session, guarded by this; child() and putExtras
     * read it, and setLoggingListener replaces it.
     */
    private long currentId;
    public final ConnectivityManager connectivityManager;
    public final Lazy connector;
    public final Lazy lazyClock;
    public final Lazy lazyExecutor;
    public final Map extras;
    private final Clock clock;
    public final Lazy lazyStore;
    private final LatencyListener latencyListener;
    public EventEmitter emitter;
    private final ExecutorService executor;
    public final Lazy flushDispatcher;
    /**
     * Replaced wholesale by setEventRecord, so it is read and changed only under the session's
     * lock.
     */
    private MessageBuilder eventBuilder;
    public final SafePhenotypeFlag sampleFlag;
    public final SafePhenotypeFlag enableFlag;
    public final SafePhenotypeFlag limitFlag;
    private final boolean scheduleFlush;
    private final LogUploader settings;
    public final ClientInfo clientInfo;

    /**
     * Starts from an empty default record named sessionName, with scheduleFlush enabled.
     */
    @InjectedConstructor
    public LoggingSession(Context context, Clock clock, ExecutorService executor, LogUploader settings,
                          DataStore database, LatencyListener latencyListener, Lazy flushDispatcher,
                          IdGenerator idGenerator, boolean enabled, SafePhenotypeFlag enableFlag, SafePhenotypeFlag sampleFlag,
                          Lazy connector, Lazy lazyClock, Lazy lazyExecutor, Lazy lazyStore,
                          String sessionName, SafePhenotypeFlag limitFlag, ClientInfo clientInfo, Map extras) {
        this(
                context, clock, executor, settings, database, latencyListener, flushDispatcher, idGenerator, enabled, enableFlag,
                sampleFlag, connector, lazyClock, lazyExecutor, lazyStore, EventRecord.DEFAULT_INSTANCE.toBuilder(), limitFlag,
                clientInfo, extras, true
        );
        MessageBuilder message = this.eventBuilder;
        if (message.isBuilt) {
            message.copyOnWrite();
            message.isBuilt = false;
        }
        EventRecord record = (EventRecord) message.instance;
        sessionName.getClass();
        record.presenceBits |= 0x800;
        record.name = sessionName;
    }

    @Override
    public final BaseLoggingContext getRoot() {
        // The root has no parent event, starts at id 0 and never schedules flushes.
        return new LoggingSession(this, false, 0L, false);
    }

    @Override
    public final LoggingContext child() {
        long id;
        // currentId is read under the lock so that a concurrent setLoggingListener cannot hand out
        // a half-updated value.
        synchronized (this) {
            id = this.currentId;
        }
        // With hasParentEvent true, the child's first event uses this id as its parent; if the
        // parent last logged id 42, the child's first event gets parent id 42.
        return new LoggingSession(this, true, id, this.scheduleFlush);
    }

    @Override
    public final BaseLoggingContext getParent() {
        // Same name and flush setting, but the next event is logged with parent id -1.
        return new LoggingSession(this, false, 0L, this.scheduleFlush);
    }

    @Override
    public final synchronized EventRecord getEventRecord() {
        // Built under the lock, so the record never reflects a setEventRecord that is only partly
        // applied.
        return (EventRecord) this.eventBuilder.build();
    }

    @Override
    public final void runOnLog(Runnable task) {
        ((LoggingExecutor) this.flushDispatcher.get()).execute(new FlushCallback(this, task));
    }

    @Override
    public final synchronized void putExtras(Bundle state) {
        // Writes the four keys that withBundle reads back; the record is stored as serialized
        // protobuf bytes.
        state.putLong("logging.odyssey.BaseLoggingContextImpl.currentId", this.currentId);
        state.putBoolean("logging.odyssey.BaseLoggingContextImpl.hasParentEvent", this.hasParentEvent);
        state.putByteArray("logging.odyssey.BaseLoggingContextImpl.whDimension", ((EventRecord) this.eventBuilder.build()).toByteArray());
        state.putBoolean("logging.odyssey.BaseLoggingContextImpl.scheduleFlush", this.scheduleFlush);
    }

    @Override
    public final LoggingContext withBundle(Bundle state) {
        // If the bundle doesnt contain the three necessary keys, return null
        if (!((state.containsKey("logging.odyssey.BaseLoggingContextImpl.currentId")) &&
                state.containsKey("logging.odyssey.BaseLoggingContextImpl.hasParentEvent") &&
                state.containsKey("logging.odyssey.BaseLoggingContextImpl.scheduleFlush"))) {
            return null;
        }

        long parentId = state.getLong("logging.odyssey.BaseLoggingContextImpl.currentId");
        boolean hasParent = state.getBoolean("logging.odyssey.BaseLoggingContextImpl.hasParentEvent", false);
        boolean doFlush = state.getBoolean("logging.odyssey.BaseLoggingContextImpl.scheduleFlush", true);
        byte[] buffer = state.getByteArray("logging.odyssey.BaseLoggingContextImpl.whDimension");
        ProtoMessage record;
        try {
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            record = (EventRecord) ProtoMessage.parseFrom(EventRecord.DEFAULT_INSTANCE, buffer, registry);
        } catch (ProtoParseException e) {
            Log.e("LoggingContext", "Could not parse serialized WhDimensions", e);
            record = EventRecord.DEFAULT_INSTANCE;
        }

        MessageBuilder builder = (MessageBuilder) record.newBuilderForType(5);
        builder.mergeFrom(record);
        // The new session keeps this session's name; only the other record fields come from the
        // bundle.
        return new LoggingSession(this, hasParent, parentId, doFlush, builder);
    }

    @Override
    public final synchronized String getName() {
        // Returns the record's sessionId (presence bit 0x1000), which setStage sets, not the name
        // field.
        return ((EventRecord) this.eventBuilder.instance).sessionId;
    }

    @Override
    public final void setLoggingListener(LogEvent logEvent) {
        // The latency listener sees the event before an id is assigned, and even if id generation
        // then fails.
        this.latencyListener.deliver(logEvent);
        long timeMillis = logEvent.eventTimeMs;
        // A time of zero or less means unset, so the current wall clock time is used instead.
        if (logEvent.eventTimeMs <= 0) {
            timeMillis = System.currentTimeMillis();
        }

        EventRecord record = logEvent.whDimension;
        // Events without their own record are tagged with a snapshot of this session's current
        // record.
        if (logEvent.whDimension == null) {
            synchronized (this) {
                record = (EventRecord) this.eventBuilder.build();
            }
        }

        long id;
        long parentId;
        int missed;
        boolean eventResult;
        try {
            // Taking the id and updating the parent chain under one lock keeps concurrent events
            // in order: the first event gets parent -1 and, say, id 7, and the next gets parent 7.
            synchronized (this) {
                IdGenerator generator = this.idGenerator;
                // Blocks the calling thread until the generator's id future completes.
                id = (Long) FutureChains.transform(
                        generator.idFuture,
                        new IdFunction(generator),
                        InlineExecutor.INSTANCE).get();
                parentId = this.hasParentEvent ? this.currentId : -1L;
                // One emission is owned by this thread; the drain loop below subtracts it from the
                // shared counter.
                missed = 1;
                this.hasParentEvent = true;
                this.currentId = id;
                eventResult = id != -1L;
            }
        }
        catch (InterruptedException | ExecutionException e) {
            Log.e("LoggingContext", "Failed to generate event ID");
            // The event is dropped, and the session's parent chain is left as it was.
            return;
        }
        // A generated id of -1 would clash with the 'no parent' value, so it fails this check.
        ArgumentChecks.check(eventResult);
        EventEmitter emitter = this.emitter;
        LoggingResult result = new LoggingResult(logEvent, timeMillis, record, id, parentId);
        SerialEmitter serialized = (SerialEmitter) emitter;
        // Once the downstream is cancelled, new results are dropped without being queued.
        if (!serialized.emitter.isCancelled()) {
            // Deliver directly when uncontended, otherwise queue the result and drain.
            if (serialized.get() == 0 && serialized.compareAndSet(0, 1)) {
                serialized.emitter.onNext(result);
                // If the counter drops back to 0, no other thread queued anything meanwhile;
                // otherwise this thread goes on to drain the queue.
                if (serialized.decrementAndGet() == 0) {
                    return;
                }
            } else {
                EventQueue queue = serialized.queue;
                synchronized (queue) {
                    queue.offer(result);
                }
                // A nonzero previous count means another thread is emitting and will drain this
                // queued result.
                if (serialized.getAndIncrement() != 0) {
                    return;
                }
            }
            CancellableEmitter downstream = serialized.emitter;
            EventQueue queue = serialized.queue;
            AtomicReference errors = serialized.errors;
            while (!downstream.isCancelled()) {
                // A recorded error clears the pending results and ends the downstream with that
                // error.
                if (errors.get() != null) {
                    queue.clear();
                    downstream.onError(ThrowableHelper.terminate(errors));
                    return;
                }
                Object next = queue.poll();
                if (next == null) {
                    // Subtracts the emissions handled so far. If other threads added work, the
                    // count stays above zero and the loop runs again; for example, a counter of 3
                    // minus 1 leaves 2, which becomes the new missed.
                    missed = serialized.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    downstream.onNext(next);
                }
            }
            // Results still queued after cancellation are discarded.
            queue.clear();
            return;
        }
    }

    @Override
    public final synchronized void setEventRecord(EventRecord eventRecord) {
        MessageBuilder oldBuilder = this.eventBuilder;
        MessageBuilder msgBuilder = (MessageBuilder) eventRecord.newBuilderForType(5);
        msgBuilder.mergeFrom(eventRecord);
        this.eventBuilder = msgBuilder;
        EventRecord oldRecord = (EventRecord) oldBuilder.instance;
        // Bit 0x1000 marks sessionId as set; the old id is carried over only when the new record
        // lacks one.
        if ((oldRecord.presenceBits & 0x1000) != 0) {
            MessageBuilder otherMessage = this.eventBuilder;
            if ((((EventRecord) otherMessage.instance).presenceBits & 0x1000) == 0) {
                String sessionId = oldRecord.sessionId;
                if (otherMessage.isBuilt) {
                    otherMessage.copyOnWrite();
                    otherMessage.isBuilt = false;
                }
                EventRecord otherRecord = (EventRecord) otherMessage.instance;
                sessionId.getClass();
                otherRecord.presenceBits |= 0x1000;
                otherRecord.sessionId = sessionId;
            }
        }

        MessageBuilder builder = this.eventBuilder;
        String name = ((EventRecord) oldBuilder.instance).name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EventRecord newRecord = (EventRecord) builder.instance;
        name.getClass();
        newRecord.presenceBits |= 0x800;
        newRecord.name = name;
        EventRecord oldMsg = (EventRecord) oldBuilder.instance;
        // The comparison uses the incoming record, because the builder already has the old name
        // put back.
        if ((oldMsg.presenceBits & 0x800) != 0 && (eventRecord.presenceBits & 0x800) != 0
                && !oldMsg.name.equals(eventRecord.name)) {
            setFlag(2404);
        }
    }

    @Override
    public final synchronized void setStage(int flag) {
        MessageBuilder builder = this.eventBuilder;
        String sessionIdStr = UUID.randomUUID().toString();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EventRecord record = (EventRecord) builder.instance;
        sessionIdStr.getClass();
        record.presenceBits |= 0x1000;
        record.sessionId = sessionIdStr;
        setFlag(flag);
    }

    @Override
    public final void setFlag(int flag) {
        // The event has no time or record of its own, so setLoggingListener gives it the current
        // time and this session's record.
        LogEvent result = LogEvent.builderFor(flag).build();
        setLoggingListener(result);
    }

}
