/*
 * Chain step that IsolatedServiceFactory.createService runs after an isolated service connects,
 * before any app is assigned to it. It loads the supervisor's native library and stores a child
 * logging context under the child's uid. It builds a ConnectionController, which gets its own GPU
 * host channel when GPU is enabled and is the shared DISABLED controller otherwise, and saves it
 * on the connection. Finally it calls prepareIsolatedProcess with the service manager, syscall
 * binder, GPU parameters, logging config, ELF frame map, dump file descriptor, optional hook
 * offsets file and debug preferences. The chain ending here is what createService places in
 * disconnectedFuture.
 */
package unnamed;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class IsolatedProcessPreparer implements TaskRunner3<Void, Void> {
  public final IsolatedServiceFactory factory;
  public final IsolatedServiceConnection service;

  public IsolatedProcessPreparer(IsolatedServiceFactory factory, IsolatedServiceConnection service) {
    this.factory = factory;
    this.service = service;
  }

  @Override
  public final ListenableFuture apply(Void v) throws RemoteException {
    IsolatedServiceFactory factory = this.factory;
    IsolatedServiceConnection service = this.service;
    Map atomElfFrames = (Map) factory.serviceLocator.get();
    IBinder binder = service.serviceBinder;
    // A null binder means there is no live connection, so the step fails rather than calling
    // through it.
    if (binder == null) {
      IsolatedServiceFactory.LOG.log("Isolated service disconnected early");
      throw new RuntimeException("Isolated service disconnected early");
    }
    ((LibraryLoader) factory.libraryLoaderLazy.get()).loadNativeLibrary(factory.context.getApplicationInfo().nativeLibraryDir);
    IChildProcessConnection connection = ChildProcessConnectionStub.asInterface(binder);
    // The value from getUid keys the logging context map, the GPU host and the dump file below.
    int childPid = connection.getUid();
    factory.eventReceiver.contextsByUid.put(childPid, service.loggingContext.child());
    GpuConfig gpuConfig = factory.gpuConfig;
    LoggingContext loggingContext = service.loggingContext;
    ConnectionController controller;
    if ((Boolean) gpuConfig.enabled.get()) {
      AtomicInteger channelCounter = ConnectionController.channelCounter;
      // Each GPU controller gets a unique channel name from the shared counter: the first is
      // GPU_CHANNEL_0, the next GPU_CHANNEL_1.
      String channelName = String.format("GPU_CHANNEL_%d", Integer.valueOf(ConnectionController.channelCounter.getAndIncrement()));
      GraphicsObjectGetter getter = ((GraphicsObjectGetterProvider) gpuConfig.getterProvider).get();
      GpuHostCreatorNativeImpl hostCreator = (GpuHostCreatorNativeImpl) gpuConfig.gpuHostCreator.get();
      int hostFd = hostCreator.createGpuHost(channelName, getter, childPid);
      GpuProxyParams gpuProxyParams;
      // A negative descriptor or a zero GL pointer falls back to GpuProxyParams.EMPTY. The
      // controller is still built with this channel name, but the child receives empty GPU
      // parameters.
      if (hostFd < 0) {
        Log.e("Supervisor", "received invalid file descriptor from CreateHost");
        gpuProxyParams = GpuProxyParams.EMPTY;
      } else {
        long glImplPointer = hostCreator.getGlImplPointer();
        if (glImplPointer == 0L) {
          Log.e("Supervisor", "received null glImplPointer");
          gpuProxyParams = GpuProxyParams.EMPTY;
        } else {
          try {
            gpuProxyParams = new GpuProxyParams(true, ParcelFileDescriptor.fromFd(hostFd), channelName, glImplPointer);
          } catch (IOException e) {
            Log.e("Supervisor", "unable to create ParcelFileDescriptor", e);
            // If wrapping the descriptor fails, the host already created for this channel is
            // destroyed before falling back to EMPTY.
            hostCreator.destroyGpuHost(channelName);
            gpuProxyParams = GpuProxyParams.EMPTY;
          }
        }
      }
      controller = new ConnectionController((GpuHostCreatorNativeImpl) gpuConfig.gpuHostCreator.get(), getter, channelName, gpuProxyParams, childPid, loggingContext, gpuConfig.settings);
    } else {
      controller = ConnectionController.DISABLED;
    }
    // The controller is stored before the child is prepared; AppStartNotifier and
    // IsolatedServiceRegistrar later read service.controller.
    service.controller = controller;
    controller.attach(connection);
    // The file is opened through the same MinidumpHandler that AppStartNotifier later asks whether
    // this uid's process crashed.
    ParcelFileDescriptor appStateFileDescriptor = factory.appStateStore.openDumpFile(childPid);
    Trace.beginSection("IChildProcessConnection.prepareIsolatedProcess");
    try {
      ParcelableBinder mediaCodecParcelable;
      mediaCodecParcelable = new ParcelableBinder((SyscallService) factory.syscallServiceLazy.get());
      HookOffsetsStore hookOffsetsStore = factory.instrumentation;
      ParcelFileDescriptor hookOffsetsDescriptor;
      // A hook offsets descriptor is sent only when the flag is on, the file is known, it exists
      // and it opens read-only; every other case passes null.
      if ((Boolean) hookOffsetsStore.flag.get()) {
        File file = hookOffsetsStore.getHookOffsetsFile();
        if (file == null) {
          hookOffsetsDescriptor = null;
        } else if (file.exists()) {
          try {
            hookOffsetsDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
          } catch (IOException e) {
            HookOffsetsStore.logger.logThrowable(e, "Exception occurred while opening file %s", file.getAbsolutePath());
            hookOffsetsDescriptor = null;
          }
          file.getAbsolutePath();
        } else {
          hookOffsetsDescriptor = null;
        }
      } else {
        hookOffsetsDescriptor = null;
      }
      // The finally block ends the trace section even when this remote call throws
      // RemoteException.
      connection.prepareIsolatedProcess(factory.serviceManager, mediaCodecParcelable, controller.gpuProxyParams, factory.loggingConfig, atomElfFrames, appStateFileDescriptor, hookOffsetsDescriptor, factory.eventReceiver, factory.serviceBlocker, (ParcelableDebugPreferences) factory.debugPreferencesLazy.get());
    } finally {
      Trace.endSection();
    }
    return FutureSupport.immediateFuture(null);
  }
}
