/*
 * Shows a play bar that plays a raw audio resource chosen by an IKunEvent posted on EventBus.
 * onViewCreated registers for events and creates the MediaPlayerUtils player, which onEvent,
 * setStop, onPause and onDestroyView then use; onDestroyView unregisters and releases it. Tapping
 * imagePlay, playback completion and player errors each switch imagePlay to the play icon and hide
 * linPlay 500 ms later. onPause stops and hides at once without changing the icon. getInstance
 * keeps one shared instance apart from those built by newInstance.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.widget.AlphaIndicator;
import com.minlukj.mediaplaylib.MediaPlayInfoListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.bean.IKunEvent;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.zaltevio.soundwave.view.BaseFragment;
import com.zaltevio.soundwave.view.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {

    private static String TAG = HomePageFragment.class.getSimpleName();
    private static final String SECTION_STRING = "fragment_string";
    /**
     * volatile makes a fully constructed instance visible to every thread that reads it, which the
     * double-checked locking in getInstance relies on.
     */
    private static volatile HomePageFragment instance = null;

    public static HomePageFragment newInstance(String param1) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 采用DCL单例模式  (double check)
     */
    public static HomePageFragment getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }
        }
        return instance;
    }

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;
    @BindView(R.id.viewTab01)
    View viewTab01;
    @BindView(R.id.viewTab02)
    View viewTab02;
    @BindView(R.id.topBar)
    View topBar;

    /**
     * Play bar shown while a sound plays and hidden by every stop path.
     */
    @BindView(R.id.linPlay)
    LinearLayout linPlay;

    @BindView(R.id.imagePlay)
    ImageView imagePlay;

    private MediaPlayerUtils mMediaPlayerUtils;
    private View view;

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.home_page_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle) {
        // The EventBus registration and the player below last until onDestroyView, so a view
        // made again on the same instance registers and creates them afresh.
        super.onViewCreated(view, bundle);
        //启动EventBus
        EventBus.getDefault().register(this);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        // The player is created here. onEvent, setStop and onPause all call it, so they depend on
        // onViewCreated having run first.
        mMediaPlayerUtils = new MediaPlayerUtils();
        mMediaPlayerUtils.setScreenOnWhilePlaying(true);
        // Completion and error handle the bar the same way; the buffering, seek and progress
        // callbacks do nothing.
        mMediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Switches back to the play icon at once, then hides the bar after 500 ms; the
                // player is not stopped here because playback has already ended.
                Glide.with(getContext()).load(R.mipmap.play).into(imagePlay);
                new Handler().postDelayed(() -> {
                    hidePlayBar();
                },500);

            }

            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
            }

            @Override
            public void onSeekComplete(MediaPlayer player) {
            }

            @Override
            public void onError(MediaPlayer player, int arg1, int arg2) {
                Glide.with(getContext()).load(R.mipmap.play).into(imagePlay);
                new Handler().postDelayed(() -> {
                    hidePlayBar();
                },500);
            }

            @Override
            public void onSeekBarProgress(int message) {
            }

        });

        initView();
    }

    private void hidePlayBar(){
        linPlay.setVisibility(View.GONE);
    }
    /**
     * Raw resource ids picked by a type 0 event, indexed by the adjusted event position.
     */
    private int[] iKunMusic = {};

    /**
     * Raw resource ids for every other event type, indexed the same way.
     */
    private int[] musicMes = {};

    private void initView() {
    }

    @Override
    @OnClick({R.id.imagePlay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagePlay: //停止播放音乐
                // The icon changes immediately, while stopping and hiding wait 500 ms.
                Glide.with(getContext()).load(R.mipmap.play).into(imagePlay);
                new Handler().postDelayed(() -> {
                    setStop();
                },500);

                break;
        }
    }

    private void setStop(){
        // stop is called only while the player runs, but the bar is hidden either way.
        if (mMediaPlayerUtils.isRunning()) {
            mMediaPlayerUtils.stop();
        }
        linPlay.setVisibility(View.GONE);
    }

    /**
     * MAIN delivery runs this on the main thread, so it may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IKunEvent event) {
        try {
            int type = event.getType();
            int position =  event.getPosition();
            // Positions above 0 are treated as one-based: position 3 reads index 2, while 0 and 1
            // both read index 0.
            if (position>0){
                position = position-1;
            }
            // The two branches differ only in which array supplies the resource id.
            if (type == 0) {
                mMediaPlayerUtils.setRawPlay(getContext(), iKunMusic[position]);
                mMediaPlayerUtils.start();
                mMediaPlayerUtils.setLooping(false);
                linPlay.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.suspend).into(imagePlay);
            } else {
                mMediaPlayerUtils.setRawPlay(getContext(), musicMes[position]);
                mMediaPlayerUtils.start();
                mMediaPlayerUtils.setLooping(false);
                linPlay.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.suspend).into(imagePlay);
            }

        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // The check covers an instance that is still registered here, since onDestroyView
        // unregisters on its own path.
        if (EventBus.getDefault().isRegistered(this)) {
            //取消事件注册
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onViewCreated, so each created view pairs one register
        // with one unregister.
        EventBus.getDefault().unregister(this);
        // onPause runs before onDestroyView in the fragment lifecycle, so playback has already
        // been stopped when the player is released here.
        mMediaPlayerUtils.destory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any sound and hides the bar right away, without the 500 ms
        // delay.
        setStop();
        Log.d(TAG, "onPause: ");
        // Umeng session tracking, paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        super.onResume();
        MobclickAgent.onResume(getContext());
    }


}
