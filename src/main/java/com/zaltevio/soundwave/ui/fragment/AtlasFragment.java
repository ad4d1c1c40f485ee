/*
 * Hosts a screen with a top bar, a non-swiping view pager and an alpha indicator, bound by
 * ButterKnife when the view is inflated. onViewCreated pads the top bar for the status bar and
 * then runs initView. onResume and onPause report the page to Umeng analytics.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.widget.AlphaIndicator;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.adapter.AtlasAdapter;
import com.zaltevio.soundwave.util.StatusBarUtil;
import com.zaltevio.soundwave.view.BaseFragment;
import com.zaltevio.soundwave.view.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

public class AtlasFragment extends BaseFragment {

    private static final String SECTION_STRING = "fragment_string";

    private static String TAG = "AtlasFragment";

    private View view;

    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;

    private AtlasAdapter adapter;

    /**
     * The string is stored under SECTION_STRING in the arguments Bundle so it survives the system
     * recreating the fragment through its no-argument constructor.
     */
    public static AtlasFragment newInstance(String str) {
        AtlasFragment fragment = new AtlasFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.atlas_fragment_itme, container, false);
        // Binding must happen here, before onViewCreated uses topBar, or that field would still be
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setMyBarHeight(topBar,getContext());

        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so analytics can measure each visible
        // session of this page.
        MobclickAgent.onPause(getContext());

    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        super.onResume();
        MobclickAgent.onResume(getContext());


    }

    private void initView(){

    }


}
