/*
 * Fills item_video rows from VideoInfoBean items, loading each cover through Glide and setting the
 * title; CompleteAdapter reuses it unchanged.
 */
package com.zaltevio.soundwave.ui.adapter;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.zaltevio.soundwave.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * The articles list: cover and title of each row.
 */
public class CodewordAdapter extends BaseRecyclerAdapter<VideoInfoBean> {

    public CodewordAdapter(Activity activity, List<VideoInfoBean> list) {
        super(activity, list, R.layout.item_video);
    }

    @Override
    protected void bind(Holder holder, VideoInfoBean item) {
        // context is the Activity passed to the constructor, so Glide ties the load to that
        // activity's lifecycle.
        Glide.with(context).load(item.getCoverImage()).into(holder.image);
        holder.title.setText(item.getTitle());
    }
}
