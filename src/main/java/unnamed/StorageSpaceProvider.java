/*
 * Reports available and total bytes for the file system holding a file. It subtracts the system
 * low-storage reserve, read from global settings, from the available figure. A static helper
 * rounds a byte count down to whole MiB.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;

public final class StorageSpaceProvider {
   private final Context context;

   public final StorageSpace getStorageSpace(File file) {
      StatFs statFs = new StatFs(file.getAbsolutePath());
      long availableBytes = statFs.getAvailableBytes();
      long totalBytes = statFs.getTotalBytes();
      ContentResolver resolver = this.context.getContentResolver();
      // The reserve is the smaller of percentage × total / 100 and a byte cap, with defaults of
      // 10% and 524288000 (500 MiB). For a 64 GiB volume, 10% is about 6.87e9, so 524288000 is
      // subtracted. For 2 GiB, 10% is 214748364, which is subtracted.
      int thresholdPercentage = Settings.Global.getInt(resolver, "sys_storage_threshold_percentage", 10);
      long thresholdMaxBytes = Settings.Global.getLong(resolver, "sys_storage_threshold_max_bytes", 524288000L);
      long thresholdBytes = (long)thresholdPercentage;
      // Multiplying before dividing keeps the fractional part that dividing first would lose.
      thresholdBytes *= totalBytes;
      long percent = 100L;
      long thresholdFromPercentage = thresholdBytes / percent;
      availableBytes -= Math.min(thresholdMaxBytes, thresholdFromPercentage);
      return new StorageSpace(availableBytes, totalBytes);
   }

   @InjectConstructor
   public StorageSpaceProvider(Context context) {
      this.context = context;
   }
   
    public static long roundDownToMiB(long availableBytes) {
      // Long division already truncates toward zero, which rounds down for non-negative input. For
      // example, 3500000 / 1048576 = 3, giving 3145728; negative input rounds toward zero instead.
      long ret = (long) Math.floor(availableBytes / 1048576L);
      ret = ret * 1048576L;
      return ret;
   }
}
