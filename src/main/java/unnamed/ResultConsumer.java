/*
 * handle forwards each result to accept, so implementations supply accept alone.
 */
package unnamed;

/** A ResultHandler whose method is named accept. */
public interface ResultConsumer extends ResultHandler {
    void accept(Object result);

    @Override
    default void handle(Object result) {
        accept(result);
    }
}
