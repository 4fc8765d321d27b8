/*
 * Builds a lite message in place and hands it out without copying. buildPartial freezes the
 * current instance and raises the built flags; the next write (merge, parse or copyOnWrite) first
 * swaps in a mutable copy, so a message already returned never changes afterwards. The base
 * class's a, b, n, k and p are the same state and operations under short names. setInstance and
 * setBuilt keep them equal to the long names. defaultInstance is the source of fresh instances and
 * the template for parsing.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The lite message builder: javalite's GeneratedMessageLite.Builder under its renamed names
 * (GeneratedMessageBuilder, ProtoBuilder, MessageBuilder). Callers outside the runtime touch its
 * state directly: they test one of the flags isBuilt, built, needsCopy, shared or mutable (the
 * same flag under five names: set once built, so the next write copies first), call copyOnWrite,
 * and write into instance (also named message). The flags and the two instance names are kept in
 * step here.
 */
public class GeneratedMessageBuilder extends GeneratedMessageBuilderBase {
  /**
   * Never replaced. It seeds the first instance, is the template for parsing and for clone, and is
   * what getDefaultInstanceForType returns.
   */
  private final ProtoHelper defaultInstance;
  public ProtoHelper instance;
  public ProtoHelper message;
  public boolean isBuilt;
  public boolean built;
  public boolean needsCopy;
  public boolean shared;
  public boolean mutable;

  /**
   * The flags start false, so the first write goes straight into this fresh mutable instance
   * without copying.
   */
  public GeneratedMessageBuilder(ProtoHelper defaultInstance) {
    this.defaultInstance = defaultInstance;
    setInstance(defaultInstance.newMutableInstance());
  }

  /**
   * The only place the three instance names are assigned here; assigning one of them alone would
   * let a, instance and message drift apart.
   */
  private void setInstance(ProtoHelper newInstance) {
    instance = newInstance;
    message = newInstance;
    a = newInstance;
  }

  /**
   * Writes all six flags at once, because isBuiltFlag treats any one of them as set.
   */
  private void setBuilt(boolean value) {
    isBuilt = value;
    built = value;
    needsCopy = value;
    shared = value;
    mutable = value;
    b = value;
  }

  /** Before a write: once built, the built message stays as it is and the builder takes a copy. */
  public final void copyOnWrite() {
    // Copies only when built, then clears the flags, so later writes go into the same copy instead
    // of copying again.
    if (isBuiltFlag()) {
      copyOnWriteInternal();
      setBuilt(false);
    }
  }

  /**
   * An OR over all names, so a caller that sets just one public flag (or b) still forces a copy
   * before the next write.
   */
  private boolean isBuiltFlag() {
    return isBuilt || built || needsCopy || shared || mutable || b;
  }

  public final void ensureMutable() {
    copyOnWrite();
  }

  /** copyOnWriteInternal under another name. */
  public final void copyInstance() {
    copyOnWriteInternal();
  }

  /**
   * Copies the current fields into a new mutable instance and installs it. It leaves the flags
   * alone, so after copyInstance the builder still counts as built.
   */
  public void copyOnWriteInternal() {
    ProtoHelper newInstance = instance.newMutableInstance();
    ProtoHelper.copyFields(instance, newInstance);
    setInstance(newInstance);
  }

  @Override
  public final void n() {
    copyOnWrite();
  }

  @Override
  public final ProtoHelper k() {
    return build();
  }

  @Override
  public final GeneratedMessageBuilder p(ProtoHelper message) {
    return mergeFromMessage(message);
  }

  @Override
  public ProtoHelper getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final boolean isInitialized() {
    return instance.isInitialized();
  }

  /**
   * Starts over from an empty instance of the current one's type. Any message already built keeps
   * its fields, because it is simply no longer referenced here.
   */
  public final GeneratedMessageBuilder clear() {
    setInstance(instance.newMutableInstance());
    setBuilt(false);
    return this;
  }

  /**
   * Freezes only on the first call after a write. Repeated calls return the same frozen instance
   * without further work until the next write copies it.
   */
  public ProtoHelper buildPartial() {
    if (!isBuiltFlag()) {
      instance.makeImmutable();
      setBuilt(true);
    }
    return instance;
  }

  /**
   * The builder is marked built even when this throws, so a later write still copies before
   * changing anything.
   */
  public final ProtoHelper build() {
    ProtoHelper result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageError();
    }
    return result;
  }

  public final ProtoHelper buildMessage() {
    return build();
  }

  @Override
  public GeneratedMessageBuilder clone() {
    // Side effect: buildPartial freezes this builder's message, so this builder's own next write
    // will copy. The clone gets its fields copied into its own fresh instance.
    GeneratedMessageBuilder builder = defaultInstance.createBuilder();
    ProtoHelper.copyFields(buildPartial(), builder.instance);
    return builder;
  }

  @Override
  protected GeneratedMessageBuilder mergeFromMessage(AbstractMessage message) {
    // The cast means a message that is not a ProtoHelper fails with ClassCastException, after the
    // copy has already happened.
    copyOnWrite();
    ProtoHelper.mergeFields((ProtoHelper) message, instance);
    return this;
  }

  @Override
  public GeneratedMessageBuilder parseFrom(byte[] data, int length, ExtensionRegistryLite extensionRegistry) {
    // Copies before parsing, so a failed parse leaves the builder copied but with its fields
    // unchanged.
    copyOnWrite();
    try {
      // Parses only data[0..length) into a separate message, then merges that message into
      // instance.
      ProtoHelper.mergeFields(ProtoHelper.parsePartial(defaultInstance, data, 0, length), instance);
    } catch (InvalidProtocolBufferException e) {
      // Unlike mergeFrom, a malformed input here surfaces unchecked, with the parse exception as
      // cause.
      throw new IllegalArgumentException(e.getMessage(), e);
    }
    return this;
  }

  public GeneratedMessageBuilder mergeFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    copyOnWrite();
    // Parses the whole array; a parse failure propagates as the checked
    // InvalidProtocolBufferException.
    ProtoHelper.mergeFields(ProtoHelper.parsePartial(defaultInstance, data, 0, data.length), instance);
    return this;
  }
}
