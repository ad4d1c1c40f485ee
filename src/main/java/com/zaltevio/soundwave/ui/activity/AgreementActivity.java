package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * The privacy policy or the user agreement: the extra "title", and the page whose address the
 * backend's config holds under the extra "keyword".
 */
public class AgreementActivity extends WebActivity {

    private static final String TAG = "AgreementActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        temTitle.setText(getIntent().getStringExtra("title"));
        loadPage(getIntent().getStringExtra("keyword"));
    }

    private void loadPage(String keyword) {
        ReqConfig bean = new ReqConfig();
        bean.setAppId("soundwave");
        bean.setKeyword(keyword);
        bean.setAppCode("1.0.6");
        bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        RequestConfig.getData(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "ERROR:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = ResponseBaseUtils.getRealResponse(response);
                if (ResponseUtils.isSuccess(result)) {
                    ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                    if (configBean.getData() != null && !configBean.getData().isEmpty()) {
                        webView.loadUrl(configBean.getData().get(0).getConfigValue());
                    }
                }
            }
        });
    }
}
