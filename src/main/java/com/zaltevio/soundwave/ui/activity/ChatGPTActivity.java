/*
 * Builds a text-generation request with fixed sampling parameters, a fixed prompt and a fixed
 * model name, and sends it through ChatGPTUtil when the screen opens. onCreate fills the
 * unwanted-word and stop-word lists from the two arrays before initView reads them. Both the
 * response and any error are only logged.
 */
package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.gpt.ChatGPTUtil;
import com.zaltevio.soundwave.gpt.RequestBean;
import com.zaltevio.soundwave.gpt.RequestDataBean;
import com.zaltevio.soundwave.gpt.RequestParamBean;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class ChatGPTActivity extends AppCompatActivity {

    private static final String TAG = "ChatGPTActivity";

    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.txtAiGPT)
    TextView txtAiGPT;

    /**
     * Filled from badWordArray by setBadList and sent as the request's bad_words.
     */
    private List<String> bad = new ArrayList<>();  //不希望词语

    /**
     * Filled from endWordArray by setEndList and sent as the request's end_words.
     */
    private List<String> end = new ArrayList<>(); //停止词语

    private String[] badWordArray = new String[]{"一二三", "四五六"}; //不希望词语

    private String[] endWordArray = new String[]{"[EOS]"};  //停止词语

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.activity_chat_gpt);

        // 绑定
        ButterKnife.bind(this);

        // Needs the binding above, because topBar is null before it.
        StatusBarUtil.setMyBarHeight(topBar, this);

        //设置不希望词语
        setBadList(badWordArray);

        //设置停止词
        setEndList(endWordArray);

        // This must follow setBadList and setEndList, because the request takes the bad and end
        // lists.
        initView();

    }

    private void initView() {

        try {

            // The request is nested three levels deep. RequestParamBean holds the sampling
            // settings and goes into RequestDataBean with the prompt and model version.
            // RequestDataBean in turn goes into RequestBean.
            RequestBean requestBean = new RequestBean();

            RequestDataBean requestDataBean = new RequestDataBean();

            RequestParamBean requestParamBean = new RequestParamBean();
            requestParamBean.setGenerate_length(512);//输出长度
            requestParamBean.setTop_p(1.0F);
            requestParamBean.setTop_k(10);//取概率最高的前K个词
            requestParamBean.setRepetition_penalty(1.0F);
            requestParamBean.setLength_penalty(1.0F);
            requestParamBean.setMin_len(5);//限定生成的文本最小长度
            requestParamBean.setBad_words(bad);//不希望词语
            requestParamBean.setEnd_words(end);//结束
            requestParamBean.setTemperature(1.0F);

            requestDataBean.setParam(requestParamBean);
            requestDataBean.setPrompt("中国是一个伟大的国家");
            requestDataBean.setModel_version("benetnasch_common_gpt3");

            requestBean.setData(requestDataBean);


            // Asynchronous: initView returns before any reply, and the callback later only logs
            // the outcome.
            ChatGPTUtil.chatData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    Log.d(TAG, "onResponse: " + response);

                }
            });
        } catch (Exception e) {
            // Catches failures while building or queueing the request; network failures arrive in
            // onError instead.
            Log.d(TAG, "initView: " + e.getMessage());
            e.printStackTrace();
        }

    }

    private void setBadList(String[] array) {
        // Appends rather than replaces, so each call adds the words again; onCreate calls each
        // setter once.
        bad.addAll(Arrays.asList(array));
    }

    private void setEndList(String[] array) {
        end.addAll(Arrays.asList(array));
    }
}
