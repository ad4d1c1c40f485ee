/*
 * Fetches one page of videos in category "3076" from the server, turns the JSON reply into
 * RespVideoBean, and shows its rows in a one-column RecyclerView through CompleteAdapter.
 * onViewCreated styles the status and navigation bars, then initView starts the request and builds
 * the adapter. The reply handler reads adapter, which initView assigns right after starting the
 * request. otherList is shared by two handlers: the reply handler replaces or extends it, and the
 * item click handler reads the tapped row from it to fill the extras for CourseDetailActivity.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.activity.CourseDetailActivity;
import com.zaltevio.soundwave.ui.adapter.CompleteAdapter;
import com.zaltevio.soundwave.ui.adapter.TodayAdapter;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.zaltevio.soundwave.view.BaseFragment;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompleteFragment extends BaseFragment implements View.OnClickListener {

    private static String TAG = CompleteFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores its argument.
     */
    private static final String SECTION_STRING = "fragment_string";

    /**
     * The framework keeps arguments set through setArguments when it re-creates the fragment,
     * which constructor parameters would not survive.
     */
    public static CompleteFragment newInstance(String param1) {
        CompleteFragment fragment = new CompleteFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife.bind fills these fields through CompleteFragment_ViewBinding, so they must stay
     * non-private and are null until onSubViewLoaded has run.
     */
    @BindView(R.id.myTopBar)
    View myTopBar;

    @BindView(R.id.iKunVideoView)
    RecyclerView iKunVideoView;
    private TodayAdapter todayAdapter;
    private CompleteAdapter adapter;
    private View view;

    /**
     * One-based page number; the reply handler treats 1 as a fresh load and any other value as a
     * page to append.
     */
    private int pageIndex = 1;
    private int pageSize = 80;
    private int total = 0;
    private int totalPage = 1;
    // 加载状态标识，成功和失败可以重新加载
    private boolean loadFlag = true;

    /**
     * Rows currently listed, in adapter order, so an adapter index maps straight to an element
     * here.
     */
    private List<VideoInfoBean> otherList = new ArrayList<>();

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.complete_fragment_itme, container, false);
        // Binding right after inflating gives myTopBar and iKunVideoView values before
        // onViewCreated and initView touch them.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(myTopBar, getContext());

        initView();
    }

    private void initView() {
        setVideoList("3076");
        // Span count 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        adapter = new CompleteAdapter(getActivity(), otherList);
        iKunVideoView.setLayoutManager(gridLayoutManager);
        iKunVideoView.setAdapter(adapter);
        iKunVideoView.setFocusable(false);
        iKunVideoView.setNestedScrollingEnabled(false);
        // index is the adapter position; it is used both to read otherList and, as a string, for
        // the mPosition extra.
        adapter.setOnItemClickListener((index) -> {
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            VideoInfoBean infoBean = otherList.get(index);
            // Same category id that initView passed to setVideoList.
            intent.putExtra("sourceId", "3076");
            intent.putExtra("sourceUrl", infoBean.getLink());
            intent.putExtra("coverImage", infoBean.getCoverImage());
            intent.putExtra("sourceTitle", infoBean.getTitle());
            intent.putExtra("sourceKeywords", infoBean.getKeywords());
            intent.putExtra("sourceDuration", infoBean.getDuration());
            intent.putExtra("mPosition", String.valueOf(index));
            startActivity(intent);

        });

    }

    /**
     * Builds the request from the current pageIndex and pageSize and sends it; any exception
     * thrown while building or sending is printed and dropped, so the list stays as it was.
     */
    private void setVideoList(String courseId){
        try {
            Log.d(TAG , "setCourseVideoList: " + courseId);
            ReqVideoBean reqBean = new ReqVideoBean();
            reqBean.setCategoryId(courseId);
            reqBean.setOrderBy("1");
            reqBean.setAppId("YOUR_APP_ID");
            reqBean.setPageSize(String.valueOf(pageSize));
            reqBean.setPageIndex(String.valueOf(pageIndex));
            RequestGetVideo.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only logs; the list, the totals and loadFlag are left
                    // unchanged.
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    // A reply must pass ResponseUtils.isSuccess and then also parse with code "0"
                    // before anything is updated.
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (null != respBean && "0".equals(respBean.getCode())) {
                            // Totals are set only on the first page and only when the server sends
                            // a total; a non-numeric total makes Integer.valueOf throw
                            // NumberFormatException.
                            if (EmptyUtils.isNotEmpty(respBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respBean.getTotal());
                                // Rounds up to whole pages: total 170 with pageSize 80 gives 2
                                // full pages plus a remainder of 10, so totalPage is 3.
                                totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            loadFlag = true;

                            // A reply with null rows leaves the list as it was.
                            if (null != respBean.getRows()) {
                                if (pageIndex == 1){
                                    // Page 1 replaces the list reference and hands the same rows
                                    // to the adapter, so both hold the new data.
                                    otherList = respBean.getRows();
                                    adapter.updateData(respBean.getRows());
                                }else {
                                    // Later pages are appended to both so adapter indexes keep
                                    // matching otherList.
                                    otherList.addAll(respBean.getRows());
                                    adapter.addData(respBean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        }catch (Exception exception){exception.printStackTrace();}
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With an empty id list ButterKnife attaches this method to no view.
     */
    @Override
    @OnClick({})
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
