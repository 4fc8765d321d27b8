/*
 * Checks SafePhenotypeFlag values built by the factory from PhenotypeFlagModule, read from the
 * "phenotypeConfigurations" preference file of the Robolectric application. A flag's key is its
 * prefix followed by its name. Each flag is read again after every commit, so the tests show that
 * a new value is seen without rebuilding the flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUserTypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flags read what the experiment sync committed to "phenotypeConfigurations", else defaults. */
@RunWith(RobolectricTestRunner.class)
public class PhenotypeFlagsTest {
  /**
   * The factory comes from the module's provider with a fixed package-name supplier; get() on the
   * provider builds it.
   */
  private final SafePhenotypeFlagFactory factory =
      PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory.create(
          new PhenotypeFlagModule(), () -> "com.google.android.instantapps").get();

  /**
   * Stores the value with the preference type matching its Java type, Long, Boolean or String; any
   * other type fails the String cast.
   */
  private static void commit(String name, Object value) {
    android.content.SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("phenotypeConfigurations", Context.MODE_PRIVATE).edit();
    if (value instanceof Long) {
      prefs.putLong(name, (Long) value);
    } else if (value instanceof Boolean) {
      prefs.putBoolean(name, (Boolean) value);
    } else {
      prefs.putString(name, (String) value);
    }
    prefs.commit();
  }

  @Test
  public void providersReadCommittedValuesUnderTheirPrefix() {
    // The user-type provider builds its flag from the same factory, so it reads the same
    // preference file.
    SafePhenotypeFlag<Integer> userType =
        PhenotypeFlagModule_ProvideUserTypeFlagFactory.create(new PhenotypeFlagModule(), () -> factory).get();
    // Before anything is stored the flag gives its default, 0.
    assertEquals(0, (int) userType.get());
    // The value 3L is stored as a long under the prefixed key and read back as the int 3; a value
    // stored under the bare name "user_type" is ignored.
    commit("Supervisor__user_type", 3L);
    assertEquals(3, (int) userType.get());
    commit("user_type", 5L);
    assertEquals(3, (int) userType.get());
  }

  @Test
  public void valueOfAnotherTypeGivesTheDefault() {
    SafePhenotypeFlag<Boolean> flag =
        factory.withPhenotypePrefix("Supervisor__").createFlag("enable_breakpad", true);
    // A string under a boolean flag's key does not fail the read; the default true comes back, and
    // a real boolean false is then read as written.
    commit("Supervisor__enable_breakpad", "not a boolean");
    assertEquals(true, flag.get());
    commit("Supervisor__enable_breakpad", false);
    assertEquals(false, flag.get());
  }

  @Test
  public void listFlagsSplitOnCommas() {
    // An array default makes a list flag; with nothing stored, each gives its default array as a
    // list.
    SafePhenotypeFlag strings = factory.withPhenotypePrefix("P__").createFlag("s", new String[] {"x"});
    SafePhenotypeFlag ints = factory.withPhenotypePrefix("P__").createFlag("should_clear_crash_info", new Integer[] {1});
    assertEquals(Collections.singletonList("x"), strings.get());
    assertEquals(Collections.singletonList(1), ints.get());
    // "a,b" splits into two strings. For the integer flag, "1,x" contains a part that is not a
    // number, and the whole value becomes an empty list rather than keeping the 1.
    commit("P__s", "a,b");
    commit("P__should_clear_crash_info", "1,x");
    assertEquals(Arrays.asList("a", "b"), strings.get());
    assertEquals(Collections.emptyList(), ints.get());
  }
}
