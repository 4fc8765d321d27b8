/*
 * Builds a wh.common ApplicationManifest proto and passes it through AtomUtils.convertManifest.
 * The proto holds one activity, with a name, label, theme, a VIEW intent filter and one metadata
 * entry, plus a required and a preferred uses-feature. The assertions then read the same values
 * back from the gms manifest it returns, one check for each kind of field.
 */
package com.google.android.instantapps.supervisor.pm.atom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.instantapps.manifest.ApplicationManifest;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.ApplicationManifestBuilder;
import com.google.wireless.android.wh.common.IntentFilter;
import com.google.wireless.android.wh.common.Metadata;
import com.google.wireless.android.wh.common.UsesFeature;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.FeatureRequirement;
import unnamed.MetadataType;
import unnamed.ProtoBuilder;
import unnamed.ProtoHelper;
import unnamed.UsesFeatureEntry;

/** The parsed manifest reaches the resolved manifest that AppCode turns into a PackageInfo. */
@RunWith(RobolectricTestRunner.class)
public class AtomUtilsTest {
  /**
   * Calls copyOnWrite on the builder before handing out its instance, so the caller's field writes
   * land on the builder's own instance. Every write below goes through this method.
   */
  private static Object edit(ProtoBuilder builder) {
    builder.copyOnWrite();
    return builder.instance;
  }

  /**
   * The requirement is stored as its proto number.
   */
  private static UsesFeature feature(String name, FeatureRequirement requirement) {
    ProtoBuilder builder = UsesFeature.DEFAULT_INSTANCE.newBuilder();
    ((UsesFeature) edit(builder)).name = name;
    ((UsesFeature) edit(builder)).required = requirement.getNumber();
    return (UsesFeature) builder.build();
  }

  @Test
  public void convertManifest_keepsActivityFiltersMetadataAndFeatureRequirement() {
    ProtoBuilder filterBuilder = IntentFilter.DEFAULT_INSTANCE.newBuilder();
    IntentFilter filter = (IntentFilter) edit(filterBuilder);
    // Repeated fields are swapped for ProtoHelper.mutableCopy before add, so the add goes to a
    // list this instance holds.
    filter.actions = ProtoHelper.mutableCopy(filter.actions);
    filter.actions.add("android.intent.action.VIEW");
    ProtoBuilder metadataBuilder = Metadata.DEFAULT_INSTANCE.newBuilder();
    ((Metadata) edit(metadataBuilder)).name = "flag";
    ((Metadata) edit(metadataBuilder)).value = "true";
    ProtoBuilder activityBuilder = Activity.DEFAULT_INSTANCE.newBuilder();
    Activity activity = (Activity) edit(activityBuilder);
    activity.name = "com.example.Main";
    activity.label = "Hello";
    // The theme is '@' followed by hex digits, and the conversion must yield the int 0x7f010002.
    activity.theme = "@7f010002";
    activity.intentFilters = ProtoHelper.mutableCopy(activity.intentFilters);
    activity.intentFilters.add((IntentFilter) filterBuilder.build());
    activity.metadata = ProtoHelper.mutableCopy(activity.metadata);
    activity.metadata.add((Metadata) metadataBuilder.build());
    ApplicationManifestBuilder manifestBuilder =
        com.google.wireless.android.wh.common.ApplicationManifest.DEFAULT_INSTANCE.newBuilder();
    manifestBuilder.addAllActivities(Arrays.asList(activityBuilder.build()));
    manifestBuilder.addAllUsesFeatures(Arrays.asList(
        feature("android.hardware.camera", FeatureRequirement.REQUIRED),
        feature("android.hardware.nfc", FeatureRequirement.PREFERRED)));

    ApplicationManifest resolved = AtomUtils.convertManifest(
        (com.google.wireless.android.wh.common.ApplicationManifest) manifestBuilder.build(), null);

    com.google.android.gms.instantapps.manifest.Activity converted =
        (com.google.android.gms.instantapps.manifest.Activity) resolved.e.get(0);
    assertEquals("com.example.Main", converted.a);
    assertEquals("Hello", converted.g);
    assertEquals(0x7f010002, converted.c);
    assertTrue(((com.google.android.gms.instantapps.manifest.IntentFilter) converted.k.get(0)).a
        .contains("android.intent.action.VIEW"));
    com.google.android.gms.instantapps.manifest.Metadata flag =
        (com.google.android.gms.instantapps.manifest.Metadata) converted.d.get(0);
    // The metadata value "true" must come back typed 5 by MetadataType.typeOf, and the boolean
    // asserted next must be true.
    assertEquals(5, MetadataType.typeOf(flag.b));
    assertTrue(flag.e);
    // AppCode marks a feature FLAG_REQUIRED only for requirement number 1.
    assertEquals(1, ((UsesFeatureEntry) resolved.b.get(0)).requirement);
    // The preferred feature, added second, comes back as 2, so the entries keep the order in which
    // the features were added.
    assertEquals(2, ((UsesFeatureEntry) resolved.b.get(1)).requirement);
  }
}
