/*
 * Rebuilds an InstantAppPreLaunchInfo from a parcel laid out as an object header followed by
 * tagged fields. validateObjectHeader returns the end position. The loop reads each field header
 * and branches on its field id, and ensureAtEnd checks that reading stopped exactly at that end.
 * Fields that are not in the parcel keep their defaults of null, 0 or false.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;

public final class PreLaunchInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelFieldReader.validateObjectHeader(parcel);
      String name = null;
      Intent launchIntent = null;
      Intent fallbackIntent = null;
      AppInfo appInfo = null;
      Route route = null;
      byte[] payload = null;
      String secondName = null;
      String thirdName = null;
      byte[] extraPayload = null;
      Bundle extras = null;
      // These defaults are what the constructor receives for any field the sender left out.
      int code = 0;
      boolean flag = false;
      boolean secondFlag = false;
      int secondCode = 0;
      int thirdCode = 0;
      // A field id that appears twice is read twice, and the later value replaces the earlier one.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // For example, a header with field id 13 stores its int in secondCode. An id with no
         // case, such as 7, goes to skipUnknownField, which moves past that field so the loop can
         // continue.
         switch(ParcelFieldReader.getFieldId(header)) {
         case 2:
            code = ParcelFieldReader.readInt(parcel, header);
            break;
         case 3:
            name = ParcelFieldReader.createString(parcel, header);
            break;
         case 4:
            flag = ParcelFieldReader.readBoolean(parcel, header);
            break;
         case 5:
            launchIntent = (Intent)ParcelFieldReader.createParcelable(parcel, header, Intent.CREATOR);
            break;
         case 6:
            fallbackIntent = (Intent)ParcelFieldReader.createParcelable(parcel, header, Intent.CREATOR);
            break;
         case 8:
            appInfo = (AppInfo)ParcelFieldReader.createParcelable(parcel, header, AppInfo.CREATOR);
            break;
         case 9:
            route = (Route)ParcelFieldReader.createParcelable(parcel, header, Route.CREATOR);
            break;
         case 10:
            secondFlag = ParcelFieldReader.readBoolean(parcel, header);
            break;
         case 11:
            payload = ParcelFieldReader.createByteArray(parcel, header);
            break;
         case 12:
            secondName = ParcelFieldReader.createString(parcel, header);
            break;
         case 13:
            secondCode = ParcelFieldReader.readInt(parcel, header);
            break;
         case 14:
            thirdName = ParcelFieldReader.createString(parcel, header);
            break;
         case 15:
            extras = ParcelFieldReader.createBundle(parcel, header);
            break;
         case 16:
            thirdCode = ParcelFieldReader.readInt(parcel, header);
            break;
         case 17:
            extraPayload = ParcelFieldReader.createByteArray(parcel, header);
            break;
         default:
            ParcelFieldReader.skipUnknownField(parcel, header);
         }
      }

      // Called after the loop to confirm the position matches the end taken from the header.
      ParcelFieldReader.ensureAtEnd(parcel, end);
      // The constructor arguments are not in field-id order: secondCode (13) and thirdCode (16)
      // come before thirdName (14). Match positions carefully when adding fields.
      return new InstantAppPreLaunchInfo(code, name, flag, launchIntent, fallbackIntent, appInfo, route, secondFlag, payload, secondName, secondCode, thirdCode, thirdName, extraPayload, extras);
   }

   @Override
   public final Object[] newArray(int size) {
      // Lets Parcel create typed arrays of InstantAppPreLaunchInfo.
      return new InstantAppPreLaunchInfo[size];
   }
}
