/*
 * Unchecked exception that signals a missing or foreign session.
 */
package unnamed;

final class SessionNotFoundException extends RuntimeException {

    public SessionNotFoundException() {
    }

}
