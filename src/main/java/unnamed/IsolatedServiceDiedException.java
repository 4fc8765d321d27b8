package unnamed;

/** Indicates that the isolated service unexpectedly disconnected. */
public final class IsolatedServiceDiedException extends Exception {}
