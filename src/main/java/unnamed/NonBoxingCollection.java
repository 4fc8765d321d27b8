package unnamed;

/**
 * Marks a collection of primitive values that adds without boxing checks (javalite's
 * PrimitiveNonBoxingCollection, which is not public).
 */
public interface NonBoxingCollection {
}
