/*
 * Calls PackageChangeReceiver.onReceive with its dependencies assigned directly on the instance,
 * then inspects keys in the visited-app preferences. A package-added broadcast for a must move its
 * LAST-USAGE# entry to an INSTALLED-LAST-USAGE# key. A package-removed broadcast for b must clear
 * its CALLING-PACKAGE# entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A package change moves or clears the visited-app records of that package. */
@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void installKeepsLastUsageAndRemovalClearsRecords() throws Exception {
    PackageChangeReceiver receiver = new PackageChangeReceiver();
    // The private initialized flag is set to true through reflection, and the test assigns the
    // receiver's dependencies itself just below.
    Field initialized = PackageChangeReceiver.class.getDeclaredField("initialized");
    initialized.setAccessible(true);
    initialized.set(receiver, true);
    receiver.baseLoggingContext = proxy(BaseLoggingContext.class);
    // Most collaborators are null; only the ShadowClassUtility and IsolatedClassUtility instances
    // are real objects.
    receiver.processRecordManager = new ProcessRecordManagerImpl(context, null,
        new ShadowClassUtility(), new IsolatedClassUtility(), null, null, null, null, null, null);
    receiver.prefsHolder = new VisitedAppsStore(context);
    receiver.usagePrefs = context.getSharedPreferences("usage", 0);
    // This is the same preference object held by the receiver's store, so the entries written here
    // are the ones the receiver sees.
    SharedPreferences visited = receiver.prefsHolder.prefs;
    visited.edit().putLong("LAST-USAGE#a", 5).putString("CALLING-PACKAGE#b", "x").commit();

    // The package name is the scheme-specific part of the "package:" URI, the form the platform
    // uses in package broadcasts.
    receiver.onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:a")));
    receiver.onReceive(context, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:b")));

    // The default of -1 tells a missing key from a stored value; 5 shows the old usage time moved
    // over unchanged.
    assertEquals(5, visited.getLong("INSTALLED-LAST-USAGE#a", -1));
    assertFalse(visited.contains("LAST-USAGE#a"));
    assertFalse(visited.contains("CALLING-PACKAGE#b"));
  }

  /**
   * Builds a proxy for any interface: its "child" method returns a new LoggingContext proxy, built
   * by this same method, and every other method returns null. So child contexts taken at any depth
   * are usable.
   */
  private static <T> T proxy(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (p, method, args) -> method.getName().equals("child") ? proxy(LoggingContext.class) : null));
  }
}
