package com.github.lguipeng.library.animcheckbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Stand-in for AnimCheckBox (served by no registry we reach): a check box that a tap ticks and
 * unticks, without the animation.
 */
public class AnimCheckBox extends CheckBox {

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
