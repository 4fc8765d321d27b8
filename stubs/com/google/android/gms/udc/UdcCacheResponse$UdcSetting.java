// Stand-in for Play services' com.google.android.gms.udc.UdcCacheResponse.UdcSetting, under the
// flat name UdcCacheResponse$UdcSetting that callers import: one user-data setting (minified
// fields a = setting id, b = value).
package com.google.android.gms.udc;

public final class UdcCacheResponse$UdcSetting {
    public final int a;
    public final int b;

    public UdcCacheResponse$UdcSetting(int settingId, int value) {
        this.a = settingId;
        this.b = value;
    }
}
