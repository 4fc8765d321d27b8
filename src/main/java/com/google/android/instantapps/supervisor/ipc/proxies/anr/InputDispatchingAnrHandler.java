package com.google.android.instantapps.supervisor.ipc.proxies.anr;

import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.syscall.InputChannelControl;
import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import dagger.Lazy;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import unnamed.ArrayMap2;
import unnamed.Inject;
import unnamed.ReflectionException;

/**
 * Handles input dispatching ANRs that occur in particular with Instant Apps processes.
 */
public class InputDispatchingAnrHandler {
  /**
   * Shared by the poller task, which runs on the ANR handler thread rather than the binder thread.
   */
  static final Logger logger = new Logger("InputDispatchingAnrHandler");

  /**
   * Time interval to poll the ANR status of Window.
   */
  private static final long POLL_ANR_STATUS_FREQUENCY_IN_MILLIS = 500L;

  /**
   * SharedPreferences key used to save the offset of file descriptor in Parcel object.
   */
  private static final String FD_OFFSET_SHARED_PREF = "fdOffsetSharedPref";

  /**
   * Sentinel value meaning the file descriptor offset is not known yet.
   */
  private static final int UNKNOWN_FILE_DESCRIPTOR_OFFSET = -1;

  /**
   * A list of possible values for file descriptor offset in Parcel.
   */
  private static final ImmutableList<Integer> FILE_DESCRIPTOR_OFFSET_CANDIDATES =
      ImmutableList.of(24, 16);

  private final ReflectionUtils reflectionUtils;
  final AnrHandlerUtils anrHandlerUtils;
  final Lazy nativeInputChannelControl;
  /**
   * Set on the first enabled addInputChannel call. The poller reschedules itself forever, so it
   * must be started only once per handler.
   */
  private boolean startPollingAnrStatus = false;
  private final SafePhenotypeFlag enableInputDispatchingAnrHandler;
  private final SafePhenotypeFlag enableAnrHandlerFdOffsetInSharedPref;
  /**
   * Once set, getFileDescriptorOffset returns it without probing again, so later channels reuse
   * the first offset found.
   */
  private int fileDescriptorOffset = UNKNOWN_FILE_DESCRIPTOR_OFFSET;
  private final SharedPreferences sharedPreferences;

  /**
   * Map the window to the corresponding input channel file descriptors.
   * When we need to remove the InputChannel in native dispatcher, we can retrieve the input
   * channel file descriptors from the map and remove the paired InputChannel with this FD.
   */
  private final Map windowToFileDescriptorMap = Collections.synchronizedMap(new ArrayMap2<>());
  /**
   * Keyed by the original input fd value. The poller looks up the fd reported by native code here
   * to find the uid to kill.
   */
  final Map fileDescriptorToInputChannelInfoMap = Collections.synchronizedMap(new ArrayMap2<>());

  @Inject
  public InputDispatchingAnrHandler(
      ReflectionUtils reflectionUtils, Lazy nativeInputChannelControl,
      AnrHandlerUtils anrHandlerUtils,
      SafePhenotypeFlag enableInputDispatchingAnrHandler,
      SafePhenotypeFlag enableAnrHandlerFdOffsetInSharedPref,
      SharedPreferences sharedPreferences) {
    this.reflectionUtils = reflectionUtils;
    this.anrHandlerUtils = anrHandlerUtils;
    this.nativeInputChannelControl = nativeInputChannelControl;
    this.enableInputDispatchingAnrHandler = enableInputDispatchingAnrHandler;
    this.enableAnrHandlerFdOffsetInSharedPref = enableAnrHandlerFdOffsetInSharedPref;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Add an InputChannel for input dispatching ANR handler when a window is added.
   *
   * @param window should be {@link android.view.IWindow}.
   * @param input should be {@link android.view.InputChannel}
   */
  public Object addInputChannel(Object window, Object input)
      throws IOException, ReflectionException {
    if (!(boolean) enableInputDispatchingAnrHandler.get()) {
       return input;
    }
    // Polling starts only when enabled and a channel is actually added.
    synchronized (this) {
      if (!startPollingAnrStatus) {
        startPollingAnrStatus = true;
        // This poller runs every POLL_ANR_STATUS_FREQUENCY_IN_MILLIS, and is only
        // turned on when the first input dispatching request occurs.
        pollAnrStatusInNativeLayer();
      }
    }
    // Must be read while still inside the incoming binder transaction. The caller's uid is
    // recorded so the poller can kill that process later.
    final int isolatedProcessUid = Binder.getCallingUid();
    final String inputChannelName =
        (String) ReflectionUtils.invokeMethodByClassName(
            "android.view.InputChannel", input, "getName");

    // Empty channel that will be filled from the rebuilt parcel below.
    Object returnValue =
        ReflectionUtils.newDefaultInstanceByName("android.view.InputChannel");

    final Parcel input2Parcel = Parcel.obtain();
    final Parcel parcel = Parcel.obtain();
    try {
      ReflectionUtils.invokeMethodByClassName(
          "android.view.InputChannel", input, "writeToParcel", input2Parcel, 0);

      // Read file descriptor from Parcel. There is no reliable way to get the offset of the
      // file descriptor from Parcel, so it is guessed and optionally recorded in
      // SharedPreferences.
      if ((boolean)enableAnrHandlerFdOffsetInSharedPref.get()) {
          // A stored offset survives restarts, so probing happens only on the first run. The
          // default passed to getInt is never used because contains() was checked.
          if (sharedPreferences.contains(FD_OFFSET_SHARED_PREF)) {
            fileDescriptorOffset = sharedPreferences.getInt(FD_OFFSET_SHARED_PREF, 24);
          } else {
            fileDescriptorOffset = getFileDescriptorOffset(input2Parcel, isolatedProcessUid);
            sharedPreferences.edit().putInt(FD_OFFSET_SHARED_PREF, fileDescriptorOffset).apply();
          }
      } else {
        fileDescriptorOffset = getFileDescriptorOffset(input2Parcel, isolatedProcessUid);
      }

      // The fd is located by counting back from the end. For example, dataSize 100 with offset 24
      // reads at position 76.
      input2Parcel.setDataPosition(input2Parcel.dataSize() - fileDescriptorOffset);
      ParcelFileDescriptor inputFd = input2Parcel.readFileDescriptor();
      ParcelFileDescriptor outputFd;
      if (inputFd == null) {
        anrHandlerUtils.logAnrEvent(
            3004, isolatedProcessUid, inputChannelName);
        // No fd at the chosen offset, so the original channel is passed through unchanged and
        // nothing is registered.
        return input;
      } else {
        Object windowBinderProxy =
            ReflectionUtils.invokeMethodByClassName(
                "android.view.IWindow$Stub$Proxy", window, "asBinder");
        int inputFdValue = inputFd.getFd();
        // Keyed by the binder rather than the IWindow wrapper, so removeInputChannel can find it
        // with the same asBinder call.
        windowToFileDescriptorMap.put(windowBinderProxy, inputFdValue);
        fileDescriptorToInputChannelInfoMap.put(
            inputFdValue, InputChannelInfo.create(isolatedProcessUid, inputChannelName));

        // Native code hands back a different fd, which replaces the original in the copied
        // channel.
        int outputFdValue =
            ((InputChannelControl) nativeInputChannelControl.get())
            .nativeRegisterInputChannel(inputFdValue, isolatedProcessUid);
        outputFd = ParcelFileDescriptor.adoptFd(outputFdValue);
      }

      // Copy the parcel up to the file descriptor, write the natively registered file
      // descriptor in its place, then copy the remaining data.
      parcel.appendFrom(input2Parcel, 0, input2Parcel.dataSize() - fileDescriptorOffset);
      parcel.writeFileDescriptor(outputFd.getFileDescriptor());
      // The tail copy starts at the new parcel's current size. With dataSize 100 and offset 24, 76
      // bytes are copied, then the fd is written, then the rest from that size onward.
      if (parcel.dataSize() < input2Parcel.dataSize()) {
        parcel.appendFrom(
            input2Parcel, parcel.dataSize(), input2Parcel.dataSize() - parcel.dataSize());
      }
      parcel.setDataPosition(0);
      ReflectionUtils.invokeMethodByClassName(
          "android.view.InputChannel", returnValue, "readFromParcel", parcel);

      // detachFd takes the raw fd from each wrapper so close() leaves it open. The input fd number
      // stays in the maps for later unregistration.
      inputFd.detachFd();
      inputFd.close();
      outputFd.detachFd();
      outputFd.close();
    } finally {
      input2Parcel.recycle();
      parcel.recycle();
    }

    final String processInputChannelName =
        (String) ReflectionUtils.invokeMethodByClassName(
            "android.view.InputChannel", returnValue, "getName");
    // If the rebuilt parcel did not round-trip to the same channel name, the original channel is
    // returned instead.
    if (!processInputChannelName.equals(inputChannelName)) {
      // The copied InputChannel doesn't match, so fall back to the original one.
      anrHandlerUtils.logAnrEvent(3005, isolatedProcessUid, inputChannelName);
      returnValue = input;
    }
    return returnValue;
  }

  /**
   * Attempt to guess the input channel file descriptor offset by the return value
   * of {@link Parcel#dataSize()}} and {@link Parcel#readFileDescriptor()}}.
   */
  private int getFileDescriptorOffset(Parcel input2Parcel, int isolatedProcessUid)
      throws IOException {
    if (fileDescriptorOffset != UNKNOWN_FILE_DESCRIPTOR_OFFSET) {
      return fileDescriptorOffset;
    }

    // Known offsets are tried first, in order 24 then 16. Probe fds are detached before close so
    // the channel's fd stays open.
    for (Integer offset : FILE_DESCRIPTOR_OFFSET_CANDIDATES) {
      input2Parcel.setDataPosition(input2Parcel.dataSize() - offset);
      ParcelFileDescriptor inputFd = input2Parcel.readFileDescriptor();
      if (inputFd != null) {
        inputFd.detachFd();
        inputFd.close();
        return offset;
      }
    }

    // None of the candidates matched, so scan every offset from the end of the Parcel.
    for (int i = 1; i < input2Parcel.dataSize(); ++i) {
      input2Parcel.setDataPosition(input2Parcel.dataSize() - i);
      ParcelFileDescriptor inputFd = input2Parcel.readFileDescriptor();
      if (inputFd != null) {
        anrHandlerUtils.logAnrEvent(3003, isolatedProcessUid,
            String.format(Locale.getDefault(), "InputChannel file descriptor Offset=%d", i));

        inputFd.detachFd();
        inputFd.close();
        return i;
      }
    }
    // With no match, this makes the caller read at position 0.
    return input2Parcel.dataSize();
  }

  /**
   * Remove an InputChannel in native dispatcher when input dispatching ANR handler is aware a
   * window is removed.
   *
   * @param window should be {@link android.view.IWindow}.
   */
  public void removeInputChannel(Object window) {
    if (!(boolean)enableInputDispatchingAnrHandler.get()) {
      return;
    }
    Object windowBinderProxy =
        ReflectionUtils.invokeMethodByClassName(
            "android.view.IWindow$Stub$Proxy", window, "asBinder");
    // Removing from both maps and unregistering natively keeps the poller from acting on a window
    // that is gone.
    Integer fileDescriptor =
        (Integer) windowToFileDescriptorMap.remove(windowBinderProxy);
    if (fileDescriptor != null) {
      InputChannelInfo channelInfo =
          (InputChannelInfo) fileDescriptorToInputChannelInfoMap.remove(fileDescriptor);
      ((InputChannelControl) nativeInputChannelControl.get())
          .nativeUnregisterInputChannel(fileDescriptor);
      if (channelInfo != null) {
        channelInfo.inputChannelName();
      }
    }
  }

  /**
   * Start a background task to poll the ANR status in native layer.
   */
  final void pollAnrStatusInNativeLayer() {
    // The task reposts itself at the end of every run, whether or not an ANR was found. Polling
    // therefore runs every 500 ms for the life of the process.
    anrHandlerUtils.postDelayedOnAnrHandlerThread(
        new Runnable() {
          @Override
          public void run() {
            int unresponsiveFileDescriptor =
                ((InputChannelControl) nativeInputChannelControl.get())
                .nativePollUnresponsiveInputChannel();

            InputChannelInfo inputChannelInfo =
                (InputChannelInfo) fileDescriptorToInputChannelInfoMap.get(
                    unresponsiveFileDescriptor);
            // An fd that is not in the map is ignored, so only channels registered here lead to a
            // kill.
            if (inputChannelInfo != null) {
              logger.log(
                  "Supervisor captured instant app ANR input dispatching timeout, caused by %s",
                  inputChannelInfo.inputChannelName());
              ((InputChannelControl) nativeInputChannelControl.get())
              .nativeUnregisterInputChannel(unresponsiveFileDescriptor);
              anrHandlerUtils.logAnrEvent(3001, inputChannelInfo.isolatedProcessUid(),
                  inputChannelInfo.inputChannelName());
              // Runs after native unregistration and after the event is logged.
              anrHandlerUtils.killInstantApp(inputChannelInfo.isolatedProcessUid());
            }
            pollAnrStatusInNativeLayer();
          }
        },
        POLL_ANR_STATUS_FREQUENCY_IN_MILLIS);
  }

  /**
   * A data class holding important information of an InputChannel.
   */
  @AutoValue
  abstract static class InputChannelInfo {
    public abstract int isolatedProcessUid();
    public abstract String inputChannelName();

    static InputChannelInfo create(int isolatedProcessUid, String inputChannelName) {
      return new AutoValue_InputDispatchingAnrHandler_InputChannelInfo(
          isolatedProcessUid, inputChannelName);
    }
  }
}
