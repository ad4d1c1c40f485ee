package com.zsxf.framework.pay.wxpay;

import android.content.Context;

/**
 * Plain stand-in for the maker's WeChat Pay helper (a billing service is not rebuilt): nothing is
 * registered, and every purchase answers unpaid.
 */
public class WXPayUtil {

    public interface PayListener {
        void onResult(boolean paid);
    }

    public static void registerApp(Context context) {
    }

    public static void pay(Context context, String productId, PayListener listener) {
        listener.onResult(false);
    }
}
