/*
 * Checks that InstallQueue refuses a second request for a package whose first request is still
 * running, while a request for another package is accepted meanwhile.
 */
package unnamed;

import static org.junit.Assert.assertThrows;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.Executor;
import org.junit.Test;

/** Split install: one installation at a time per package. */
public class InstallQueueTest {
  @Test
  public void secondRequestForSamePackage_isRefusedWhileFirstRuns() {
    // This executor drops every runnable, so the first request for com.example.app never completes
    // and the package stays busy for the third call.
    Executor pending = runnable -> {};
    SessionIdGenerator ids = new SessionIdGenerator();
    InstallQueue queue = new InstallQueue(() -> null, () -> ids, () -> pending, () -> null);
    queue.getTokensForRequest(new InstallRequest("com.example.app", ImmutableList.of("a"), null));
    queue.getTokensForRequest(new InstallRequest("com.example.other", ImmutableList.of("a"), null));
    // The refused request asks for a different token list, "b", so the refusal depends on the
    // package name alone.
    assertThrows(WindowTokenException.class, () -> queue.getTokensForRequest(
        new InstallRequest("com.example.app", ImmutableList.of("b"), null)));
  }
}
