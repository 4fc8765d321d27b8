/*
 * Handles the result of an opt-in info query and decides what to do with an account. A failed
 * status is logged as event 2508, with the status code and flag stored in probe metadata.
 * Otherwise the opted-in account, the opt-in version and the listed accounts choose between
 * stopping, rejecting that account, auto-selecting an account, or starting a launch request with
 * an opt-in intent. Subclasses decide what selection and rejection do.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.instantapps.common.Logger;
import com.google.android.wh.proto.WhProto$EventMetadata;

/**
 * With autoSelect set, a chosen account goes straight to onAccountSelected instead of through the
 * opt-in intent; sourceTag is passed on as the launch request's source.
 */
abstract class OptInResultCallback implements ResultCallback {
  private final boolean autoSelect;
  private final String sourceTag;
  final LaunchController controller;

  public abstract void onAccountSelected(Account account);

  public abstract void onAccountRejected(Account account);

  @Override
  public final void onResult(Result result) {
    OptInInfoResult optInInfoResult = (OptInInfoResult) result;
    Status status = optInInfoResult.getStatus();
    if (!status.c()) {
      LaunchController.LOGGER.info("getOptInInfo failed: %s",
          status);
      LaunchController launchController = this.controller;
      LogEventBuilder builder = LogEvent.builderFor(2508);
      ProtoBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
      ProtoBuilder flagsBuilder = ProbeResultMetadata.DEFAULT_INSTANCE.createBuilder();
      int statusCode = status.g;
      // Protobuf-lite builders must copy their instance before mutating once it has been built, so
      // the earlier built message is left unchanged; the same guard repeats before each write.
      if (flagsBuilder.isBuilt) {
        flagsBuilder.copyOnWrite();
        flagsBuilder.isBuilt = false;
      }
      ProbeResultMetadata flags = (ProbeResultMetadata) flagsBuilder.instance;
      // Bit 1 of bitField0 marks flagA as set, and bit 2 below marks flagB; without these presence
      // bits the values would not count as set.
      flags.bitField0 = 1 | flags.bitField0;
      flags.flagA = statusCode;
      boolean statusFlag = status.b();
      if (flagsBuilder.isBuilt) {
        flagsBuilder.copyOnWrite();
        flagsBuilder.isBuilt = false;
      }
      ProbeResultMetadata flagsWithStatus = (ProbeResultMetadata) flagsBuilder.instance;
      flagsWithStatus.bitField0 |= 2;
      flagsWithStatus.flagB = statusFlag;
      if (metadataBuilder.isBuilt) {
        metadataBuilder.copyOnWrite();
        metadataBuilder.isBuilt = false;
      }
      WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) metadataBuilder.instance;
      ProbeResultMetadata builtFlags = (ProbeResultMetadata) flagsBuilder.build();
      // getClass() throws NullPointerException on a null message before it is stored in
      // eventMetadata.
      builtFlags.getClass();
      eventMetadata.flags = builtFlags;
      // Marks the flags field as present on the event metadata.
      eventMetadata.bitField0 |= 0x20000000;
      builder.eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
      launchController.logEvent(builder.build());
      return;
    }
    OptInInfo info = optInInfoResult.getOptInInfo();
    Logger logger = LaunchController.LOGGER;
    Account account = AccountUtils.getOptedInAccount(info);
    // A null info gives version -1 and no account list, so it reaches the check below only through
    // the opted-in account.
    int optInVersion = info != null ? info.optInVersion : -1;
    Account[] accounts = info != null ? info.accounts : null;
    // Stops when the opt-in version is 0, or when there is neither an opted-in account nor a
    // non-empty account list; for example a version of 2 with no opted-in account and an empty
    // list logs event 2508 and returns.
    if (optInVersion == 0 || account == null && (accounts == null || accounts.length == 0)) {
      LaunchController.LOGGER.info("getOptInInfo returned zero eligible accounts");
      this.controller.logEvent(LogEvent.builderFor(2508).build());
      return;
    }
    // An opted-in account only counts as rejected under opt-in version 1; with any other version
    // the flow goes on to choose an account.
    if (account != null && optInVersion == 1) {
      this.onAccountRejected(account);
      return;
    }
    // The controller's active account wins; otherwise the first listed account is used.
    Account selectedAccount = this.controller.getActiveAccount();
    if (selectedAccount == null) {
      selectedAccount = accounts[0];
    }
    if (this.autoSelect) {
      this.onAccountSelected(selectedAccount);
      return;
    }
    // Without auto-select, the launch is rerouted through an opt-in intent for the chosen
    // account's name.
    Intent intent = OptInIntents.forAccount(selectedAccount.name, false);
    this.controller.startLaunchRequest(intent, this.sourceTag, selectedAccount.name);
  }

  public OptInResultCallback(LaunchController launchController, String sourceTag, boolean autoSelect) {
    this.controller = launchController;
    this.sourceTag = sourceTag;
    this.autoSelect = autoSelect;
  }
}
