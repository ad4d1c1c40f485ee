/*
 * Connects ChatGPTActivity's topBar and txtAiGPT fields to their layout views and clears both in
 * unbind; no listeners are attached. The one-argument constructor searches from the window's decor
 * view.
 */
package com.zaltevio.soundwave.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevio.soundwave.R;

public class ChatGPTActivity_ViewBinding implements Unbinder {
  private ChatGPTActivity target;

  public ChatGPTActivity_ViewBinding(ChatGPTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatGPTActivity_ViewBinding(ChatGPTActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.txtAiGPT = Utils.findRequiredViewAsType(source, R.id.txtAiGPT, "field 'txtAiGPT'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGPTActivity target = this.target;
    // Throws on a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.txtAiGPT = null;
  }
}
