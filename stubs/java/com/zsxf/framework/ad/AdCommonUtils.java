package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Plain stand-in for the maker's ad helper and the ad networks behind it (an ad service is not
 * rebuilt): there is never an ad, so a request ends at once in {@code fail} on the listener, when
 * there is one.
 */
public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener) {
        sendAdRequest(param, context, activity, container, listener, false);
    }

    public static void sendAdRequest(ReqAdParamBean param, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener, boolean preload) {
        if (listener != null) {
            listener.fail("no ad");
        }
    }
}
