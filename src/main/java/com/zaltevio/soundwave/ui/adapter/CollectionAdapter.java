package com.zaltevio.soundwave.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.entity.VideoBean;

import java.util.List;

/**
 * The stored videos of one type ("history" or "collect"), which each row carries: cover and
 * title of each.
 */
public class CollectionAdapter extends BaseRecyclerAdapter<VideoBean> {

    public CollectionAdapter(Context context, List<VideoBean> list, String type) {
        super(context, list, R.layout.item_video);
    }

    @Override
    protected void bind(Holder holder, VideoBean item) {
        Glide.with(context).load(item.getCoverImage()).into(holder.image);
        holder.title.setText(item.getSourceTitle());
    }
}
