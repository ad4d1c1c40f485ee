/*
 * Connects CarSelectionActivity's annotated fields to views in its layout and sends taps on the
 * back image to its onClick method; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the search root, so it needs setContentView to have inflated the layout
 * first.
 */
package com.zaltevio.soundwave.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.soundwave.R;
import com.youth.banner.Banner;

public class CarSelectionActivity_ViewBinding implements Unbinder {
  private CarSelectionActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view7f0902cb;

  public CarSelectionActivity_ViewBinding(CarSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarSelectionActivity_ViewBinding(final CarSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a missing view
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0902cb = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    CarSelectionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.topBar = null;
    target.wholeView = null;
    target.banner = null;

    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
