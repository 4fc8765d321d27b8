/*
 * A key with no state: instances differ only by identity.
 */
package unnamed;

/** Play services' Api.ClientKey under the name its callers use: identifies the client of an API. */
public final class ClientKey {
    public ClientKey() {
    }
}
