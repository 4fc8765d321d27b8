package unnamed;

import android.content.pm.PackageInfo;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.instantapps.LaunchData;
import com.google.android.gms.instantapps.internal.DiagnosticInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.gms.instantapps.internal.Permissions;
import com.google.android.gms.instantapps.internal.VisitedApplication;

import java.util.List;

/**
 * Binder stub that receives replies from the instant apps service. dispatchTransaction reads each
 * known code's arguments from the parcel and calls the matching on* method. Every on* method
 * throws UnsupportedOperationException by default, so each subclass overrides only the reply it
 * expects, as BitmapCallback does with onBitmap. A subclass that is sent a reply for another
 * handled code throws instead of ignoring it. Codes with no case return false.
 */
public class InstantAppsCallbacksStub extends BinderStub implements IInterface {
   public InstantAppsCallbacksStub() {
      // This string is passed to BinderStub as the interface descriptor of this binder.
      super("com.google.android.gms.instantapps.internal.IInstantAppsCallbacks");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Each case reads values in the order the sender wrote them, because Parcel reads are
      // sequential. A wrong read would shift every value after it.
      switch(code) {
      case 2:
         Status preLaunchStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         InstantAppPreLaunchInfo preLaunchInfo = (InstantAppPreLaunchInfo)ParcelUtils.readParcelable(data, InstantAppPreLaunchInfo.CREATOR);
         this.onPreLaunchInfo(preLaunchStatus, preLaunchInfo);
         return true;
      case 9:
         Status permissionsStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         Permissions permissions = (Permissions)ParcelUtils.readParcelable(data, Permissions.CREATOR);
         this.onPermissions(permissionsStatus, permissions);
         return true;
      case 10:
         // This reply carries a bare int and no Status. Through PermissionCheckCallback it becomes
         // the level in a CheckResult.
         int permissionResult = data.readInt();
         this.onPermissionChecked(permissionResult);
         return true;
      case 13:
         Status optInStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         OptInInfo optInInfo = (OptInInfo)ParcelUtils.readParcelable(data, OptInInfo.CREATOR);
         this.onOptInInfo(optInStatus, optInInfo);
         return true;
      case 18:
         Status packageStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         PackageInfo packageInfo = (PackageInfo)ParcelUtils.readParcelable(data, PackageInfo.CREATOR);
         this.onPackageInfo(packageStatus, packageInfo);
         return true;
      case 19:
         Status launchStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         LaunchData launchData = (LaunchData)ParcelUtils.readParcelable(data, LaunchData.CREATOR);
         throw new UnsupportedOperationException();
      case 20:
         Status visitedStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         // createTypedArrayList rebuilds each element with VisitedApplication.CREATOR and returns
         // null when the sender wrote a null list.
         List visitedApplications = data.createTypedArrayList(VisitedApplication.CREATOR);
         this.onVisitedApplications(visitedStatus, visitedApplications);
         return true;
      case 21:
         Status descriptorStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         ParcelFileDescriptor descriptor = (ParcelFileDescriptor)ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
         throw new UnsupportedOperationException();
      case 22:
         Status bitmapStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         BitmapTeleporter teleporter = (BitmapTeleporter)ParcelUtils.readParcelable(data, BitmapTeleporter.CREATOR);
         this.onBitmap(bitmapStatus, teleporter);
         return true;
      case 23:
         Status diagnosticStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         DiagnosticInfo diagnosticInfo = (DiagnosticInfo)ParcelUtils.readParcelable(data, DiagnosticInfo.CREATOR);
         throw new UnsupportedOperationException();
      case 26:
         Status flagStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         ParcelUtils.readBoolean(data);
         throw new UnsupportedOperationException();
      case 27:
         Status otherFlagStatus = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         ParcelUtils.readBoolean(data);
         throw new UnsupportedOperationException();
      default:
         // Returning false reports that this stub did not handle the code.
         return false;
      }
   }

   /**
    * The default handlers below all throw, so only the reply that a subclass overrides is
    * accepted.
    */
   public void onBitmap(Status status, BitmapTeleporter teleporter) {
      throw new UnsupportedOperationException();
   }

   public void onOptInInfo(Status status, OptInInfo info) {
      throw new UnsupportedOperationException();
   }

   public void onPackageInfo(Status status, PackageInfo info) {
      throw new UnsupportedOperationException();
   }

   public void onPermissionChecked(int result) {
      throw new UnsupportedOperationException();
   }

   public void onPermissions(Status status, Permissions permissions) {
      throw new UnsupportedOperationException();
   }

   public void onPreLaunchInfo(Status status, InstantAppPreLaunchInfo info) {
      throw new UnsupportedOperationException();
   }

   /**
    * The list comes unchanged from createTypedArrayList in case 20 and may be null.
    */
   public void onVisitedApplications(Status status, List applications) {
      throw new UnsupportedOperationException();
   }
}
