package unnamed;

/** A ResultHandler under its minified name (a = handle). */
public interface eop extends ResultHandler {
    void a(Object result);

    @Override
    default void handle(Object result) {
        a(result);
    }
}
