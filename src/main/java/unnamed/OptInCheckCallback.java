/*
 * Starts the opt-in chain from an OptInInfoResult. If status.c() is false, it logs event 1423 with
 * the same ProbeResultMetadata shape the other callbacks use and calls onOptInError. Otherwise it
 * takes the first account from the opt-in info and sends an ImpersonateOptInCall for that
 * account's name. The result of that call goes to an ImpersonatedOptInCallback that carries the
 * original intent. An opt-in info with no accounts also ends in onOptInError.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

public final class OptInCheckCallback implements ResultCallback {

  final OptInManager manager;
  final OptInErrorHandler request;
  final Intent intent;

  public OptInCheckCallback(OptInManager manager, OptInErrorHandler request, Intent intent) {
    this.manager = manager;
    this.request = request;
    this.intent = intent;
  }

  @Override
  public final void onResult(Result result) {
    OptInInfoResult optIn = (OptInInfoResult) result;
    Status status = optIn.getStatus();
    if (!status.c()) {
      BaseLoggingContext loggingContext = manager.loggingContext;
      LogEventBuilder builder = LogEvent.builderFor(1423);
      MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.toBuilder();
      MessageBuilder messageBuilder2 = ProbeResultMetadata.DEFAULT_INSTANCE.toBuilder();
      // status.g becomes the code field and status.b() the cancelled field, and bits 1 and 2 of
      // bitField are set along with them.
      int code = status.g;
      if (messageBuilder2.built) {
        messageBuilder2.copyOnWrite();
        messageBuilder2.built = false;
      }
      ProbeResultMetadata metadata = (ProbeResultMetadata) messageBuilder2.instance;
      metadata.bitField = 1 | metadata.bitField;
      metadata.code = code;
      boolean cancelled = status.b();
      if (messageBuilder2.built) {
        messageBuilder2.copyOnWrite();
        messageBuilder2.built = false;
      }
      ProbeResultMetadata metadata2 = (ProbeResultMetadata) messageBuilder2.instance;
      metadata2.bitField |= 2;
      metadata2.cancelled = cancelled;
      ProbeResultMetadata metadata3 = (ProbeResultMetadata) messageBuilder2.build();
      if (messageBuilder.built) {
        messageBuilder.copyOnWrite();
        messageBuilder.built = false;
      }
      WhProto$EventMetadata metadata4 = (WhProto$EventMetadata) messageBuilder.instance;
      metadata3.getClass();
      metadata4.probeResult = metadata3;
      // probeResult is attached to the event metadata, which builder.build() wraps into the event
      // handed to setLoggingListener.
      metadata4.bitField |= 536870912;
      builder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
      loggingContext.setLoggingListener(builder.build());
      request.onOptInError();
      return;
    }
    manager.loggingContext.setFlag(1422);
    OptInInfo info = optIn.getOptInInfo();
    // A null OptInInfo is treated like an empty account array, so both cases fall through to
    // onOptInError.
    Account[] account = info != null ? info.accounts : new Account[0];
    if (account != null && account.length != 0) {
      // Only account[0] is used; any further accounts are ignored.
      String name = account[0].name;
      GmsApiHelper gmsHelper = manager.gmsHelper;
      ImpersonatedOptInCallback callback = new ImpersonatedOptInCallback(manager, request, name, intent);
      // The call is built with gmsHelper.callbackExecutor and handed to gmsHelper.apiClient. Its
      // result reaches ImpersonatedOptInCallback together with the intent kept from this object.
      gmsHelper.apiClient.f(new ImpersonateOptInCall(gmsHelper, gmsHelper.callbackExecutor, callback, name, callback));
    } else {
      request.onOptInError();
    }
  }
}
