/*
 * Supplies the banner library's pages, reusing BaseRecyclerAdapter.Holder, so item_banner must
 * contain itemImage and itemTitle. onCreateHolder inflates one page, and onBindView loads the
 * DataBean's cover through Glide and sets its title.
 */
package com.zaltevio.soundwave.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.bean.DataBean;

import java.util.List;

/**
 * The banner's pages: each item's cover image with its title.
 */
public class ImageTitleAdapter extends BannerAdapter<DataBean, BaseRecyclerAdapter.Holder> {

    private final Context context;

    public ImageTitleAdapter(Context context, List<DataBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BaseRecyclerAdapter.Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false leaves it to the banner to add the view to its
        // parent.
        return new BaseRecyclerAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(BaseRecyclerAdapter.Holder holder, DataBean data, int position, int size) {
        Glide.with(context).load(data.getCoverImage()).into(holder.image);
        holder.title.setText(data.getTitle());
    }
}
