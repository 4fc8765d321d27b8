/*
 * A single abstract method taking an untyped result, so lambdas can implement it.
 */
package unnamed;

/** Receives the result of an Instant Apps API call made by a settings screen. */
public interface ResultHandler {
    void handle(Object result);
}
