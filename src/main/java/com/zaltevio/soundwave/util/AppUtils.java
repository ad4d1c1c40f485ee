package com.zaltevio.soundwave.util;

import android.content.Context;

public class AppUtils {

    /** The app's label, as the manifest gives it. */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
