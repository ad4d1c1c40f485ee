package com.zaltevio.soundwave.data;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the Umeng analytics, once the user has agreed to the privacy policy.
 */
public class InitUmConfig {

    private static final String UM_APP_KEY = "soundwave";

    public static void init(Context context) {
        UMConfigure.init(context, UM_APP_KEY, SPUtils.getInstance().getString("app_channel_no", "Umeng"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
