/*
 * Fills item_car rows from HeadPortraitBean items, setting each image from a bitmap already in
 * memory rather than loading it from a URL.
 */
package com.zaltevio.soundwave.ui.adapter;

import android.content.Context;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.bean.HeadPortraitBean;

import java.util.List;

/**
 * The cars of the car list: image and title.
 */
public class CarSelectionAdapter extends BaseRecyclerAdapter<HeadPortraitBean> {

    public CarSelectionAdapter(Context context, List<HeadPortraitBean> list) {
        super(context, list, R.layout.item_car);
    }

    @Override
    protected void bind(Holder holder, HeadPortraitBean item) {
        // The bitmap is used as it comes from the bean, with no loading or caching here.
        holder.image.setImageBitmap(item.getBitmap());
        holder.title.setText(item.getTitle());
    }
}
