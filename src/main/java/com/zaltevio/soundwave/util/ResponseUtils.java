/*
 * Judges backend answers by their code, and keeps the logged-in user's token, type, expiry and
 * name as four SPUtils entries. Login is decided by a non-empty token alone; membership also needs
 * user type "1" and an expiry date still in the future.
 */
package com.zaltevio.soundwave.util;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zsxf.framework.bean.RespCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The backend's answer codes, and the logged-in user as stored in SPUtils.
 */
public class ResponseUtils {

    /**
     * The four keys below make up the whole stored user, and loginOut removes exactly these.
     */
    private static final String LOGIN_TOKEN = "login_token";
    private static final String USER_TYPE = "user_type";
    private static final String EXPIRES_DATE = "expires_date";
    private static final String USER_NAME = "user_name";

    /** The user type of a member. */
    private static final String VIP_TYPE = "1";

    /** True when the answer carries code "0". */
    public static boolean isSuccess(String response) {
        try {
            // Gson returns null for null or empty input, which counts as failure just as malformed
            // JSON does; the code is compared as the string "0".
            RespCommon common = new Gson().fromJson(response, RespCommon.class);
            return common != null && "0".equals(common.getCode());
        } catch (JsonParseException e) {
            return false;
        }
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(SPUtils.getInstance().getString(LOGIN_TOKEN));
    }

    public static void loginOut() {
        SPUtils.getInstance().remove(LOGIN_TOKEN);
        SPUtils.getInstance().remove(USER_TYPE);
        SPUtils.getInstance().remove(EXPIRES_DATE);
        SPUtils.getInstance().remove(USER_NAME);
    }

    /** Without a login token, what is left of a user is cleared. */
    public static void updateLogin() {
        if (!isLogin()) {
            loginOut();
        }
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put(USER_TYPE, userType);
    }

    public static void setExpiresDate(String expiresDate) {
        SPUtils.getInstance().put(EXPIRES_DATE, expiresDate);
    }

    public static String getExpiresDate() {
        return SPUtils.getInstance().getString(EXPIRES_DATE);
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put(USER_NAME, userName);
    }

    /** A logged-in member whose membership has not expired ("yyyy-MM-dd HH:mm:ss"). */
    public static boolean isVipUser() {
        // The cheap checks come first: without a token, or with another user type, no date is
        // parsed.
        if (!isLogin() || !VIP_TYPE.equals(SPUtils.getInstance().getString(USER_TYPE))) {
            return false;
        }
        try {
            // Parsed in the device's default time zone and compared with the current clock; for
            // example "2099-12-31 23:59:59" gives true, while a missing or malformed date ends in
            // the catch and gives false.
            Date expires = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(getExpiresDate());
            return expires.after(new Date());
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
