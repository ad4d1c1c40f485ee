/*
 * Lists saved videos from the local database in one column. The "type" intent extra chooses
 * between history and collected entries, and the "title" extra is shown as the heading. initView
 * finds the views, builds the adapter, then calls getHistoryList, which queries DbUtil and swaps
 * the empty-state layout for the data layout when rows exist. Both the back arrow and system back
 * close with the transition-aware finish.
 */
package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltevio.soundwave.App;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.entity.VideoBean;
import com.zaltevio.soundwave.ui.adapter.CollectionAdapter;
import com.zaltevio.soundwave.util.DbUtil;
import com.zaltevio.soundwave.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * function： 收藏 && 播放历史
 */
public class CollectionActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ClassListActivity";//TAG

    private ImageView ivBack; //返回键

    private TextView txt_show_set_back; //标题

    private RecyclerView historyRecView;//展示历史数据视频栏

    private CollectionAdapter adapter;//待展示视频数据适配器

    private List<VideoBean> historyList = new ArrayList<>();

    private PromptDialog promptDialog;

    private LinearLayout dataMessage;

    private LinearLayout noMessage; //暂无数据

    /**
     * Nothing in this class sets it to true, so the layout swap in getHistoryList runs on every
     * non-empty load.
     */
    private boolean hasDataFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {

        promptDialog = new PromptDialog(this);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        txt_show_set_back = findViewById(R.id.txt_show_set_back);

        dataMessage = findViewById(R.id.data_message);

        noMessage = findViewById(R.id.no_message);

        historyRecView = findViewById(R.id.history_rec_view);
        // 设置适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The adapter receives the same type extra that getHistoryList uses to pick rows.
        adapter = new CollectionAdapter(this, historyList, getIntent().getStringExtra("type"));
        historyRecView.setLayoutManager(gridLayoutManager);
        historyRecView.setAdapter(adapter);

        // Taps are only logged.
        adapter.setOnItemClickListener((position) -> {
            Log.d(TAG, "current -- position" + position);

        });

        txt_show_set_back.setText(getIntent().getStringExtra("title"));

        // Runs last because it writes to the adapter and both state layouts, which must already
        // exist.
        getHistoryList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same transition-aware exit as the back arrow.
        supportFinishAfterTransition();
    }


    /**
     * 获取播放历史播放数据
     */
    private void getHistoryList() {

        try {
            List<VideoBean> temp;
            // Any type other than "history" loads the "collect" rows. A missing type extra makes
            // equals throw, and the catch below logs it, leaving the list empty.
            if (getIntent().getStringExtra("type").equals("history")) {
                temp = DbUtil.findAllByType(App.getDaoSession(), "history");
            } else {
                temp = DbUtil.findAllByType(App.getDaoSession(), "collect");
            }
            // A null or empty result leaves both layouts as inflated and the list untouched.
            if (temp != null && temp.size() > 0) {
                if (!hasDataFlag){
                    noMessage.setVisibility(View.GONE);

                    dataMessage.setVisibility(View.VISIBLE);
                }
                // Clearing first means a repeat call replaces the rows rather than duplicating
                // them; the adapter is updated from temp separately.
                historyList.clear();
                historyList.addAll(temp);
                Log.d(TAG, "数据=" + new Gson().toJson(temp));
                adapter.updateData(temp);

            } else {
                Log.d(TAG, "暂无历史数据数据");
            }

        } catch (Exception e) {
            Log.e(TAG, "加载历史数据异常：" + e.getMessage());
            e.printStackTrace();
        }

    }

}
