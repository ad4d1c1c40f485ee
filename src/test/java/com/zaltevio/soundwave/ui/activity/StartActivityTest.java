/*
 * Robolectric tests of the launch screen and its consent dialog. Each test starts a backend,
 * sometimes with edited data, builds StartActivity and acts on the dialog. Ticking the box and
 * agreeing stores ysxy as 1, opens the main sound screen and finishes. Declining stores 0,
 * finishes and kills the process, and a stored 1 skips the dialog. Config values fetched
 * afterwards are cached in SPUtils under their keys, and the ad and server-failure paths must
 * still reach the main screen once.
 */
package com.zaltevio.soundwave.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.TestBackend;
import com.zsxf.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Each test starts it itself because some tests edit the served data first.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Sets the consent box, then taps agree (tv_close). Whether the box is ticked decides between
     * accepting and a toast.
     */
    private static void agree(Dialog dialog, boolean ticked) {
        ((AnimCheckBox) dialog.findViewById(R.id.yszcBox)).setChecked(ticked);
        dialog.findViewById(R.id.tv_close).performClick();
    }

    private static void assertOpensMainScreen(StartActivity activity) {
        // The main screen may start only after asynchronous work, so this peeks without popping
        // until an Intent exists, then pops it.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SoundWaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tickedAgreeCachesEachConfigKeyAndOpensMainScreen() {
        server = TestBackend.start();
        StartActivity activity = launch();
        agree(ShadowDialog.getLatestDialog(), true);

        // Consent is stored as the string "1".
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));
        assertOpensMainScreen(activity);
        // Config keys are saved after the main screen starts. This waits for app.filing.switch to
        // appear before reading the others.
        TestBackend.waitFor(() -> SPUtils.getInstance().contains("app.filing.switch"));
        assertEquals(server.url() + "/pages/contact", SPUtils.getInstance().getString("app.contact.url"));
        assertEquals("1", SPUtils.getInstance().getString("app.ad.switch"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
    }

    @Test
    public void untickedAgreeShowsToastAndStays() {
        server = TestBackend.start();
        StartActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        agree(dialog, false);

        // An unticked box leaves the dialog open, stores no consent and starts no screen.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(SPUtils.getInstance().contains("ysxy"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void declineStoresZeroAndEndsTheApp() {
        server = TestBackend.start();
        StartActivity activity = launch();
        // tv_finish is the decline button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();

        assertEquals("0", SPUtils.getInstance().getString("ysxy"));
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill of the test's own pid instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        server = TestBackend.start();
        SPUtils.getInstance().put("ysxy", "1");
        StartActivity activity = launch();

        // No dialog has been shown in this test, so getLatestDialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMainScreen(activity);
    }

    @Test
    public void serverDownStillOpensMainScreen() {
        server = TestBackend.start();
        // Stopped before launch, so every request to it fails.
        server.stop();
        StartActivity activity = launch();
        agree(ShadowDialog.getLatestDialog(), true);

        assertOpensMainScreen(activity);
        // Every config request fails as well; none of them opens the main screen again.
        long settled = System.currentTimeMillis() + 2_000;
        // The first Intent has already been popped, so the wait ends on a second start or after
        // the 2 s deadline. The null check then shows that no second start came.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || System.currentTimeMillis() > settled);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adSwitchOnAsksForTheSplashAdThenOpensMainScreen() {
        // Flips app.ad.switch to 0 in the served config, which is the value under which the splash
        // ad is requested.
        server = TestBackend.start(data -> data.replace(
                "\"app.ad.switch\": {\"configValue\": \"1\"", "\"app.ad.switch\": {\"configValue\": \"0\""));
        StartActivity activity = launch();
        agree(ShadowDialog.getLatestDialog(), true);

        assertOpensMainScreen(activity);
        assertEquals("splash", server.requests("/ad/plat").get(0).get("adType").getAsString());
    }

    @Test
    public void customAdCodeStillOpensMainScreen() {
        // Besides flipping the ad switch, the regex replaces the first splash entry, from its
        // opening brace to the end of its line, with one carrying code 66 and no ad field.
        server = TestBackend.start(data -> data
                .replace("\"app.ad.switch\": {\"configValue\": \"1\"", "\"app.ad.switch\": {\"configValue\": \"0\"")
                .replaceFirst("\\{\"adType\": \"splash\", \"ad\"[^\n]*", "{\"adType\": \"splash\", \"code\": \"66\"},"));
        StartActivity activity = launch();
        agree(ShadowDialog.getLatestDialog(), true);

        assertOpensMainScreen(activity);
    }

    @Test
    public void privacyLinkOpensTheConfiguredPage() {
        server = TestBackend.start();
        StartActivity activity = launch();
        // tv_ys is the privacy link in the consent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ys).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        // The page is named by its config key, not by a URL.
        assertEquals("app.privacy.url", intent.getStringExtra("keyword"));

        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The URL for that key is not known when the page is built, so the test waits for the
        // WebView's first load.
        TestBackend.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/pages/privacy", shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", page.temTitle.getText().toString());
        TestBackend.click(page.findViewById(R.id.imageBack));
        assertTrue(page.isFinishing());
    }
}
