/*
 * Shows a one-column list of entries fetched from a remote video service for a fixed category, and
 * opens the tapped entry's link in WebActivity. initView sends the request and builds the adapter
 * over hitsList. The asynchronous response fills the list, replacing it on page 1 and appending on
 * later pages. The paging fields hold the page size, the current page and the totals computed from
 * the first page.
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

import com.google.gson.Gson;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.activity.WebActivity;
import com.zaltevio.soundwave.ui.adapter.CodewordAdapter;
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

import org.jsoup.select.Elements;

public class CodewordFragment extends BaseFragment {

    private static final String SECTION_STRING = "fragment_string";

    private static String TAG = "CodewordFragment";


    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.hitsView)
    RecyclerView hitsView;

    private List<VideoInfoBean> hitsList = new ArrayList<>();

    private int currentTabIndex = 0;
    /**
     * 当前是第几页
     */
    private int pageIndex = 1;
    /**
     * Sent with each request, and also used to divide the reported total into totalPage.
     */
    private int pageSize = 10;

    private int total = 0;//返回总行数
    private int totalPage = 1;//返回总页数

    private CodewordAdapter adapter;
    private boolean loadFlag = true;
    private boolean showMore = true;

    private String categoryId = "2436";


    private Elements content;

    public static CodewordFragment newInstance(String str) {
        CodewordFragment fragment = new CodewordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.codeword_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setMyBarHeight(topBar,getContext());

        initView();

    }


    private void initView() {
        getVideoList(categoryId);

        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        adapter = new CodewordAdapter(getActivity(), hitsList);
        hitsView.setLayoutManager(layoutManager);
        hitsView.setAdapter(adapter);
        hitsView.setFocusable(false);
        hitsView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // Reads hitsList at click time, so it sees the list the response handler installed on
            // page 1 or extended on later pages.
            VideoInfoBean info = hitsList.get(position);
            intent.putExtra("sourceUrl", info.getLink());
            intent.putExtra("sourceDesc", info.getTitle());
            startActivity(intent);
        });

    }

    /***
     * 获取文章列表
     */
    public void getVideoList(String categoryId) {
        // The try covers only building and sending the request. The callbacks run later, so
        // exceptions thrown inside them, such as a non-numeric total in Integer.valueOf, are not
        // caught here.
        try {
            ReqVideoBean item = new ReqVideoBean();
            item.setCategoryId(categoryId);
            item.setPageSize(String.valueOf(pageSize));
            item.setPageIndex(String.valueOf(pageIndex));
            item.setVideoType("0");
            item.setOrderBy("1");
            item.setAppId("YOUR_APP_ID");
            RequestGetVideo.getData(item, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures are only logged; hitsList and the adapter keep their
                    // current contents.
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realStr = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: "+realStr);
                    // A response must pass two checks before use: ResponseUtils.isSuccess on the
                    // unwrapped string, then a "0" code in the parsed bean. Failing either leaves
                    // the list unchanged.
                    if (!ResponseUtils.isSuccess(realStr)) {
                        return;
                    }

                    RespVideoBean bean = new Gson().fromJson(realStr, RespVideoBean.class);
                    if (bean == null || !"0".equals(bean.getCode())){
                        return;
                    }

                    if (EmptyUtils.isNotEmpty(bean.getTotal()) && pageIndex == 1){
                        total = Integer.valueOf(bean.getTotal());
                        // Ceiling division: a total of 23 with pageSize 10 gives 2 + 1 = 3 pages,
                        // 20 gives exactly 2, and 0 gives 0.
                        totalPage = (total / pageSize) + ((total % pageSize) > 0 ? 1 : 0);
                        Log.d(TAG, "返回 -total :" + total);
                        Log.d(TAG, "返回 -totalPage :" + totalPage);
                    }

                    loadFlag = true;
                    if (bean.getRows() != null) {
                        if (pageIndex == 1) {
                            // Page 1 swaps in the server's list instead of copying into the old
                            // one. Later pages append to both hitsList and the adapter, so click
                            // positions keep matching the shown rows.
                            hitsList = bean.getRows();
                            adapter.updateData(bean.getRows());
                        } else {
                            hitsList.addAll(bean.getRows());
                            adapter.addData(bean.getRows());
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
