/*
 * Fetches one config value from the backend asynchronously and hands it to a callback. The request
 * is built from fixed app fields, the stored channel number and the keyword, and the answer is
 * unwrapped, checked for the success code and parsed. The callback runs at most once, and not at
 * all on error, a failure code or empty data, so callers must not wait for it.
 */
package com.zaltevio.soundwave.util;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import java.util.function.Consumer;

import okhttp3.Call;

/**
 * One value of the backend's config, asked for by its keyword as StartActivity asks.
 */
public class ConfigUtils {

    private static final String TAG = "ConfigUtils";

    /** Hands the keyword's value to onValue when the backend has one; a failure is logged. */
    public static void getValue(String keyword, Consumer<String> onValue) {
        ReqConfig bean = new ReqConfig();
        bean.setAppId("soundwave");
        bean.setKeyword(keyword);
        bean.setAppCode("1.0.6");
        // The channel number comes from SPUtils, with a fixed default when none is stored.
        bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        RequestConfig.getData(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, keyword + ": " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = ResponseBaseUtils.getRealResponse(response);
                if (ResponseUtils.isSuccess(result)) {
                    ConfigBean config = new Gson().fromJson(result, ConfigBean.class);
                    // Only the first entry's value is passed on; null or empty data leaves the
                    // callback uncalled.
                    if (config.getData() != null && !config.getData().isEmpty()) {
                        onValue.accept(config.getData().get(0).getConfigValue());
                    }
                }
            }
        });
    }
}
