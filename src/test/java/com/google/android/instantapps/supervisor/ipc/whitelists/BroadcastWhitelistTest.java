/*
 * Checks the broadcast filter. getEnforcement returns the enforcement code together with the
 * intent to deliver for a given receiving uid and package. Plain actions are decided by lists, and
 * an extra flag bit lets an otherwise unknown broadcast through. Wrapped intents are unwrapped
 * only for the uid they name. Asset-pack session updates reach only the package they name, and the
 * naming extra is removed.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which broadcasts an instant app receives: 0 delivered, 1 denied, 2 silently ignored. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastWhitelistTest {
  private final BroadcastWhitelist whitelist = new BroadcastWhitelist();

  private int enforcement(Intent intent) {
    // Every check here is for receiver uid 10001 and package "com.app".
    return whitelist.getEnforcement(intent, 10001, "com.app").getEnforcement();
  }

  @Test
  public void actionsByList() {
    Intent screenOn = new Intent(Intent.ACTION_SCREEN_ON);
    // An allowed broadcast is delivered as the same instance, not as a copy.
    assertSame(screenOn, whitelist.getEnforcement(screenOn, 10001, "com.app").getIntent());
    assertEquals(2, enforcement(new Intent(Intent.ACTION_BATTERY_CHANGED)));
    // An unknown action is denied.
    assertEquals(1, enforcement(new Intent("com.other.SECRET")));
    // The same unknown action is delivered once flag 0x200000 is set.
    assertEquals(0, enforcement(new Intent("com.other.SECRET").addFlags(0x200000)));
  }

  @Test
  public void wrappedIntentOnlyForItsAddressee() {
    // The wrapper names uid 10001 and package "com.app", which match the receiver in the first
    // check below.
    Intent wrapper = new Intent("x")
        .putExtra("com.google.android.instantapps.supervisor.InstantAppIntent", new Intent("inner"))
        .putExtra("com.google.android.instantapps.supervisor.InstantAppUid", 10001)
        .putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName", "com.app");
    // The inner intent is delivered, without the wrapper's extras.
    Intent delivered = whitelist.getEnforcement(wrapper, 10001, "com.app").getIntent();
    assertEquals("inner", delivered.getAction());
    assertFalse(delivered.hasExtra("com.google.android.instantapps.supervisor.InstantAppUid"));
    // Uid 10002 is not the uid the wrapper names, so the wrapped broadcast is denied.
    assertEquals(1, whitelist.getEnforcement(wrapper, 10002, "com.app").getEnforcement());
  }

  @Test
  public void assetPackUpdateOnlyForNamedPackage() {
    Intent update = new Intent(BroadcastWhitelist.ACTION_SESSION_UPDATE);
    // Without the package extra, the update is denied.
    assertEquals(1, enforcement(update));
    String extra = "com.google.android.instantapps.common.assetPacks.InstantAppPackageName";
    // An update for another package is ignored, not denied.
    assertEquals(2, enforcement(new Intent(update).putExtra(extra, "com.other")));
    // An update naming the receiver's own package is delivered with the naming extra removed.
    Intent mine = whitelist.getEnforcement(new Intent(update).putExtra(extra, "com.app"), 10001, "com.app").getIntent();
    assertFalse(mine.hasExtra(extra));
  }
}
