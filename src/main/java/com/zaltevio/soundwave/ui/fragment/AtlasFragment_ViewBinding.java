/*
 * ButterKnife binder for AtlasFragment: the constructor looks up three views by id and assigns
 * them to the fragment's fields, and unbind clears them again. A missing id makes the lookup
 * throw, naming the field.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.widget.AlphaIndicator;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.view.NoScrollViewPager;

public class AtlasFragment_ViewBinding implements Unbinder {
    private AtlasFragment target;

    public AtlasFragment_ViewBinding(AtlasFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaIndicator.class);
    }

    @Override
    public void unbind() {
        AtlasFragment target = this.target;
        // A second unbind call throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;

        target.viewPager = null;
        target.alphaIndicator = null;
    }
}
