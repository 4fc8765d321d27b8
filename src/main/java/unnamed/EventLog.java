package unnamed;

/** Collects the events of one direct app resolution; AppRequest carries it. */
public final class EventLog {}
