/*
 * Appends metadata entries to the Application held by the builder, and replaces a read-only
 * metadata list with a mutable copy before adding to it.
 */
package com.google.wireless.android.wh.common;

import unnamed.AbstractProto;
import unnamed.MessageBuilder;
import unnamed.ProtoHelper;

/** The builder of Application, with the meta-data adder the manifest parser calls. */
public final class ApplicationBuilder extends MessageBuilder {
  public ApplicationBuilder(Application defaultInstance) {
    super(defaultInstance);
  }

  public ApplicationBuilder addAllMetadata(Iterable values) {
    // Called before the instance field is read and changed.
    copyOnWrite();
    Application application = (Application) instance;
    if (!application.metadata.isModifiable()) {
      application.metadata = ProtoHelper.mutableCopy(application.metadata);
    }
    AbstractProto.addAll(values, application.metadata);
    return this;
  }
}
