/*
 * Runs a toy car-sound screen: a start button toggles an engine state, and while the engine runs,
 * pressing brake, throttle or horn plays looping or one-shot audio. Meanwhile a 50 ms timer raises
 * or lowers a dashboard speed stored through MusicBeanUtils. The startUp flag (true meaning off)
 * gates all three setMusic overloads, and iType tells the timer whether to count up or down.
 * setMusic and the timer tick lock the activity, so an engine stop and a speed update cannot
 * interleave. onCreate builds the player, timer and views and starts ad, login, update and payment
 * setup; onResume reloads the chosen car and user info, and onDestroy releases the player, timer
 * and ad listeners.
 */
package com.zaltevio.soundwave.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.TipDialog;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayInfoListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.zaltevio.soundwave.App;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.data.InitAdConfig;
import com.zaltevio.soundwave.ui.bean.HeadPortraitBean;
import com.zaltevio.soundwave.ui.bean.MusicBeanUtils;
import com.zaltevio.soundwave.util.AssetsUtils;
import com.zaltevio.soundwave.util.DeviceUtils;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.zaltevio.soundwave.view.automobile.DashboardView;
import com.zaltevio.soundwave.widget.DeviceUuidFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class SoundWaveActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SoundWaveActivity";

    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.dashboard_view)
    DashboardView mDashboardView;
    @BindView(R.id.imgAutomobile)
    ImageView imgAutomobile;
    @BindView(R.id.txtAutomobile)
    TextView txtAutomobile;
    @BindView(R.id.linCarSelection)
    LinearLayout linCarSelection;
    @BindView(R.id.linBrakeBut)
    LinearLayout linBrakeBut;
    @BindView(R.id.linThrottleBut)
    LinearLayout linThrottleBut;
    @BindView(R.id.linTrumpetBut)
    LinearLayout linTrumpetBut;
    @BindView(R.id.imgBrake)
    ImageView imgBrake;
    @BindView(R.id.imgThrottle)
    ImageView imgThrottle;
    @BindView(R.id.imgHorn)
    ImageView imgHorn;
    @BindView(R.id.imgStartUp)
    ImageView imgStartUp;
    @BindView(R.id.linStartBut)
    LinearLayout linStartBut;

    @BindView(R.id.my_user_head)
    ImageView userHead;

    /**
     * Inverted flag: true means the engine is off. Only the start button clears it; a stop through
     * setMusic type 0 and the car-selection click set it back to true.
     */
    private boolean startUp = true; //默认关机
    /**
     * Speed mode read by the timer: 1 counts down, 2 counts up, and any other value, including the
     * initial 0, leaves the speed alone. Brake and throttle presses set it, and releasing any
     * control sets it to 1.
     */
    private int iType = 0;
    private MediaPlayerUtils mMediaPlayerUtils;//播放音乐
    /**
     * Car images and titles read from assets; the index MusicBeanUtils.getImageSound() picks the
     * current car here and the matching entry of AssetsUtils.soundName.
     */
    private List<HeadPortraitBean> atlasList = new ArrayList<>();
    private Timer timer;
    private TimerTask timerTask;
    private Context context;
    private Activity activity;
    /**
     * Asset path pattern: the first slot is the sound kind (start, gas or horn), the second the
     * car name, so car X with kind gas gives media/gas/X.mp3.
     */
    String fileName = "media/%s/%s.mp3";
    /**
     * Set in onResume from AssetsUtils.soundName and used to build every asset sound path.
     */
    private String carName = null;
    /**
     * Created only when the platform ad reply names the toponad platform; onDestroy clears its
     * listeners.
     */
    private ATInterstitial mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the navigation bar transparent at first; initData later gives it a solid color on
        // Lollipop and newer.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        // The action bar can be absent under a theme without one, hence the null check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_sound_wave);
        // Must follow setContentView so the @BindView fields and @OnClick handlers find their
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        activity = this;
        context = this;
        // The stored speed starts at zero each time the screen is created, matching the
        // dashboard's rest state.
        MusicBeanUtils.setThrottl(0);
        mMediaPlayerUtils = new MediaPlayerUtils();
        // Player listeners are attached before anything can play.
        OnMusicPlayer();
        // The speed timer starts now but changes nothing until the engine runs and a control sets
        // iType.
        setBrakeBut();

        initData();
        initView();

    }

    private void initData() {

        try {

            // Called from onCreate on the main thread, so runOnUiThread runs the block at once
            // instead of posting it. All setup calls share the inner try, so one that throws skips
            // the ones after it.
            runOnUiThread(() -> {
                try {
                    App.initKZDialog();
                    DeviceUtils.addDevice(this);
                    DeviceUtils.initOssConfig();
                    ResponseUtils.updateLogin();
                    WXPayUtil.registerApp(this);
                    // The ad is requested only when ads are switched on in the config and the user
                    // is not a VIP.
                    if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser())
                        getPlatformAd();  //获取平台广告
                    setToUpDate();//检测更新
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_333333));

                } catch (Exception e) {
                    e.printStackTrace();

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToUpDate() {
        try {
            // Version check request with a fixed app id, version code and package name; the
            // channel comes from preferences, with a default when none is saved.
            ReqVersion reqBean = new ReqVersion();
            reqBean.setAppId("soundwave");
            String umengChannalNO = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqBean.setChannelNumber(umengChannalNO);
            reqBean.setAppCode("1.0.6");
            reqBean.setPackageName("com.zaltevio.soundwave");
            UpdateChecker.getInstance(SoundWaveActivity.this, reqBean).checkForUpdates();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the platform for an index-position interstitial config and, depending on which ad
     * platform the reply names, either loads an interstitial through ATSDK or hands the config to
     * AdCommonUtils. Exceptions while building the request are logged here; network failures only
     * reach onError.
     */
    private void getPlatformAd() {

        try {
            ReqPlatAdBean req = new ReqPlatAdBean();
            req.setAdType("inscreen");
            req.setAppId("soundwave");
            req.setAdPosition("index");
            String umengChannalNO = SPUtils.getInstance().getString("app_channel_no", "huawei");  //友盟渠道
            req.setChannelNumber(umengChannalNO);
            req.setAppCode("1.0.6");
            //广告KeyID
            req.setAdsenseCode("YOUR_ADSENSE_CODE");
            String uuId = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());    //设备号
            String sdAid = SPUtils.getInstance().getString("app_aoid");
            // The device number prefers the stored app_aoid value and falls back to the device
            // UUID when that value is empty.
            String deviceNo = StringUtils.isEmpty(sdAid) ? uuId : sdAid;
            req.setDeviceNo(deviceNo);
            RequestPlatAd.getAdsenseData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw reply is unwrapped first; nothing happens unless the unwrapped body
                    // reports success and carries a data object.
                    String responseBody = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + responseBody);
                    //数据解析
                    if (ResponseUtils.isSuccess(responseBody)) {
                        RespPlatAdBean entity = new Gson().fromJson(responseBody, RespPlatAdBean.class);
                        if (entity != null && entity.getData() != null) {
                            //TopOn广告
                            if (StringUtils.equalsIgnoreCase(entity.getData().getAdPlatform(), "toponad")) {
                                // The SDK is initialised with the app id and remark fields of the
                                // reply before the interstitial is created.
                                ATSDK.init(getApplicationContext(), entity.getData().getAdAppId(), entity.getData().getRemark());
                                mInterstitialAd = new ATInterstitial(context, entity.getData().getAdCodeId());
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        // The ad is shown as soon as it loads, provided it reports
                                        // ready.
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(activity);
                                        }
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                    }
                                });

                                // Loading runs asynchronously; the listener above reacts to its
                                // result.
                                mInterstitialAd.load();
                            }
                            //原有广告
                            else {
                                //平台广告
                                ReqAdParamBean param = entity.getData();
                                // The reply's data object is reused as the ad request, with
                                // permission requests and the download popup turned off.
                                param.setReqPermission(false);
                                param.setDownloadPopup(false);
                                AdCommonUtils.sendAdRequest(param, context, activity, null, null, false);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }


    }

    private void initView() {
        try {
            // A null list leaves the car image and title as the layout defines them.
            atlasList = AssetsUtils.getAssetsImg(SoundWaveActivity.this, "automobile_img");
            if (atlasList != null) {
                imgAutomobile.setImageBitmap(atlasList.get(MusicBeanUtils.getImageSound()).getBitmap());
                txtAutomobile.setText(atlasList.get(MusicBeanUtils.getImageSound()).getTitle());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The annotation routes the six listed views here, and each case picks by view id.
     */
    @OnClick({R.id.linCarSelection, R.id.linBrakeBut, R.id.linThrottleBut, R.id.linTrumpetBut, R.id.linStartBut, R.id.my_user_head})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linCarSelection:  //选择车型
                // Before leaving for car selection, the engine is marked off and its sound
                // stopped, and the dashboard and stored throttle are zeroed. This way the new car
                // starts at rest.
                startUp = true; //默认关机
                mMediaPlayerUtils.stop();
                Glide.with(SoundWaveActivity.this).load(R.mipmap.start_but).into(imgStartUp);
                mDashboardView.setVelocity(0);
                MusicBeanUtils.setThrottl(0);
                startActivity(new Intent(SoundWaveActivity.this, CarSelectionActivity.class));
                break;
            case R.id.linStartBut:  //启动熄火

                if (startUp) {    //默认 true 关机
                    //启动
                    Glide.with(SoundWaveActivity.this).load(R.mipmap.start_but1).into(imgStartUp);
                    startUp = false; //已启动
                    // The controls answer from their first press on, not only after a tap.
                    onTouch(linBrakeBut, imgBrake, 1, SoundWaveActivity.this);
                    onTouch(linThrottleBut, imgThrottle, 2, SoundWaveActivity.this);
                    onTouch(linTrumpetBut, imgHorn, 3, SoundWaveActivity.this);
                    // The start sound loops (setMusic type 3) until another sound replaces it or
                    // the engine stops.
                    setMusic(3, String.format(fileName, "start", carName));  //启动播放
                } else {
                    //熄火
                    Glide.with(SoundWaveActivity.this).load(R.mipmap.start_but).into(imgStartUp);
                    // startUp is still false here, so setMusic plays the stop sound, then sets
                    // startUp back to true and zeroes the speed. The touch listeners stay
                    // attached, but with the engine off their setMusic calls play nothing and only
                    // the images change.
                    setMusic(0, R.raw.flameout);  //熄火
                }
                break;
            case R.id.linBrakeBut:   //刹车
                // While the engine is off, a short tip is shown instead of any sound.
                if (startUp)
                    TipDialog.show(SoundWaveActivity.this, "汽车暂未启动", TipDialog.SHOW_TIME_SHORT, 0);
                else
                    onTouch(linBrakeBut, imgBrake, 1, SoundWaveActivity.this);    // 1:刹车

                break;
            case R.id.linThrottleBut:   //油门
                if (startUp)
                    TipDialog.show(SoundWaveActivity.this, "汽车暂未启动", TipDialog.SHOW_TIME_SHORT, 0);
                else
                    onTouch(linThrottleBut, imgThrottle, 2, SoundWaveActivity.this);   // 2:油门
                break;
            case R.id.linTrumpetBut:    //喇叭
                if (startUp)
                    TipDialog.show(SoundWaveActivity.this, "汽车暂未启动", TipDialog.SHOW_TIME_SHORT, 0);
                else
                    onTouch(linTrumpetBut, imgHorn, 3, SoundWaveActivity.this);  // 3:喇叭
                break;


            case R.id.my_user_head: {
                startActivity(new Intent(SoundWaveActivity.this, PersonalCenterActivity.class));
                break;
            }


        }
    }

    //获取手指位置 并根据位置信息做出声音和效果
    private void onTouch(LinearLayout inLayout, ImageView inLin, int type, Activity activity) {

        // Each call replaces the view's previous touch listener, so repeated calls still leave
        // just one.
        inLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Only down and up (or a cancelled touch, taken as up) are handled.
                switch (action) {
                    case MotionEvent.ACTION_DOWN: //按下
                        Log.d(TAG, "setBrakeBut + onTouch: " + "按下");
                        if (type == 1) {   // 1:刹车
                            Glide.with(activity).load(R.mipmap.brake_but1).into(inLin);
                            // Puts the timer in count-down mode while the brake is held.
                            iType = 1;
                            setMusic(1, R.raw.brake);    //刹车
                        } else if (type == 2) {   // 2:油门
                            Glide.with(activity).load(R.mipmap.throttle_but1).into(inLin);
                            iType = 2;
                            setMusic(2, String.format(fileName, "gas", carName));  //加速
                        } else {  //喇叭
                            Glide.with(activity).load(R.mipmap.trumpet_but1).into(inLin);
                            setMusic(2, String.format(fileName, "horn", carName));  //喇叭
                        }

                        break;

                    case MotionEvent.ACTION_UP: //松开
                    case MotionEvent.ACTION_CANCEL:
                        Log.d(TAG, "setBrakeBut + onTouch: " + "松开");
                        if (type == 1) {   // 1:刹车
                            Glide.with(activity).load(R.mipmap.brake_but).into(inLin);
                        } else if (type == 2) { // 2:油门
                            Glide.with(activity).load(R.mipmap.throttle_but).into(inLin);
                        } else {
                            Glide.with(activity).load(R.mipmap.trumpet_but).into(inLin);
                        }
                        // Any release, the horn included, switches the timer to count down, so the
                        // car slows once the throttle is let go. At speed 100 it takes 100 ticks
                        // of 50 ms, 5 seconds, to reach 0 unless the throttle is pressed again.
                        iType = 1;
                        // Stopping here ends whatever sound the press began, the looping engine
                        // and horn included.
                        mMediaPlayerUtils.stop();
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's normal click handling
                // still runs and onClick still fires.
                return false;
            }
        });
    }

    /**
     * Plays an asset file and sets looping by iType: 0 plays once and stops the engine, 1 plays
     * once only while speed is above 0 and otherwise stops at once, 2 and 3 loop, and anything
     * else plays once. The parameter shadows the field, so this method never changes the timer's
     * mode.
     */
    public synchronized void setMusic(Integer iType, String fileName) {
        try {
            if (!startUp) {    //默认关机
                mMediaPlayerUtils.setAssetsName(this, fileName);//方式1：播放assets目录下的音乐文件
                mMediaPlayerUtils.start();
                if (iType == 0) {       //熄火
                    mMediaPlayerUtils.setLooping(false);  //不循环播放
                    startUp = true;     //设置初始值
                    // Dashboard and stored speed are reset together so the next start begins at 0.
                    mDashboardView.setVelocity(0);
                    MusicBeanUtils.setThrottl(0);
                } else if (iType == 1) { //刹车
                    //MusicBeanUtils.getThrottl() > 0 :单次播放，不循环播放
                    if (MusicBeanUtils.getThrottl() > 0) {
                        mMediaPlayerUtils.setLooping(false);
                    } else {
                        mMediaPlayerUtils.stop();
                    }
                } else if (iType == 2) {  //轰油门
                    mMediaPlayerUtils.setLooping(true);  //循环播放
                } else if (iType == 3) {    //启动
                    mMediaPlayerUtils.setLooping(true);  //循环播放
                } else {
                    mMediaPlayerUtils.setLooping(false);  //不循环播放
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放资源ID对应的音乐（提示音）
     *
     * @param iType 音频播放的方式 0:熄火 1：刹车，2：油门/喇叭，3：启动
     * @param resId 资源ID
     */
    public synchronized void setMusic(int iType, int resId) {
        try {
            if (!startUp) {    //默认关机
                // Same looping rules as the asset overload, but the sound comes from a raw
                // resource id, as the brake and stop sounds do.
                mMediaPlayerUtils.setRawPlay(SoundWaveActivity.this, resId);
                mMediaPlayerUtils.start();
                if (iType == 0) {       //熄火
                    mMediaPlayerUtils.setLooping(false);  //不循环播放
                    startUp = true;     //设置初始值
                    mDashboardView.setVelocity(0);
                    MusicBeanUtils.setThrottl(0);
                } else if (iType == 1) { //刹车
                    //MusicBeanUtils.getThrottl() > 0 :单次播放，不循环播放
                    if (MusicBeanUtils.getThrottl() > 0) {
                        mMediaPlayerUtils.setLooping(false);
                    } else {
                        mMediaPlayerUtils.stop();
                    }
                } else if (iType == 2) {  //轰油门
                    mMediaPlayerUtils.setLooping(true);  //循环播放
                } else if (iType == 3) {  //启动
                    mMediaPlayerUtils.setLooping(true);  //循环播放
                } else {
                    mMediaPlayerUtils.setLooping(false);  //不循环播放
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放汽车启动声音
     */
    public void setMusic(int iType) {
        // Plays the current car's start sound from media/start/ plus carName plus .mp3, the same
        // path the fileName pattern gives for kind start, with the same looping rules as the other
        // overloads.
        try {
            if (!startUp) {    //默认关机

                mMediaPlayerUtils.setAssetsName(this, "media/start/" + carName + ".mp3");//方式1：播放assets目录下的音乐文件
                mMediaPlayerUtils.start();
                if (iType == 0) {       //熄火
                    mMediaPlayerUtils.setLooping(false);  //不循环播放
                    startUp = true;     //设置初始值
                    mDashboardView.setVelocity(0);
                    MusicBeanUtils.setThrottl(0);
                } else if (iType == 1) { //刹车
                    //MusicBeanUtils.getThrottl() > 0 :单次播放，不循环播放
                    if (MusicBeanUtils.getThrottl() > 0) {
                        mMediaPlayerUtils.setLooping(false);
                    } else {
                        mMediaPlayerUtils.stop();
                    }
                } else if (iType == 2) {  //轰油门
                    mMediaPlayerUtils.setLooping(true);  //循环播放
                } else if (iType == 3) {  //启动
                    mMediaPlayerUtils.setLooping(true);  //循环播放
                } else {
                    mMediaPlayerUtils.setLooping(false);  //不循环播放
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a background timer that, every 50 ms, moves the speed one step according to iType
     * while the engine runs.
     */
    private void setBrakeBut() {
        try {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // While iType is still 0, before the first brake or throttle press, a tick
                    // changes nothing. A tick and a setMusic that stops the engine exclude each
                    // other, so no tick writes a speed back after the reset.
                    synchronized (SoundWaveActivity.this) {
                        if (!startUp) { //默认关机
                            if (iType == 1) { //刹车
                                setReduce();
                            } else if (iType == 2) {
                                setPlus();
                            }
                        }
                    }
                }
            };
            // Zero delay and a 50 ms period: full throttle from 0 reaches the 325 cap after 325
            // ticks, about 16 seconds.
            timer.schedule(timerTask, 0, 50);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels and drops the timer and its task; onDestroy calls this so no further ticks are
     * scheduled once the activity is gone.
     */
    private void setStop() {
        //取消
        timer.cancel();
        timer = null;
        timerTask.cancel();
        timerTask = null;
    }

    /**
     * Raises the speed by 1, up to a cap of 325, updating the dashboard and the stored value; at
     * 325 both stay unchanged. The lock is reentrant, so calling this from the timer's
     * synchronized block is fine.
     */
    private synchronized void setPlus() {
        try {
            if (MusicBeanUtils.getThrottl() < 325) {
                int speed = MusicBeanUtils.getThrottl() + 1;
                mDashboardView.setVelocity(speed);
                MusicBeanUtils.setThrottl(speed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lowers the speed by 1 and stops at 0, so braking alone never takes it below 0.
     */
    private synchronized void setReduce() {
        try {
            if (MusicBeanUtils.getThrottl() > 0) {
                int speed = MusicBeanUtils.getThrottl() - 1;
                mDashboardView.setVelocity(speed);
                MusicBeanUtils.setThrottl(speed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowers the speed by 2 per call while the stored speed is above 0, for example from 10 to 8.
     */
    private synchronized void setReducePlus() {
        try {
            if (MusicBeanUtils.getThrottl() > 0) {

                int speed = MusicBeanUtils.getThrottl() - 2;
                mDashboardView.setVelocity(speed);
                MusicBeanUtils.setThrottl(speed);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置播放器监听
    private void OnMusicPlayer() {
        // Registers control and info listeners on the player; they only log events and never
        // change engine or speed state.
        try {
            //播放器控制监听
            mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
                public void prepared() {//准备好了，可以直接开启播放音乐
                    Log.d(TAG, "准备完毕自动开始播放");
                }

                public void start() {//开始播放音乐
                }

                public void pause() {//暂停播放音乐
                    Log.d(TAG, "暂停了播放");
                }

                public void stop() {//停止播放
                    Log.d(TAG, "停止了播放");
                }

                public void reset() {//重置播放器
                    Log.d(TAG, "重置了播放");
                }
            });

            //播放器信息监听
            mMediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "播放错误");
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放结束会回调到这里
                    Log.d(TAG, "播放完成");
                }

                /**
                 * 音频的缓存百分比
                 */
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    Log.d(TAG, String.valueOf(percent));
                }

                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    Log.d(TAG, "调整了进度");
                }

                /**
                 * 返回播放的进度
                 */
                @Override
                public void onSeekBarProgress(int progress) {
                    Log.d(TAG, "progress：" + progress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            MobclickAgent.onResume(this);
            // Resumes the playback that onPause paused.
            if (mMediaPlayerUtils != null)
                mMediaPlayerUtils.resume();
            // The button image shows the engine state, which the car-selection click resets
            // before that screen opens.
            Glide.with(SoundWaveActivity.this).load(startUp ? R.mipmap.start_but : R.mipmap.start_but1).into(imgStartUp);

            // Refreshes the car image, title and sound name from the index that the car-selection
            // screen may have changed, so the next start uses the new car's files.
            if (atlasList != null) {
                imgAutomobile.setImageBitmap(atlasList.get(MusicBeanUtils.getImageSound()).getBitmap());
                txtAutomobile.setText(atlasList.get(MusicBeanUtils.getImageSound()).getTitle());
                carName = AssetsUtils.soundName[MusicBeanUtils.getImageSound()];
            }


            // While logged in, user info is fetched again on each resume.
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {

        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("soundwave");
                // The saved login token, or an empty string when none is saved, identifies the
                // user to the request.
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network error logs the user out.
                        ResponseUtils.loginOut();


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String respBean = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + respBean);
                        if (ResponseUtils.isSuccess(respBean)) {
                            RespUserInfoBean infoData = new Gson().fromJson(respBean, RespUserInfoBean.class);
                            // Stores the user's type, expiry date and name, then shows the avatar
                            // URL, or the default icon when the URL is empty.
                            RespUserInfoBean.UserInfo info = infoData.getData();
                            ResponseUtils.setUserType(info.getUserType());
                            ResponseUtils.setExpiresDate(info.getEndDate());
                            ResponseUtils.setUserName(info.getUserName());
                            if (TextUtils.isEmpty(info.getAvatar()))
                                Glide.with(SoundWaveActivity.this).load(R.mipmap.icon_sonter).fitCenter().into(userHead);
                            else
                                Glide.with(SoundWaveActivity.this).load(info.getAvatar()).fitCenter().into(userHead);

                        }
                    }

                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Pauses the player and ends the analytics page session; onResume undoes both.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mMediaPlayerUtils != null)
            mMediaPlayerUtils.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player before stopping the timer, then detaches the ad's three listeners so
        // the ad no longer calls back into this activity.
        if (mMediaPlayerUtils != null)
            mMediaPlayerUtils.destory();
        // The speed timer ends with the activity.
        setStop();

        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }
}
