/*
 * Shows a two-column grid of car images loaded from the app's assets and a banner carousel filled
 * from an ad-list request. Tapping a grid item does one of two things. If the item is free for
 * this user, it stores that position through MusicBeanUtils and closes the screen; otherwise it
 * opens the membership screen. The carousel is configured in inBanner with an adapter over
 * imageTemp, and the asynchronous response later appends to that same list and hands it to the
 * banner with setDatas.
 */
package com.zaltevio.soundwave.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.orhanobut.logger.Logger;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.data.InitAdConfig;
import com.zaltevio.soundwave.ui.adapter.CarSelectionAdapter;
import com.zaltevio.soundwave.ui.adapter.ImageTitleAdapter;
import com.zaltevio.soundwave.ui.bean.DataBean;
import com.zaltevio.soundwave.ui.bean.HeadPortraitBean;
import com.zaltevio.soundwave.ui.bean.MusicBeanUtils;
import com.zaltevio.soundwave.util.AssetsUtils;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.request.RequestGetAdList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CarSelectionActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CarSelectionActivity";

    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.wholeView)
    RecyclerView wholeView;

    @BindView(R.id.banner)
    Banner banner;

    private CarSelectionAdapter adapter;//主页面

    /**
     * Replaced wholesale by setAssetsImg, which then passes the new list to the adapter through
     * updateData; the initial empty list only serves adapter construction.
     */
    private List<HeadPortraitBean> atlasList = new ArrayList<>();//车头像图集

    /**
     * Display items for the carousel; the same instance is given to ImageTitleAdapter and to
     * setDatas, and the response callback appends to it in place.
     */
    private List<DataBean> imageTemp = new ArrayList<>();//轮播图集

    /**
     * Raw ad materials from the last successful response; each one is converted into a DataBean
     * and added to imageTemp.
     */
    private List<AdMaterialBean> bannerList = new ArrayList<>();

    private List<Object> imageUrlData = new ArrayList<>();//测试暂时数据

    private int pageIndex = 1;

    private int pageSize = 10;

    private int total = 0;

    private int totalPage = 1;

    private boolean loadFlag = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_car_selection);

        // 绑定
        ButterKnife.bind(this);

        // Needs the binding above, because topBar stays null until ButterKnife fills the @BindView
        // fields.
        StatusBarUtil.setMyBarHeight(topBar, this);

        // These are static fields, so the values apply to every dialog from that library shown
        // afterwards in the process, not only on this screen.
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 0;

        DialogSettings.use_blur = true;
        DialogSettings.dialog_theme = 0;

        // The grid is filled synchronously from assets here; the banner request that follows
        // completes asynchronously.
        initView();

        setBannerList("index_banner");

    }

    /**
     * 初始化页面
     */
    private void initView() {

        // Two columns, with one HeadPortraitBean per cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        adapter = new CarSelectionAdapter(this, atlasList);
        wholeView.setLayoutManager(gridLayoutManager);
        wholeView.setAdapter(adapter);

        //滑动卡顿问题
        wholeView.setFocusable(false);
        wholeView.setNestedScrollingEnabled(false);

        // The adapter reports only the position, which setDialog uses both to decide gating and as
        // the value to store.
        adapter.setOnItemClickListener(position -> {
            setDialog(position);
        });

        // Must come after the adapter is created, because setAssetsImg pushes the loaded list into
        // it.
        setAssetsImg();

    }

    /**
     * 设置弹框
     */
    private void setDialog(int position) {

        //vip用户，免费用户选择免费资源
        if (ResponseUtils.isVipUser() || position <= 1 || !InitAdConfig.isOpenPayFlag()) {
            // Free path: taken when the user is VIP, the position is 0 or 1, or the pay flag is
            // off. For example, a non-VIP tapping position 2 while payment is on falls to the else
            // branch instead.
            MusicBeanUtils.setImageSound(position);
            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
            supportFinishAfterTransition();
        } else {
            // Gated items store nothing; the membership screen opens on top while this screen
            // stays in the back stack.
            setViewDialog();
        }
    }

    private void setViewDialog() {
        startActivity(new Intent(this, MembershipCenterActivity.class));
    }

    /**
     * 获取汽车图标
     */
    private void setAssetsImg() {
        // Reads the images under the automobile_img asset folder. Because the field is reassigned,
        // updateData is what hands the new list to the adapter.
        atlasList = AssetsUtils.getAssetsImg(this, "automobile_img");
        adapter.updateData(atlasList);
    }

    @Override
    @OnClick({R.id.imageBack})
    public void onClick(View view) {
        if (view.getId() == R.id.imageBack) {
            supportFinishAfterTransition();
        }
    }

    /**
     * 首页banner加载
     *
     * @param code
     */
    public void setBannerList(String code) {
        // Any exception while building or queueing the request is logged and swallowed, leaving
        // the carousel without ad items.
        try {
            ReqGetAdListBean requestBean = new ReqGetAdListBean();
            requestBean.setCode(code);
            requestBean.setAppId("soundwave");
            // The channel comes from the app_channel_no preference, falling back to a fixed
            // default when the key is unset; the app id and version string are constants.
            requestBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            requestBean.setAppCode("1.0.6");
            RequestGetAdList.getData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e("homan_logger==" + "CommentActivity网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the raw body through ResponseBaseUtils before both the success check
                    // and the Gson parse.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "Banner: " + response);
                    //成功回调
                    if (ResponseUtils.isSuccess(response)) {

                        //解析服务器返回数据
                        RespAdBean respAdBean = new Gson().fromJson(response, RespAdBean.class);

                        if (respAdBean != null) {
                            // Items are added only when the body code is the string "0" and the
                            // data list is non-empty; otherwise the carousel keeps what it already
                            // holds.
                            if ("0".equals(respAdBean.getCode()) && respAdBean.getData() != null) {
                                AdBean adBean = respAdBean.getData();
                                if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                    bannerList = adBean.getDataList();
                                    // Appends to imageTemp without clearing it first, so each
                                    // successful response adds to what is already there.
                                    for (AdMaterialBean dataBean : bannerList) {
                                        imageTemp.add(new DataBean(dataBean.getCoverImage(), dataBean.getTitle(), dataBean.getViews(), dataBean.getMaterialDesc(), dataBean.getLink()));
                                    }
                                    banner.setDatas(imageTemp);
                                }

                            }
                        }

                    }
                }
            });

            // Runs right after the request is queued, not inside the callback. The banner is
            // therefore configured and started while imageTemp may still be empty, and the
            // callback's setDatas supplies the items later.
            inBanner();
        } catch (Exception e) {
            Log.d(TAG, "setBannerList: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * banner图集加载
     */
    private void inBanner() {
        //测试数据
        imageUrlData.add(R.drawable.banner1_pic);
        // Auto-advances every 2000 ms, with each page change animated over 500 ms.
        banner.isAutoLoop(true);
        banner.setLoopTime(2000);
        banner.setScrollTime(500);
        //设置数据源适配器
        banner.setAdapter(new ImageTitleAdapter(this, imageTemp));
        //设置圆大小点指示器
        banner.setIndicator(new CircleIndicator(this), false);
        //设置画廊效果
        banner.setBannerGalleryEffect(7, 8);
        //设置指示器高亮颜色
        banner.setIndicatorSelectedColorRes(R.color.main_color);
        //设置指示器位置
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT); //指示器居右
        // Uses the library's default right margin and a 12 dp bottom margin converted to pixels.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
        // Ties the banner to this activity's lifecycle, so its looping follows the screen's start
        // and stop.
        banner.addBannerLifecycleObserver(this);
        banner.start();

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
    }
}
