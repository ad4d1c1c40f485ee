/*
 * Connects SoundWaveActivity's view fields to the views in its layout, sends clicks on five of
 * them to the activity's onClick, and undoes both in unbind. The two-argument constructor does
 * every lookup against the given source view, and the one-argument form passes the window's decor
 * view. Each clickable view is also kept in a field of its own, so unbind can still remove its
 * listener after the activity's fields are nulled. unbind is meant to run once, and a second call
 * throws.
 */
package com.zaltevio.soundwave.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.view.automobile.DashboardView;

public class SoundWaveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here marks the bindings as already cleared.
   */
  private SoundWaveActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View view7f090604;

  private View view7f09058b;

  private View view7f09059f;

  private View view7f090589;

  private View view7f0905a0;

  private View view7f0905a1;

  /**
   * Searches the whole window, so setContentView must already have attached the layout, or the
   * required lookups fail.
   */
  public SoundWaveActivity_ViewBinding(SoundWaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundWaveActivity_ViewBinding(final SoundWaveActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once without a type, cast into the
    // target field, stored for unbind and given a listener.
    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.mDashboardView = Utils.findRequiredViewAsType(source, R.id.dashboard_view, "field 'mDashboardView'", DashboardView.class);
    // The description string goes into the error thrown when the id is not found under source,
    // naming both the field and the onClick method that need the view.
    view = Utils.findRequiredView(source, R.id.my_user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.my_user_head, "field 'userHead'", ImageView.class);
    view7f090604 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick once; all five views share target.onClick, which has to
    // tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgAutomobile = Utils.findRequiredViewAsType(source, R.id.imgAutomobile, "field 'imgAutomobile'", ImageView.class);
    target.txtAutomobile = Utils.findRequiredViewAsType(source, R.id.txtAutomobile, "field 'txtAutomobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCarSelection, "field 'linCarSelection' and method 'onClick'");
    target.linCarSelection = Utils.castView(view, R.id.linCarSelection, "field 'linCarSelection'", LinearLayout.class);
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linStartBut, "field 'linStartBut' and method 'onClick'");
    target.linStartBut = Utils.castView(view, R.id.linStartBut, "field 'linStartBut'", LinearLayout.class);
    view7f09059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBrakeBut, "field 'linBrakeBut' and method 'onClick'");
    target.linBrakeBut = Utils.castView(view, R.id.linBrakeBut, "field 'linBrakeBut'", LinearLayout.class);
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linThrottleBut, "field 'linThrottleBut' and method 'onClick'");
    target.linThrottleBut = Utils.castView(view, R.id.linThrottleBut, "field 'linThrottleBut'", LinearLayout.class);
    view7f0905a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTrumpetBut, "field 'linTrumpetBut' and method 'onClick'");
    target.linTrumpetBut = Utils.castView(view, R.id.linTrumpetBut, "field 'linTrumpetBut'", LinearLayout.class);
    view7f0905a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four image views get no listener here; only the views bound above with onClick react
    // to taps through this class.
    target.imgStartUp = Utils.findRequiredViewAsType(source, R.id.imgStartUp, "field 'imgStartUp'", ImageView.class);
    target.imgBrake = Utils.findRequiredViewAsType(source, R.id.imgBrake, "field 'imgBrake'", ImageView.class);
    target.imgThrottle = Utils.findRequiredViewAsType(source, R.id.imgThrottle, "field 'imgThrottle'", ImageView.class);
    target.imgHorn = Utils.findRequiredViewAsType(source, R.id.imgHorn, "field 'imgHorn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes any later unbind fail at the
    // null check instead of touching the activity again.
    SoundWaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mDashboardView = null;
    target.userHead = null;
    target.imgAutomobile = null;
    target.txtAutomobile = null;
    target.linCarSelection = null;
    target.linStartBut = null;
    target.linBrakeBut = null;
    target.linThrottleBut = null;
    target.linTrumpetBut = null;
    target.imgStartUp = null;
    target.imgBrake = null;
    target.imgThrottle = null;
    target.imgHorn = null;

    // Listeners are removed through the stored views, since the activity's own fields were nulled
    // just above.
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
  }
}
