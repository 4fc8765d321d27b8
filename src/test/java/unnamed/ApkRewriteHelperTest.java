/*
 * Checks how ApkRewriteHelper turns the supplied mode flag and allowlist into a compression mode
 * for each package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Atom download: the mode flag picks stored (2) or compression-aware (3) APKs; listed apps keep 1. */
public class ApkRewriteHelperTest {
  private static ApkRewriteHelper helper(int mode) {
    // Both settings come from suppliers, so each helper is fixed to one mode and one listed
    // package.
    return new ApkRewriteHelper(() -> mode, () -> Arrays.asList("com.listed"));
  }

  @Test
  public void modeFlagChoosesTheFormat() {
    assertEquals(2, helper(2).compressionModeFor("com.example"));
    assertEquals(3, helper(3).compressionModeFor("com.example"));
    // A mode other than 2 or 3, such as 7, falls back to 1.
    assertEquals(1, helper(7).compressionModeFor("com.example"));
  }

  @Test
  public void allowlistedPackagesAreNeverRewritten() {
    assertEquals(1, helper(2).compressionModeFor("com.listed"));
  }
}
