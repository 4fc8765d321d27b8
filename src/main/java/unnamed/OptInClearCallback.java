/*
 * Handles the result that OptInManager.checkOptIn requests while an impersonated opt-in name is
 * stored. If status.c() is false, it only logs event 1427 with the status's g and b() values. No
 * error handler is called on that branch, and the preference is kept. Otherwise it removes
 * "optInImpersonatedOptIn" and sets logging flag 1426.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

final class OptInClearCallback implements ResultCallback {

  final OptInManager manager;

  public OptInClearCallback(OptInManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onResult(Result result) {
    Status status = (Status) result;
    // Keeping the preference on this branch means the next checkOptIn call still finds it non-null
    // and schedules another OptInClearCallback.
    if (!status.c()) {
      BaseLoggingContext loggingContext = manager.loggingContext;
      LogEventBuilder builder = LogEvent.builderFor(1427);
      MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.toBuilder();
      MessageBuilder messageBuilder2 = ProbeResultMetadata.DEFAULT_INSTANCE.toBuilder();
      int code = status.g;
      if (messageBuilder2.built) {
        messageBuilder2.copyOnWrite();
        messageBuilder2.built = false;
      }
      ProbeResultMetadata metadata = (ProbeResultMetadata) messageBuilder2.instance;
      metadata.bitField = 1 | metadata.bitField;
      metadata.code = code;
      boolean b = status.b();
      if (messageBuilder2.built) {
        messageBuilder2.copyOnWrite();
        messageBuilder2.built = false;
      }
      ProbeResultMetadata metadata2 = (ProbeResultMetadata) messageBuilder2.instance;
      metadata2.bitField |= 2;
      metadata2.cancelled = b;
      ProbeResultMetadata metadata3 = (ProbeResultMetadata) messageBuilder2.build();
      if (messageBuilder.built) {
        messageBuilder.copyOnWrite();
        messageBuilder.built = false;
      }
      WhProto$EventMetadata metadata4 = (WhProto$EventMetadata) messageBuilder.instance;
      metadata3.getClass();
      metadata4.probeResult = metadata3;
      metadata4.bitField |= 536870912;
      builder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
      loggingContext.setLoggingListener(builder.build());
    } else {
      // Removing the key makes later checkOptIn calls schedule nothing until
      // ImpersonatedOptInCallback stores a name again.
      manager.preferences.edit().remove("optInImpersonatedOptIn").apply();
      manager.loggingContext.setFlag(1426);
    }
  }
}
