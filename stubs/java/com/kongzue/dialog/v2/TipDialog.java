package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for kongzue's TipDialog (DialogV2 is served by no registry we reach): a short tip in a
 * small dialog that closes by itself, 1.5 s for {@code SHOW_TIME_SHORT} (0) and 3.5 s otherwise;
 * dark for {@code DialogSettings.tip_theme} 0, light otherwise.
 */
public class TipDialog {

    public static final int SHOW_TIME_SHORT = 0;

    public static void show(Context context, String tip, int howLong, int type) {
        boolean dark = DialogSettings.tip_theme == 0;
        TextView text = new TextView(context);
        text.setText(tip);
        text.setPadding(48, 32, 48, 32);
        text.setTextColor(dark ? Color.WHITE : Color.BLACK);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dark ? 0xCC000000 : 0xEEFFFFFF));
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss,
                howLong == SHOW_TIME_SHORT ? 1500 : 3500);
    }
}
