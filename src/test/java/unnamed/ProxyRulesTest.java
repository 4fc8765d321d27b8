/*
 * Checks ProxyRules on one fixed device. matchesRule tests a single rule against the device's SDK
 * level, fingerprint and manufacturer. priorityRank turns a rule list into a rank: a more specific
 * matching rule ranks higher, and a rule that does not match ranks lowest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** Which config entries apply to a device, and which one wins for a key. */
public class ProxyRulesTest {
  private static final BuildInfo DEVICE =
      new BuildInfo(30, "google/coral/coral:11/RP1A/123:user/release-keys", "Google", "google");

  /**
   * Fills start and end as SDK bounds, text as the manufacturer and values as parts looked for in
   * the fingerprint, all through the builder's instance.
   */
  private static MixedProtoMessage rule(int start, int end, String text, String... values) {
    GeneratedMessageBuilder builder = MixedProtoMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    MixedProtoMessage rule = (MixedProtoMessage) builder.instance;
    rule.start_ = start;
    rule.end_ = end;
    rule.text_ = text;
    ProtoList list = ProtoHelper.mutableCopy(rule.values_);
    list.addAll(Arrays.asList(values));
    rule.values_ = list;
    return (MixedProtoMessage) builder.build();
  }

  private static boolean matches(MixedProtoMessage rule) {
    return ProxyRules.matchesRule(rule, DEVICE.version, DEVICE.fingerprint, DEVICE.manufacturer);
  }

  @Test
  public void sdkRangeWithOpenEnd() {
    // At SDK 30 an end of 0 leaves the range open, so 26..0 matches and 31..0 does not; 21..29
    // stops below 30, and 0..0 matches every level.
    assertTrue(matches(rule(26, 0, "")));
    assertFalse(matches(rule(31, 0, "")));
    assertFalse(matches(rule(21, 29, "")));
    assertTrue(matches(rule(0, 0, "")));
  }

  @Test
  public void fingerprintPartAndManufacturer() {
    assertTrue(matches(rule(0, 0, "", "coral:11")));
    assertFalse(matches(rule(0, 0, "", "flame")));
    assertTrue(matches(rule(0, 0, "Google")));
    assertFalse(matches(rule(0, 0, "samsung")));
  }

  @Test
  public void moreSpecificMatchRanksHigher() {
    // An empty list and a rule matching on SDK alone both give 2, a manufacturer match 3, a
    // fingerprint part 4, both together 5, and a rule that fails gives 1.
    assertEquals(2, ProxyRules.priorityRank(Collections.emptyList(), DEVICE));
    assertEquals(2, ProxyRules.priorityRank(Collections.singletonList(rule(26, 0, "")), DEVICE));
    assertEquals(3, ProxyRules.priorityRank(Collections.singletonList(rule(0, 0, "Google")), DEVICE));
    assertEquals(4, ProxyRules.priorityRank(Collections.singletonList(rule(0, 0, "", "coral")), DEVICE));
    assertEquals(5, ProxyRules.priorityRank(Collections.singletonList(rule(0, 0, "Google", "coral")), DEVICE));
    assertEquals(1, ProxyRules.priorityRank(Collections.singletonList(rule(31, 0, "")), DEVICE));
  }
}
