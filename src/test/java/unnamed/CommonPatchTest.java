/*
 * Calls DownloadManagerHandler.findCommonPatch on lists of ClientRequest messages, each built
 * through MessageBuilder with an algorithm number in flags and a TokenInfo patch in detail. The
 * expected result is the patch shared by the requests that need one, or null when none does.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import org.junit.Test;

/** Which patch the streaming download handler enqueues for a container's components. */
public class CommonPatchTest {

  /**
   * copyOnWrite is called before the field of builder.instance is written directly, and build
   * returns the message holding that field.
   */
  private static TokenInfo token(String url) {
    MessageBuilder builder = TokenInfo.defaultInstance.createBuilder();
    builder.copyOnWrite();
    ((TokenInfo) builder.instance).token = url;
    return (TokenInfo) builder.build();
  }

  /** A component request with the patch algorithm number and its patch. */
  private static ClientRequest request(int algorithm, TokenInfo patch) {
    MessageBuilder builder = ClientRequest.defaultInstance.createBuilder();
    builder.copyOnWrite();
    ClientRequest request = (ClientRequest) builder.instance;
    request.flags = algorithm;
    request.detail = patch;
    return (ClientRequest) builder.build();
  }

  @Test
  public void componentsKeptUnchangedNeedNoPatch() {
    TokenInfo patch = token("https://example.com/patch");
    // Number 2 is code 3: the base component is used unchanged.
    assertNull(DownloadManagerHandler.findCommonPatch(Arrays.asList(request(2, patch))));
    // The number-2 request carries a different token and is expected to be ignored; the other two
    // share one patch object, which must come back by identity, not just by equal contents.
    assertSame(patch, DownloadManagerHandler.findCommonPatch(
        Arrays.asList(request(2, token("https://example.com/other")), request(1, patch), request(3, patch))));
  }
}
