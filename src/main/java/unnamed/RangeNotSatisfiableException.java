package unnamed;

import java.io.IOException;

/**
 * The server answered a ranged request with 416: nothing is left to read from the requested
 * offset.
 */
public final class RangeNotSatisfiableException extends IOException {}
