/*
 * Sets up edge-to-edge screens: setStatusBar colours the status bar and lets content extend
 * beneath it, and setMyBarHeight then sizes each screen's spacer to the bar so the content starts
 * below it.
 */
package com.zaltevio.soundwave.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.zaltevio.soundwave.R;

/**
 * The screens draw under a transparent status bar: each keeps a spacer view (topBar) as tall as
 * the status bar.
 */
public class StatusBarUtil {

    public static void setMyBarHeight(View spacer, Context context) {
        // The platform's status_bar_height dimension is looked up by name; when it is absent the
        // id is 0 and the spacer collapses to zero height.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The spacer must already have layout params, as a view inflated inside a parent does.
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        spacer.setLayoutParams(params);
    }

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.color_333333));
    }

    public static void setStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // Without this flag the window ignores the status bar colour set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
