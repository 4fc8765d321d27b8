/*
 * OptInInfoRequest implements it, answering onFailure with a status 17 result.
 */
package unnamed;

/** A request that ApiClient2 runs once its GoogleApiClient is connected, or fails when it cannot connect. */
public interface PendingRequest {
    void start(ApiClient apiClient);

    void onFailure();
}
