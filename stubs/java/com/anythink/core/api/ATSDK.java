package com.anythink.core.api;

import android.content.Context;

/**
 * Plain stand-in for the AnyThink (TopOn) ad SDK (an ad service is not rebuilt): it never has an ad to show. Set-up calls are accepted and do nothing.
 */
public class ATSDK {

    public interface DeviceInfoCallback {
        void deviceInfo(String deviceInfo);
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
