/*
 * Checks the car picker against a local test server. A free pick is saved and shown by the main
 * screen, while a paid pick without membership leads to the membership center. A member, or the
 * pay switch turned off, lets any car through, and the banner fills from the server's ad list.
 */
package com.zaltevio.soundwave.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.youth.banner.Banner;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.TestBackend;
import com.zaltevio.soundwave.ui.adapter.ImageTitleAdapter;
import com.zaltevio.soundwave.ui.bean.MusicBeanUtils;
import com.zsxf.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarSelectionActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Pay switch "0" is what makes the car at row 3 need membership in these tests; the third
        // test sets "-1" to turn that off.
        SPUtils.getInstance().put("app.pay.switch", "0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static CarSelectionActivity open(Intent intent) {
        return Robolectric.buildActivity(CarSelectionActivity.class, intent).setup().get();
    }

    private static void pick(CarSelectionActivity activity, int position) {
        // tapRow first lays the grid out at 1080 by 1920, which is what lets title find view
        // holders afterwards.
        TestBackend.tapRow(activity.findViewById(R.id.wholeView), position);
    }

    private static String title(CarSelectionActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.wholeView);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.itemTitle)).getText().toString();
    }

    @Test
    public void freePickIsSavedAndTheMainScreenShowsIt() {
        ActivityController<SoundWaveActivity> main = Robolectric.buildActivity(SoundWaveActivity.class).setup();
        // Opening the picker through the main screen's button gives it the intent the main screen
        // really sends.
        TestBackend.click(main.get().findViewById(R.id.linCarSelection));
        CarSelectionActivity activity = open(shadowOf(main.get()).getNextStartedActivity());

        pick(activity, 1);
        // There are four rows, in AssetsUtils.soundName order, so row 1 is roadster and row 3 is
        // supercar.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.wholeView)).getAdapter().getItemCount());
        assertEquals("supercar", title(activity, 3));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Pausing and resuming makes the main screen show the saved pick.
        main.pause().resume();
        assertEquals("roadster", ((TextView) main.get().findViewById(R.id.txtAutomobile)).getText().toString());
        main.destroy();
    }

    @Test
    public void paidPickOpensTheMembershipCenterWhosePurchaseAnswersUnpaid() {
        CarSelectionActivity activity = open(null);
        pick(activity, 3);

        // When the paid car is refused, the stored pick stays at 0 and the picker stays open.
        assertEquals(0, MusicBeanUtils.getImageSound());
        assertFalse(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembershipCenterActivity.class.getName(), intent.getComponent().getClassName());

        MembershipCenterActivity center = Robolectric.buildActivity(MembershipCenterActivity.class, intent).setup().get();
        TextView state = center.findViewById(R.id.txt_vip_state);
        assertEquals("您还不是会员", state.getText().toString());
        // The purchase answers unpaid, so the toast reports that and the state text stays
        // unchanged.
        center.findViewById(R.id.btn_buy).performClick();
        assertEquals("支付未完成，会员未开通", ShadowToast.getTextOfLatestToast());
        assertEquals("您还不是会员", state.getText().toString());
    }

    @Test
    public void anyPickIsFreeForAMemberOrWithPayOff() {
        SPUtils.getInstance().put("login_token", "token-member");
        SPUtils.getInstance().put("user_type", "1");
        // Token, type "1" and a far future expiry make ResponseUtils.isVipUser true.
        SPUtils.getInstance().put("expires_date", "2099-12-31 23:59:59");
        pick(open(null), 3);
        assertEquals(3, MusicBeanUtils.getImageSound());

        // With the token gone the user is no longer a member, so only the pay switch value "-1"
        // lets row 2 through.
        SPUtils.getInstance().remove("login_token");
        SPUtils.getInstance().put("app.pay.switch", "-1");
        pick(open(null), 2);
        assertEquals(2, MusicBeanUtils.getImageSound());
    }

    @Test
    public void bannerShowsTheServersAdList() {
        CarSelectionActivity activity = open(null);
        ImageTitleAdapter adapter = (ImageTitleAdapter) ((Banner<?, ?>) activity.findViewById(R.id.banner)).getAdapter();
        // The ad list arrives asynchronously, so the looper runs until both entries are in; cover
        // URLs are built on the server's own address.
        TestBackend.waitFor(() -> adapter.getRealCount() == 2);
        assertEquals("声浪新车上架", adapter.getData(0).getTitle());
        assertEquals(server.url() + "/banner/2.png", adapter.getData(1).getCoverImage());
    }
}
