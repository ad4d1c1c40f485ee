/*
 * Fills CompleteFragment's two bound view fields from the inflated layout when constructed and
 * clears them again on unbind, which may run only once.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevio.soundwave.R;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // RecyclerView.
    target.iKunVideoView = Utils.findRequiredViewAsType(source, R.id.iKunVideoView, "field 'iKunVideoView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompleteFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTopBar = null;
    target.iKunVideoView = null;
  }
}
