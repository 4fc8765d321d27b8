/*
 * Declares token lookups by id, uid, name or install request, each answered with a
 * ListenableFuture, plus registration of a TokenListener.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface WindowTokenManager {
    public abstract void addListener(TokenListener tokenListener);

    public abstract ListenableFuture getTokenById(int i);

    public abstract ListenableFuture getTokenForUid(int i);

    public abstract ListenableFuture getTokensByName(String s);

    public abstract ListenableFuture getTokensForRequest(InstallRequest installRequest);
}
