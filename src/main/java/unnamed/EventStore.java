package unnamed;

/** The store of logged events that a PlayEventLogger is built with; no file calls a member of it. */
public interface EventStore {
}
