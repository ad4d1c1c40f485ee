/*
 * ButterKnife binder for CodewordFragment that assigns topBar and hitsView from the inflated
 * layout, failing if either id is absent, and nulls them again on unbind.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevio.soundwave.R;

public class CodewordFragment_ViewBinding implements Unbinder {
    private CodewordFragment target;

    public CodewordFragment_ViewBinding(CodewordFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.hitsView = Utils.findRequiredViewAsType(source, R.id.hitsView, "field 'hitsView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CodewordFragment target = this.target;
        // A second unbind call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;

        target.hitsView = null;
    }
}
