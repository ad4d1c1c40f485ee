/*
 * Builds the "my" page, where each of four entries in the layout starts an activity when tapped.
 * History and collection both open CollectionActivity and are told apart only by the type and
 * title extras. Membership and chat open their own activities with no extras.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.activity.ChatGPTActivity;
import com.zaltevio.soundwave.ui.activity.CollectionActivity;
import com.zaltevio.soundwave.ui.activity.MembershipCenterActivity;
import com.zaltevio.soundwave.view.BaseFragment;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    private String TAG = MyFragment.class.getSimpleName();
    /**
     * Bundle key for the argument newInstance stores.
     */
    private static final String SECTION_STRING = "fragment_string";
    private View view;

    public static MyFragment newInstance(String param1) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.my_fragment_itme, container, false);
        // Binding is done here even though this page has no @BindView fields; its entries are
        // looked up in onViewCreated instead.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // findViewById returns null for an id missing from the layout, and setting the listener on
        // it then throws NullPointerException.
        view.findViewById(R.id.entryHistory).setOnClickListener(v -> openCollection("history", "播放历史"));
        view.findViewById(R.id.entryCollect).setOnClickListener(v -> openCollection("collect", "我的收藏"));
        view.findViewById(R.id.entryMembership).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), MembershipCenterActivity.class)));
        view.findViewById(R.id.entryChat).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), ChatGPTActivity.class)));
    }

    /**
     * type and title travel as intent extras; "history" and "collect" are the only type values
     * sent from this page.
     */
    private void openCollection(String type, String title) {
        Intent intent = new Intent(getActivity(), CollectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
