package unnamed;

import android.os.Build;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Reads the probe task list from a phenotype flag and logs probe results along with device info.
 */
public final class ProbeConfigStore {
  static {
    new Logger("TaskListClient");
  }

  private final BaseLoggingContext loggingContext;
  private final SafePhenotypeFlag flag;

  /**
   * Malformed flag bytes give the default instance instead of an exception.
   */
  public final ProbeStateList loadTaskList() {
    byte[] asByteArray = (byte[]) this.flag.get();

    try {
      ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
      return (ProbeStateList)GeneratedMessage.parseFrom(ProbeStateList.DEFAULT_INSTANCE, asByteArray, registry);
    } catch (InvalidProtocolBufferException unused) {
      return ProbeStateList.DEFAULT_INSTANCE;
    }

  }

  /**
   * Manufacturer goes into packageName, device into splitName, SDK level into errorCode and
   * fingerprint into versionTag. The result is logged as event 1311.
   */
  public final void logDeviceInfo(ProbeResults probeResults) {
    MessageBuilder builder = (MessageBuilder)probeResults.dynamicMethod(5);
    builder.mergeFrom(probeResults);

    MessageBuilder builder2 = SplitInfoProto.DEFAULT_INSTANCE.createBuilder();
    String str = Build.MANUFACTURER;
    // A builder that was already built copies its instance before any change, so the message it
    // already built stays the same.
    if (builder2.isBuilt) {
      builder2.copyOnWriteInternal();
      builder2.isBuilt = false;
    }
    SplitInfoProto splitInfoProto = (SplitInfoProto) builder2.instance;
    str.getClass();
    // Each field sets its own presence bit: 1, 2, 4, then 8.
    splitInfoProto.state |= 1;
    splitInfoProto.packageName = str;

    String str2 = Build.DEVICE;
    if (builder2.isBuilt) {
      builder2.copyOnWriteInternal();
      builder2.isBuilt = false;
    }
    SplitInfoProto splitInfoProto2 = (SplitInfoProto) builder2.instance;
    str2.getClass();
    splitInfoProto2.state |= 2;
    splitInfoProto2.splitName = str2;

    int i = Build.VERSION.SDK_INT;
    if (builder2.isBuilt) {
      builder2.copyOnWriteInternal();
      builder2.isBuilt = false;
    }
    SplitInfoProto splitInfoProto3 = (SplitInfoProto) builder2.instance;
    splitInfoProto3.state |= 4;
    splitInfoProto3.errorCode = i;

    String str3 = Build.FINGERPRINT;
    if (builder2.isBuilt) {
      builder2.copyOnWriteInternal();
      builder2.isBuilt = false;
    }
    SplitInfoProto splitInfoProto4 = (SplitInfoProto) builder2.instance;
    str3.getClass();
    splitInfoProto4.state |= 8;
    splitInfoProto4.versionTag = str3;
    SplitInfoProto plitInfoProto = (SplitInfoProto)builder2.build();

    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    ProbeResults probeResults2 = (ProbeResults) builder.instance;
    ProbeResults probeResults3 = ProbeResults.DEFAULT_INSTANCE;
    plitInfoProto.getClass();
    probeResults2.splitInfo = plitInfoProto;
    // Bit 1 marks splitInfo as present.
    probeResults2.sessionId |= 1;

    probeResults2 = (ProbeResults)builder.build();
    BaseLoggingContext loggingContext = this.loggingContext;
    ClearcutEventBuilder builder4 = ClearcutEvent.builderFor((int)1311);
    builder4.taskListResults = probeResults2;
    loggingContext.setLoggingListener(builder4.build());
  }

  @Injected
  public ProbeConfigStore(SafePhenotypeFlag flag, BaseLoggingContext loggingContext) {
    this.flag = flag;
    this.loggingContext = loggingContext;
  }

}
