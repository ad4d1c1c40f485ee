package com.zaltevio.soundwave.ui.adapter;

import android.app.Activity;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * The videos list: cover and title of each row, shown as the articles list shows them.
 */
public class CompleteAdapter extends CodewordAdapter {

    public CompleteAdapter(Activity activity, List<VideoInfoBean> list) {
        super(activity, list);
    }
}
