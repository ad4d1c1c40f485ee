package com.zaltevio.soundwave.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * The ad and pay switches that StartActivity caches from the backend's config: "0" means on.
 */
public class InitAdConfig {

    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch"));
    }
}
