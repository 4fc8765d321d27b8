/*
 * Appends values to the repeated lists of an ApplicationManifest. Every adder first takes the
 * instance through manifest(), which calls copyOnWrite before returning it. It then swaps a list
 * that is not modifiable for a mutable copy and appends with AbstractProto.addAll. Each adder
 * returns the builder, so calls can chain in any order.
 */
package com.google.wireless.android.wh.common;

import unnamed.AbstractProto;
import unnamed.MessageBuilder;
import unnamed.ProtoHelper;

/** The builder of ApplicationManifest, with the repeated-field adders the manifest parser calls. */
public final class ApplicationManifestBuilder extends MessageBuilder {
  public ApplicationManifestBuilder(ApplicationManifest defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Every adder goes through here, so copyOnWrite always runs before a list is read or replaced.
   */
  private ApplicationManifest manifest() {
    copyOnWrite();
    return (ApplicationManifest) instance;
  }

  public ApplicationManifestBuilder addAllActivities(Iterable values) {
    ApplicationManifest manifest = manifest();
    // A list that cannot be modified is replaced by a mutable copy holding the same entries, and
    // then the new values are appended. The other adders follow the same two steps for their own
    // list.
    if (!manifest.activities.isModifiable()) {
      manifest.activities = ProtoHelper.mutableCopy(manifest.activities);
    }
    AbstractProto.addAll(values, manifest.activities);
    return this;
  }

  public ApplicationManifestBuilder addAllServices(Iterable values) {
    ApplicationManifest manifest = manifest();
    if (!manifest.services.isModifiable()) {
      manifest.services = ProtoHelper.mutableCopy(manifest.services);
    }
    AbstractProto.addAll(values, manifest.services);
    return this;
  }

  public ApplicationManifestBuilder addAllProviders(Iterable values) {
    ApplicationManifest manifest = manifest();
    if (!manifest.providers.isModifiable()) {
      manifest.providers = ProtoHelper.mutableCopy(manifest.providers);
    }
    AbstractProto.addAll(values, manifest.providers);
    return this;
  }

  public ApplicationManifestBuilder addAllStaticLibraries(Iterable values) {
    ApplicationManifest manifest = manifest();
    if (!manifest.staticLibraries.isModifiable()) {
      manifest.staticLibraries = ProtoHelper.mutableCopy(manifest.staticLibraries);
    }
    AbstractProto.addAll(values, manifest.staticLibraries);
    return this;
  }

  public ApplicationManifestBuilder addAllUsesPermissions(Iterable values) {
    ApplicationManifest manifest = manifest();
    if (!manifest.usesPermissions.isModifiable()) {
      manifest.usesPermissions = ProtoHelper.mutableCopy(manifest.usesPermissions);
    }
    AbstractProto.addAll(values, manifest.usesPermissions);
    return this;
  }

  public ApplicationManifestBuilder addAllUsesFeatures(Iterable values) {
    ApplicationManifest manifest = manifest();
    if (!manifest.usesFeatures.isModifiable()) {
      manifest.usesFeatures = ProtoHelper.mutableCopy(manifest.usesFeatures);
    }
    AbstractProto.addAll(values, manifest.usesFeatures);
    return this;
  }
}
