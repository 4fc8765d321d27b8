/*
 * Handles the result of the call that OptInManager.handleLaunchInfo schedules for one pre-launch
 * info. If status.c() is false, it logs event 1425 with a ProbeResultMetadata built from status.g
 * and status.b(), then calls request.onOptInError(). Otherwise it removes the stored
 * "optInImpersonatedOptIn" preference. It then either shows a failure stage or posts a
 * ShowAppDetailsTask, depending on whether info carries an AppInfo.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

final class AppInfoCallback implements ResultCallback {
  final OptInManager manager;
  final OptInErrorHandler request;
  final InstantAppPreLaunchInfo info;

  public AppInfoCallback(OptInManager manager, OptInErrorHandler request, InstantAppPreLaunchInfo info) {
    this.manager = manager;
    this.request = request;
    this.info = info;
  }

  @Override
  public final void onResult(Result result) {
    Status status = (Status) result;
    if (!status.c()) {
      BaseLoggingContext loggingContext = manager.loggingContext;
      LogEventBuilder builder = LogEvent.builderFor(1425);
      // The outer EventMetadata builder receives the finished ProbeResultMetadata below. Every
      // write to either builder is preceded by the same built check, which calls copyOnWrite and
      // clears the flag.
      MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.toBuilder();
      MessageBuilder messageBuilder2 = ProbeResultMetadata.DEFAULT_INSTANCE.toBuilder();
      int code = status.g;
      if (messageBuilder2.built) {
        messageBuilder2.copyOnWrite();
        messageBuilder2.built = false;
      }
      ProbeResultMetadata metadata = (ProbeResultMetadata) messageBuilder2.instance;
      // bitField records which fields were assigned: bit 1 goes with code here, and bit 2 with
      // cancelled below.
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
      // getClass() throws NullPointerException if build() returned null, before that reference can
      // be stored in probeResult.
      metadata3.getClass();
      metadata4.probeResult = metadata3;
      metadata4.bitField |= 536870912;
      builder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
      loggingContext.setLoggingListener(builder.build());
      request.onOptInError();
      return;
    }
    // The preference is removed before the appInfo check, so it is cleared on both the
    // missing-info branch and the details branch.
    manager.preferences.edit().remove("optInImpersonatedOptIn").apply();
    manager.loggingContext.setFlag(1424);
    BaseLoggingContext loggingContext = manager.loggingContext;
    AppInfo appInfo = info.appInfo;
    // Without AppInfo there is no version or package name to show. Flag 625 goes to the handler's
    // own logging context rather than manager.loggingContext, and failure stage 2508 is shown
    // instead.
    if (appInfo == null) {
      request.handler.loggingContext.setFlag(625);
      request.handler.showFailureStage(2508);
      return;
    }
    loggingContext.setFlag(2526);
    // runOnUiThread moves the details task onto the UI thread, whatever thread delivered this
    // result.
    request.handler.runOnUiThread(new ShowAppDetailsTask(request, appInfo.versionName, appInfo.packageName));
  }
}
