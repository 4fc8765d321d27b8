/*
 * Reads the probe task list from a byte-valued flag and logs probe results together with device
 * details. loadTaskList parses the flag bytes as a ProbeStateList and falls back to the default
 * instance when they do not parse. logDeviceInfo copies the given results and attaches a
 * SplitInfoProto filled from Build fields. It then hands a Clearcut event carrying them to the
 * logging context.
 */
package unnamed;

import android.os.Build;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProbeConfigStore {
  static {
    new Logger("TaskListClient");
  }

  private final BaseLoggingContext loggingContext;
  private final SafePhenotypeFlag flag;

  public final ProbeStateList loadTaskList() {
    byte[] flagBytes = (byte[]) this.flag.get();

    try {
      ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
      // Parses with an empty extension registry, so extension fields are not recognised.
      return (ProbeStateList)GeneratedMessage.parseFrom(ProbeStateList.DEFAULT_INSTANCE, flagBytes, registry);
    } catch (InvalidProtocolBufferException unused) {
      // Malformed bytes produce the default list instead of an exception.
      return ProbeStateList.DEFAULT_INSTANCE;
    }

  }

  public final void logDeviceInfo(ProbeResults probeResults) {
    // The builder obtained from probeResults is merged with probeResults itself, so the edits
    // below go into the builder and not into the passed message.
    MessageBuilder builder = (MessageBuilder)probeResults.dynamicMethod(5);
    builder.mergeFrom(probeResults);

    MessageBuilder splitInfoBuilder = SplitInfoProto.DEFAULT_INSTANCE.createBuilder();
    String manufacturer = Build.MANUFACTURER;
    // Each setter step checks isBuilt first. A built builder copies its instance before writing,
    // so any message already returned by build stays unchanged.
    if (splitInfoBuilder.isBuilt) {
      splitInfoBuilder.copyOnWriteInternal();
      splitInfoBuilder.isBuilt = false;
    }
    SplitInfoProto splitInfoProto = (SplitInfoProto) splitInfoBuilder.instance;
    // getClass acts as a null check here: a null Build field throws before it is stored.
    manufacturer.getClass();
    // Each field sets its own bit in state: 1 for manufacturer, 2 for device, 4 for SDK level and
    // 8 for fingerprint. With all four set, state is 15.
    splitInfoProto.state |= 1;
    splitInfoProto.packageName = manufacturer;

    String device = Build.DEVICE;
    if (splitInfoBuilder.isBuilt) {
      splitInfoBuilder.copyOnWriteInternal();
      splitInfoBuilder.isBuilt = false;
    }
    SplitInfoProto splitInfoProto2 = (SplitInfoProto) splitInfoBuilder.instance;
    device.getClass();
    splitInfoProto2.state |= 2;
    splitInfoProto2.splitName = device;

    int sdkInt = Build.VERSION.SDK_INT;
    if (splitInfoBuilder.isBuilt) {
      splitInfoBuilder.copyOnWriteInternal();
      splitInfoBuilder.isBuilt = false;
    }
    SplitInfoProto splitInfoProto3 = (SplitInfoProto) splitInfoBuilder.instance;
    splitInfoProto3.state |= 4;
    splitInfoProto3.errorCode = sdkInt;

    String fingerprint = Build.FINGERPRINT;
    if (splitInfoBuilder.isBuilt) {
      splitInfoBuilder.copyOnWriteInternal();
      splitInfoBuilder.isBuilt = false;
    }
    SplitInfoProto splitInfoProto4 = (SplitInfoProto) splitInfoBuilder.instance;
    fingerprint.getClass();
    splitInfoProto4.state |= 8;
    splitInfoProto4.versionTag = fingerprint;
    SplitInfoProto splitInfo = (SplitInfoProto)splitInfoBuilder.build();

    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    ProbeResults results = (ProbeResults) builder.instance;
    splitInfo.getClass();
    results.splitInfo = splitInfo;
    // Bit 1 of sessionId is set together with splitInfo.
    results.sessionId |= 1;

    results = (ProbeResults)builder.build();
    // The rebuilt results are attached to the event, and the built event is passed to
    // setLoggingListener.
    ClearcutEventBuilder eventBuilder = ClearcutEvent.builderFor(1311);
    eventBuilder.taskListResults = results;
    this.loggingContext.setLoggingListener(eventBuilder.build());
  }

  @Injected
  public ProbeConfigStore(SafePhenotypeFlag flag, BaseLoggingContext loggingContext) {
    this.flag = flag;
    this.loggingContext = loggingContext;
  }

}
