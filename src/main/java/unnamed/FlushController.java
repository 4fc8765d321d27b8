/*
 * Single-method hook; what flushing does is left to the implementation.
 */
package unnamed;

/** Sends the logs that are pending. */
public interface FlushController {
  void flush();
}
