/*
 * Reports this install to the backend and caches a storage config value locally. addDevice fires
 * one asynchronous registration whose answer is only logged, with no retry. initOssConfig goes
 * through ConfigUtils.getValue and writes the value into SPUtils when one arrives.
 */
package com.zaltevio.soundwave.util;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltevio.soundwave.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqDevice;
import com.zsxf.framework.request.RequestDevice;

import okhttp3.Call;

/**
 * This device's registration with the backend, and the storage setting the backend's config
 * holds.
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    /**
     * Used both as the backend keyword and as the SPUtils key the value is cached under.
     */
    private static final String OSS_CONFIG = "app.oss.config";

    /** Registers this device's number (the stored app_aoid, else the device UUID). */
    public static void addDevice(Context context) {
        ReqDevice req = new ReqDevice();
        req.setAppId("soundwave");
        req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        req.setAppCode("1.0.6");
        // SPUtils gives an empty string when the key is absent, which sends the request to the
        // per-install UUID instead.
        String aoid = SPUtils.getInstance().getString("app_aoid");
        req.setDeviceNo(StringUtils.isEmpty(aoid)
                ? String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()) : aoid);
        RequestDevice.addDevice(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "addDevice: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "addDevice: " + ResponseBaseUtils.getRealResponse(response));
            }
        });
    }

    /** Caches the backend's storage setting under its config key. */
    public static void initOssConfig() {
        // When the backend has no value or fails, nothing is written, so any value cached earlier
        // stays.
        ConfigUtils.getValue(OSS_CONFIG, value -> SPUtils.getInstance().put(OSS_CONFIG, value));
    }
}
