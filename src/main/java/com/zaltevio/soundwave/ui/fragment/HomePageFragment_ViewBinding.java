/*
 * Connects HomePageFragment's bound views to the inflated layout and routes taps on imagePlay to
 * the fragment's onClick, and unbind reverses all of it. The clicked view is kept in its own field
 * so unbind can still detach the listener after the fragment's fields are nulled.
 */
package com.zaltevio.soundwave.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.widget.AlphaIndicator;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.view.NoScrollViewPager;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Holds the imagePlay view for unbind, which must remove the click listener even after
   * target.imagePlay is cleared.
   */
  private View view7f0902d0;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaIndicator.class);
    target.viewTab01 = Utils.findRequiredView(source, R.id.viewTab01, "field 'viewTab01'");
    target.viewTab02 = Utils.findRequiredView(source, R.id.viewTab02, "field 'viewTab02'");
    target.linPlay = Utils.findRequiredViewAsType(source, R.id.linPlay, "field 'linPlay'", LinearLayout.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.imagePlay, "field 'imagePlay' and method 'onClick'");
    target.imagePlay = Utils.castView(view, R.id.imagePlay, "field 'imagePlay'", ImageView.class);
    view7f0902d0 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewPager = null;
    target.alphaIndicator = null;
    target.viewTab01 = null;
    target.viewTab02 = null;
    target.linPlay = null;
    target.imagePlay = null;

    // Removing the listener keeps a click on the retained view from calling into the unbound
    // fragment.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
