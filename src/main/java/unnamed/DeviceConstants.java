/*
 * Holds device facts read once at class initialization: the build fingerprint from
 * Build.FINGERPRINT and a fixed table of 32-bit ARM register names.
 */
package unnamed;

import android.os.Build;

public final class DeviceConstants
{

    public static final String buildFingerprint;
    /**
     * Ragged table in which rows 0 to 2 hold four names and row 3 holds five, seventeen in all: r0
     * to r9, sl, fp, ip, sp, lr, pc, cpsr; callers must use each row's own length.
     */
    public static final String REGISTER_NAMES[][];

    public DeviceConstants()
    {
    }

    static
    {
        buildFingerprint = Build.FINGERPRINT;
        String as[][] = new String[4][];
        String as1[] = new String[4];
        as1[0] = "r0";
        as1[1] = "r1";
        as1[2] = "r2";
        as1[3] = "r3";
        as[0] = as1;
        String as2[] = new String[4];
        as2[0] = "r4";
        as2[1] = "r5";
        as2[2] = "r6";
        as2[3] = "r7";
        as[1] = as2;
        String as3[] = new String[4];
        as3[0] = "r8";
        as3[1] = "r9";
        as3[2] = "sl";
        as3[3] = "fp";
        as[2] = as3;
        String as4[] = new String[5];
        as4[0] = "ip";
        as4[1] = "sp";
        as4[2] = "lr";
        as4[3] = "pc";
        as4[4] = "cpsr";
        as[3] = as4;
        REGISTER_NAMES = as;
    }
}
