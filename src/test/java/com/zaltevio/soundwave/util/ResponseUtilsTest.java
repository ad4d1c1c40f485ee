/*
 * Robolectric tests of ResponseUtils' success check and VIP rule. SPUtils is cleared before each
 * test so login and account values do not carry over between tests.
 */
package com.zaltevio.soundwave.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseUtilsTest {

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void onlyCodeZeroIsSuccess() {
        // Only code "0" counts as success. A 401 code, a missing code and an HTML body all give
        // false, so isSuccess must not throw on a body that is not JSON.
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\",\"rows\":[]}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"401\",\"msg\":\"token invalid\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"msg\":\"no code\"}"));
        assertFalse(ResponseUtils.isSuccess("<html>502 Bad Gateway</html>"));
    }

    @Test
    public void vipNeedsLoginVipTypeAndAnUnexpiredDate() {
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        // VIP type and a far expiry are not enough without a login token.
        assertFalse(ResponseUtils.isVipUser());

        SPUtils.getInstance().put("login_token", "token-driver-1");
        assertTrue(ResponseUtils.isVipUser());

        // A past expiry turns VIP off even while logged in.
        ResponseUtils.setExpiresDate("2024-06-30 23:59:59");
        assertFalse(ResponseUtils.isVipUser());

        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        ResponseUtils.setUserType("0");
        assertFalse(ResponseUtils.isVipUser());

        ResponseUtils.setUserType("1");
        // Logging out turns VIP off even with type 1 and a future expiry.
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isVipUser());
    }
}
