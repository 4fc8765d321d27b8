// Stand-in for Play services' com.google.android.gms.udc.UdcCacheResponse: the user-data settings
// held for an account (a list of UdcCacheResponse$UdcSetting).
package com.google.android.gms.udc;

import java.util.List;

public final class UdcCacheResponse {
    public final List<UdcCacheResponse$UdcSetting> settings;

    public UdcCacheResponse(List<UdcCacheResponse$UdcSetting> settings) {
        this.settings = settings;
    }
}
