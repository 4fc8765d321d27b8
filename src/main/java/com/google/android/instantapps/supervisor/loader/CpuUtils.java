/*
 * Lists the ABIs usable by the current process: from API 23, only those matching its bitness;
 * before that, the primary and secondary CPU ABI.
 */
package com.google.android.instantapps.supervisor.loader;

import android.os.Build;

public class CpuUtils {
    public static String[] getSupportedArchs() {
        if (Build.VERSION.SDK_INT >= 23) {
            return android.os.Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        } else {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
    }
}
