/*
 * The connect, disconnect and isConnected contract that every API client implements.
 */
package unnamed;

/** Play services' Api.Client under the name its callers use: the connection of one API. */
public interface ClientInterface {
    void connect();

    void disconnect();

    boolean isConnected();
}
