/*
 * Runs the launch screen: once the user accepts the dialog shown in onCreate, it starts app
 * services, asks a config endpoint whether a splash ad should run, and then either shows one or
 * moves on to SoundWaveActivity. An ad switch of "0" leads to an ad-placement request whose
 * platform field picks either ATSplashAd or AdCommonUtils, while errors, timeouts and the end of
 * an ad mostly call goToMainActivity. The other getConfig calls only copy values into SPUtils
 * storage for later screens. Navigation passes through canJump, which onResume and onPause flip,
 * so the main screen opens only while this activity is in the foreground.
 */
package com.zaltevio.soundwave.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zaltevio.soundwave.App;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.data.InitUmConfig;
import com.zaltevio.soundwave.ui.bean.MusicBeanUtils;
import com.zaltevio.soundwave.ui.dialog.AmDialog;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zaltevio.soundwave.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

public class StartActivity extends AppCompatActivity {

    private Context context;

    private static final String TAG = "StartActivity";


    /**
     * Filled in by ButterKnife.bind in onCreate; splash ads are drawn into this container, and it
     * is emptied before the screen is left.
     */
    @BindView(R.id.start_splash_container)
    FrameLayout mSplashContainer;

    @BindView(R.id.main_view)
    FrameLayout rl_splash;

    private Activity activity;


    /**
     * Gate for leaving the screen: true while the activity is resumed, false after onPause. A
     * navigation request made while it is false only sets it to true, and the next onResume then
     * opens SoundWaveActivity.
     */
    public boolean canJump = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // ButterKnife.bind has to follow setContentView, because it looks up the two FrameLayouts
        // in the layout that was just set.
        setContentView(R.layout.acrivity_start);
        ButterKnife.bind(this);
        activity = StartActivity.this;
        context = StartActivity.this;
        // Nothing else starts until the dialog answers: success runs initData, error exits the
        // app, so no request is sent before the user agrees.
        AmDialog.showYsDialog(StartActivity.this, new AmDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }
            @Override
            public void error() {
                App.exitAPP();
            }

        });
    }



    /**
     * Starts app services and sends the config requests. Every request is asynchronous and the
     * order of replies is not fixed; only the reply to checkSplashAd decides when the screen is
     * left.
     */
    private void initData() {
        App.initUtils();
        App.initConfig();
        //友盟统计初始化
        InitUmConfig.init(this);
        //获取配置文件数据
        checkSplashAd("app.ad.switch");//展示广告
        getConfig("app.contact.url");//联系我们
        getConfig("app.contact.qq.url");
        //是否是VIP用户
        if (ResponseUtils.isVipUser()) {
            MusicBeanUtils.setImageSound(0);
        }
        getConfig("app.qq.group.switch");//qq群
        getConfig("app.wx.group.switch");


        getConfig("app.frequently.switch");
        getConfig("app.positive.reviews");
        getConfig("app.filing.switch");
    }




    /**
     * 获取APP广告弹框及开屏页广告调用配置
     */

    private void checkSplashAd(String keyword) {
        try {
            ReqConfig bean = new ReqConfig();
            bean.setAppId("soundwave");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            bean.setAppCode("1.0.6");
            bean.setKeyword(keyword);
            String identifier =
                    String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            // The device number is the stored app_aoid when one exists, otherwise the UUID from
            // DeviceUuidFactory turned into a string.
            String aoid = SPUtils.getInstance().getString("app_aoid");
            if (StringUtils.isEmpty(aoid)) {
                bean.setDeviceNo(identifier);
            } else {
                bean.setDeviceNo(aoid);
            }
            //请求接口
            RequestConfig.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e("StartActivity", "ERROR:" + e.getMessage());
                    //接口请求失败，延迟跳转主页面
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, result);
                    if (ResponseUtils.isSuccess(result)) {
                        ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                        // Defaults used when data is null or empty: adSwitch "-1", which leads to
                        // navigation, adType "csjad" and payType "-1". Only the first data entry
                        // is read, and an empty adType is also replaced by "csjad".
                        String adSwitch = "-1";
                        String adType = "csjad";
                        String payType = "-1";
                        if (configBean != null && configBean.getData() != null
                                && configBean.getData().size() > 0) {
                            adSwitch = configBean.getData().get(0).getConfigValue();
                            adType = configBean.getData().get(0).getAdType();
                            payType = configBean.getData().get(0).getPayType();
                            if (EmptyUtils.isEmpty(adType)) {
                                adType = "csjad";
                            }
                        }
                        // All three values are stored whether or not the server sent data, so
                        // later readers of these keys see the defaults in that case.
                        SPUtils.getInstance().put("app.ad.switch", adSwitch);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payType);
                        Log.d(TAG, "getAppAdSwitch resutl= " + adSwitch);
                        // Only the exact string "0" leads to the ad request; "1", "-1" or a null
                        // value go straight to goToMainActivity.
                        if ("0".equals(adSwitch)) {
                            getPlatformAd();
                        } else {
                            goToMainActivity();

                        }
                    } else {
                        //接口请求失败，延迟跳转主页面
                        goToMainActivity();
                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    //开屏广告回调

    private ATSplashExListener listener = new ATSplashExListener() {
        // Callbacks for the ATSplashAd built in getPlatformAd. Timeout, no-ad and dismiss all go
        // through goToMainActivity, while show, click, deeplink and download confirm only log.
        @Override
        public void onAdLoaded(boolean b) {
            Log.d(TAG, "TopOn SDK onAdLoaded: " + b);
            //开屏广告的关键代码，开屏广告展示的时候一定要调用
            if (!b) {
                // splashAd is assigned in getPlatformAd before loadAd is called, so it is set by
                // the time this callback runs.
                splashAd.show(activity, mSplashContainer);
            }

        }

        @Override
        public void onAdLoadTimeout() {
            Log.d(TAG, "TopOn SDK onAdLoadTimeout: ");
            goToMainActivity();
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.d(TAG, "TopOn SDK onNoAdError: " + adError.getCode() + adError.getDesc());
            goToMainActivity();
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            Log.d(TAG, "TopOn SDK onAdShow: ");
            //开屏广告展示成功后回调
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            Log.d(TAG, "TopOn SDK onAdClick: ");
            //开屏广告被点击时回调
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
            Log.d(TAG, "TopOn SDK onAdDismiss: ");
            goToMainActivity();
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.d(TAG, "TopOn SDK onDeeplinkCallback: ");
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity,
                                      ATNetworkConfirmInfo networkInfo) {
            Log.d(TAG, "TopOn SDK onDownloadConfirm: ");
        }
    };
    /**
     * Kept so onDestroy can detach its listeners; it stays null unless the placement platform is
     * toponad.
     */
    private ATSplashAd splashAd;

    /**
     * Asks the ad-placement endpoint which platform serves the splash slot, then starts that ad
     * inside mSplashContainer. The device number is chosen in the same way as in checkSplashAd.
     */
    private void getPlatformAd() {
        try{
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();

            reqPlatAdBean.setAdType("splash");

            reqPlatAdBean.setAppId("soundwave");

            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));

            reqPlatAdBean.setAppCode("1.0.6");

            reqPlatAdBean.setAdsenseCode("1107727268739809280");

            String identifier = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());

            String aoid = SPUtils.getInstance().getString("app_aoid");

            if (StringUtils.isEmpty(aoid)) {

                reqPlatAdBean.setDeviceNo(identifier);

            } else {

                reqPlatAdBean.setDeviceNo(aoid);

            }

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {

                @Override

                public void onError(Call call, Exception e, int id) {

                    Log.e(TAG, "ERROR:" + e.getMessage());

                    //接口请求失败，延迟跳转主页面

                    goToMainActivity();

                }


                @Override

                public void onResponse(String response, int id) {

                    String result = ResponseBaseUtils.getRealResponse(response);

                    if (ResponseUtils.isSuccess(result)) {

                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(result, RespPlatAdBean.class);

                        if (respPlatAdBean != null && respPlatAdBean.getData() != null) {

                            // The platform name is compared ignoring case, so "TopOnAd" and
                            // "toponad" both pick ATSplashAd. In that branch ATSDK.init is given
                            // the remark as its key when the remark is non-empty, and adKey
                            // otherwise.
                            if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {

                                //SDK隐私权限设置

                                ATSDK.setPersonalizedAdStatus(1);


                                // 获取当前设备信息并且获取方式为回调模式

                                ATSDK.testModeDeviceInfo(context, deviceInfo -> Log.i(TAG, "deviceInfo: " + deviceInfo));


                                // SDK初始化

                                ATSDK.init(context, respPlatAdBean.getData().getAdAppId(),

                                        StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ?respPlatAdBean.getData().getAdKey(): respPlatAdBean.getData().getRemark());


                                String adSetting = respPlatAdBean.getData().getAdSetting();

                                // splashAd is assigned before loadAd so that onAdLoaded can call
                                // show on it.
                                splashAd = new ATSplashAd(context, respPlatAdBean.getData().getAdCodeId(), listener, 5000, adSetting);

                                splashAd.loadAd();

                            } else {

                                // The data object from the server is used as the ad request
                                // itself; the download popup and the permission request are
                                // switched off before it is sent.
                                ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();

                                reqAdParamBean.setReqPermission(false);

                                reqAdParamBean.setDownloadPopup(false);

                                // Success, fail, error and timeout each clear the container and
                                // schedule navigation, while close does nothing in this branch.
                                AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity,
                                        mSplashContainer,
                                        new AdCallBackListener() {

                                            @Override

                                            public void success(String s) {


                                                mSplashContainer.removeAllViews();

                                                goToMainActivity();

                                            }


                                            @Override

                                            public void fail(String s) {


                                                mSplashContainer.removeAllViews();

                                                goToMainActivity();

                                            }


                                            @Override

                                            public void error(String erromsg) {


                                                mSplashContainer.removeAllViews();

                                                goToMainActivity();

                                            }


                                            @Override

                                            public void close(String s) {


                                            }


                                            @Override

                                            public void onTimeout(String s) {


                                                mSplashContainer.removeAllViews();

                                                goToMainActivity();

                                            }

                                        }, false);

                            }

                        } else {

                            goToMainActivity();

                        }

                    } else {

                        // Reached when isSuccess is false. Only code "66" falls back to a locally
                        // built ad request; any other code, or an empty body, navigates.
                        RespCommon respCommon = new Gson().fromJson(result, RespCommon.class);

                        // 返回码66时改用自定义广告

                        if (respCommon != null && "66".equals(respCommon.getCode())) {

                            // A minimal request with only type and platform set and popup and
                            // permission off; unlike the branch above, close here also clears the
                            // container and navigates.
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();

                            reqAdParamBean.setDownloadPopup(false);

                            reqAdParamBean.setReqPermission(false);

                            reqAdParamBean.setAdType("splash");

                            reqAdParamBean.setAdPlatform("customad");

                            AdCommonUtils.sendAdRequest(reqAdParamBean, StartActivity.this,
                                    StartActivity.this, mSplashContainer, new AdCallBackListener() {

                                        @Override

                                        public void success(String s) {


                                            mSplashContainer.removeAllViews();

                                            goToMainActivity();

                                        }


                                        @Override

                                        public void fail(String s) {


                                            mSplashContainer.removeAllViews();

                                            goToMainActivity();

                                        }


                                        @Override

                                        public void error(String erromsg) {


                                            mSplashContainer.removeAllViews();

                                            goToMainActivity();

                                        }


                                        @Override

                                        public void close(String s) {


                                            mSplashContainer.removeAllViews();

                                            goToMainActivity();

                                        }


                                        @Override

                                        public void onTimeout(String s) {


                                            mSplashContainer.removeAllViews();

                                            goToMainActivity();

                                        }

                                    });

                        } else {

                            goToMainActivity();

                        }

                    }

                }

            });

        }catch (Exception e)
        {
            // An exception while building or sending the request still schedules navigation, so
            // the screen is left after the delay.
            e.printStackTrace();
            goToMainActivity();

        }


    }

    /**
     * 获取APP配置信息
     */
    private void getConfig(String configkey){
        // Stores the first returned config value under the same key in SPUtils, or "-1" when data
        // is null or empty. An unsuccessful reply stores nothing, so an older value stays. E.g.
        // getConfig("app.qq.group.switch") with a first value of "1" puts "1" under that key.
        try{
            ReqConfig bean = new ReqConfig();
            bean.setAppId("soundwave");
            bean.setKeyword(configkey);
            bean.setAppCode("1.0.6");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            //请求接口
            RequestConfig.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only the ad switch request in checkSplashAd leads on to the main screen, so
                    // a failing key neither opens it twice nor cuts a splash ad off.
                    Logger.e("StartActivity", "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(result)) {
                        Log.d(TAG, result);
                        ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                        String configValue = "-1";
                        if (configBean != null && configBean.getData() != null
                                && configBean.getData().size() > 0) {
                            configValue = configBean.getData().get(0).getConfigValue();
                        }
                        SPUtils.getInstance().put(configkey, configValue);
                    }
                }
            });
        }catch (Exception e){
            // Unlike the callback errors, an exception thrown while building or sending this
            // request schedules navigation.
            goToMainActivity();
        }

    }



    /**
     * new Handler() takes the Looper of the calling thread, so this must run on a thread that has
     * one; toMainActivity then runs on that thread 500 ms later.
     */
    private void goToMainActivity() {

        new Handler().postDelayed(() -> toMainActivity(), 500);

    }


    /**
     * Opens SoundWaveActivity and finishes only while canJump is true; otherwise it sets canJump
     * to true and waits. E.g. paused, so canJump is false, then a request sets it to true, and on
     * return onResume sees true, starts the main screen and finishes.
     */
    private void toMainActivity() {

        if (canJump) {

            startActivity(new Intent(StartActivity.this, SoundWaveActivity.class));

            mSplashContainer.removeAllViews();

            this.finish();

        } else {

            canJump = true;

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A true value here means a request arrived while the activity was paused, so it is
        // carried out now; otherwise canJump becomes true so later requests navigate straight
        // away.
        if (canJump) {
            startActivity(new Intent(this, SoundWaveActivity.class));
            this.finish();
        }
        canJump = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes a request that arrives while the screen is hidden wait for
        // onResume instead of starting an activity from the background.
        canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every listener from splashAd so the ad SDK no longer calls back into this
        // finished activity.
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }
}
