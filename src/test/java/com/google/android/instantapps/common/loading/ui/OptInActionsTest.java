/*
 * Checks how OptInActions turns its two integer suppliers, positive button first, into button
 * texts and log types.
 */
package com.google.android.instantapps.common.loading.ui;

import static org.junit.Assert.assertEquals;

import com.google.android.instantapps.common.loading.R;

import org.junit.Test;

/** The embedded opt-in buttons: flag n picks text n+1; other values fall back; log types follow. */
public class OptInActionsTest {
  @Test
  public void flagPicksVariation() {
    // Positive value 2 gives the third positive text and log type 3; negative value 0 gives the
    // first negative text and log type 1.
    OptInActions actions = new OptInActions(() -> 2, () -> 0);
    assertEquals(R.string.loading_embedded_opt_in_positive_3, actions.getPositiveTextResId());
    assertEquals(R.string.loading_embedded_opt_in_negative_1, actions.getNegativeTextResId());
    assertEquals(3, actions.getPositiveActionLogType());
    assertEquals(1, actions.getNegativeActionLogType());
  }

  @Test
  public void outOfRangeFallsBack() {
    // Values 4 and -1 fall outside the variations, so both buttons use their fallback texts and
    // share log type 5.
    OptInActions actions = new OptInActions(() -> 4, () -> -1);
    assertEquals(R.string.loading_embedded_opt_in_accept_and_open, actions.getPositiveTextResId());
    assertEquals(R.string.loading_embedded_opt_in_open_in_browser, actions.getNegativeTextResId());
    assertEquals(5, actions.getPositiveActionLogType());
    assertEquals(5, actions.getNegativeActionLogType());
  }
}
