/*
 * Checks ApkProviderUtils.resolveSplits on four atoms, comparing the atom names of the returned
 * splits, in order, and the size of its tracker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** ApkProviderUtils.resolveSplits: the splits a launch installs, in install order. */
public class SplitResolutionTest {

  private static AtomInfo atom(String id, boolean enabled, String... deps) {
    return new AtomInfo(id, "https://x/" + id, deps.length == 0 ? null : deps, null, 0, null, enabled);
  }

  @Test
  public void eachSplitOnceDisabledFirstThenDependenciesFirst() {
    // Requesting a and b gives a first, then a's chain base and lib with base ahead, then b, whose
    // base is already listed; the tracker ends with two entries.
    List<AtomInfo> atoms = Arrays.asList(
        atom("base", true), atom("lib", true, "base"), atom("a", false, "lib"), atom("b", true, "base"));
    AppInfo app = new AppInfo("p", "1", null, atoms, null, 1, null, null);
    SplitsResult result = ApkProviderUtils.resolveSplits(app, app, 1, 0, null, Arrays.asList("a", "b"));
    List<String> names = new ArrayList<>();
    for (Object split : result.splits) {
      names.add(((AtomReference) split).reference.atomName);
    }
    assertEquals(Arrays.asList("a", "base", "lib", "b"), names);
    assertEquals(2, result.tracker.size());
  }
}
