/*
 * Service-side stub that unpacks transaction 1 into a patchLibrary call and writes back its string
 * array. patchLibrary first installs a Breakpad handler on the crash descriptor, or on -1 when
 * none was sent. It then runs the native patch on the library descriptor through a
 * HotpatchingWrapper built on the service's library loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.HotpatchingWrapper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.IsolatedLinkerPatchingService;
import com.google.android.instantapps.supervisor.syscall.Breakpad;

public final class PatchingSmoketestStub extends BinderStub implements PatchingSmoketest {
  IsolatedLinkerPatchingService service;
  @Override
  protected final boolean dispatchTransaction(int transactCode, Parcel data, Parcel reply, int flags) {
    // Any other transaction code returns false, leaving it unhandled.
    if (transactCode != 1) {
      return false;
    }
    // Arguments are read in the proxy's write order: descriptor, two strings, descriptor. Java
    // evaluates call arguments left to right, which preserves that order.
    String[] results = this.patchLibrary((ParcelFileDescriptor) ParcelUtils.readParcelable(data,
        ParcelFileDescriptor.CREATOR), data.readString(), data.readString(),
      (ParcelFileDescriptor)ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR));

    // The no-exception header is written before the array, following the standard reply layout.
    reply.writeNoException();
    reply.writeStringArray(results);
    return true;
  }

  @Override
  public final String[] patchLibrary(ParcelFileDescriptor patchFd, String libraryName, String patchFdName,
      ParcelFileDescriptor crashFileFd) {
    Breakpad breakpad = (Breakpad)this.service.lazyPatcher.get();
    // With no crash descriptor, the handler is given -1 as its file descriptor.
    if (crashFileFd == null) {
      int num = -1;
     breakpad.installSilentHandler(num);
    } else {
      int fd = crashFileFd.getFd();
      breakpad.installSilentHandler(fd);
    }

    HotpatchingWrapper patchWrapper = new HotpatchingWrapper(this.service.libraryLoader);
    // nativePatch receives the third string, which LinkerServiceConnection fills with the local
    // library copy's path, along with the raw descriptor number. patchFd must be non-null here.
    String results[] = patchWrapper.nativePatch(patchFdName, patchFd.getFd());
    return results;
  }

  public PatchingSmoketestStub(IsolatedLinkerPatchingService service) {
    super("com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.PatchingSmoketestInterface");
    this.service = service;
  }

  /**
   * With this constructor, service must be assigned before patchLibrary is called, since
   * patchLibrary reads it.
   */
  public PatchingSmoketestStub() {
    super("com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.PatchingSmoketestInterface");
  }
}
