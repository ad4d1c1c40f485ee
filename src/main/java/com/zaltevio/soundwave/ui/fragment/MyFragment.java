package com.zaltevio.soundwave.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.view.BaseFragment;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    private String TAG = MyFragment.class.getSimpleName();
    private static final String SECTION_STRING = "fragment_string";
    private View view;

    /**
     * Stores param1 in the arguments under SECTION_STRING, so it survives when the system
     * re-creates the fragment.
     */
    public static MyFragment newInstance(String param1) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned to the caller rather than added
        // to container.
        view = inflater.inflate(R.layout.my_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
