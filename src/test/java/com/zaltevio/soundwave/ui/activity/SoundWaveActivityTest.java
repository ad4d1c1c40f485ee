/*
 * Robolectric tests of the main sound screen. open() starts a backend, optionally with its served
 * data edited, then runs a step that stores preferences, then builds the activity. Every
 * MediaPlayer created is recorded and reports a fixed 1000 ms duration. This lets assertPlaying
 * check the first player's source, whether it has started and whether it loops. Throttle, brake
 * and horn are pressed with raw touch events, and speed is read back through
 * MusicBeanUtils.getThrottl. tearDown destroys the activity unless the test already did, then
 * stops the server.
 */
package com.zaltevio.soundwave.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.TestBackend;
import com.zaltevio.soundwave.ui.bean.MusicBeanUtils;
import com.zaltevio.soundwave.util.ResponseUtils;
import com.zaltevio.soundwave.widget.DeviceUuidFactory;
import com.zsxf.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class SoundWaveActivityTest {

    /**
     * Holds players in creation order. assertPlaying reads only index 0, the first player created.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private BackendServer server;
    private ActivityController<SoundWaveActivity> controller;

    @Before
    public void setUp() {
        // MediaInfo(1000, 0) gives each data source a 1000 ms duration and no preparation delay,
        // so players prepare and start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The list is an instance field, so it starts empty for each test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // Some tests destroy the activity themselves, and the controller is not driven to destroy
        // a second time.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
        server.stop();
    }

    private SoundWaveActivity open(UnaryOperator<String> data, Runnable stored) {
        // Order matters here: backend first, then stored values, then the activity, so everything
        // read during creation is already in place.
        server = TestBackend.start(data);
        stored.run();
        controller = Robolectric.buildActivity(SoundWaveActivity.class).setup();
        return controller.get();
    }

    private SoundWaveActivity open(Runnable stored) {
        // Same as above, with the served data left unchanged.
        return open(data -> data, stored);
    }

    /** The sound the screen's player has: an asset of the app's, or a raw resource. */
    private void assertPlaying(String source, boolean looping) {
        MediaPlayer player = players.get(0);
        String expected = source.startsWith("media/")
                ? new File(RuntimeEnvironment.getApplication().getCacheDir(), source).getPath()
                : "android.resource://com.zaltevio.soundwave/" + source;
        assertEquals(DataSource.toDataSource(expected), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(looping, player.isLooping());
    }

    private static void touch(View view, int action) {
        // The event has zero times and coordinates and no meta state. It is sent straight to
        // dispatchTouchEvent, so the view's touch handling sees the action without a real gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void showsTheSelectedCarAndStartStopPlayItsSounds() {
        // The car index is stored before the activity is built, so creation reads it and shows
        // that car's name.
        SoundWaveActivity activity = open(() -> MusicBeanUtils.setImageSound(1));
        assertEquals("roadster", ((TextView) activity.findViewById(R.id.txtAutomobile)).getText().toString());

        TestBackend.click(activity.findViewById(R.id.linStartBut));
        assertPlaying("media/start/roadster.mp3", true);

        // The second tap turns the engine off. It switches the player to the non-looping flameout
        // sound and resets the speed to 0.
        TestBackend.click(activity.findViewById(R.id.linStartBut));
        assertPlaying(String.valueOf(R.raw.flameout), false);
        assertEquals(0, MusicBeanUtils.getThrottl());

        TestBackend.click(activity.findViewById(R.id.my_user_head));
        assertEquals(PersonalCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heldThrottleRaisesTheSpeedAndReleaseLetsItFall() {
        SoundWaveActivity activity = open(() -> MusicBeanUtils.setImageSound(0));
        TestBackend.click(activity.findViewById(R.id.linStartBut));
        View throttle = activity.findViewById(R.id.linThrottleBut);
        TestBackend.click(throttle);

        touch(throttle, MotionEvent.ACTION_DOWN);
        assertPlaying("media/gas/coupe.mp3", true);
        // Waits until holding the throttle has raised the speed to at least 20.
        TestBackend.waitFor(() -> MusicBeanUtils.getThrottl() >= 20);

        touch(throttle, MotionEvent.ACTION_UP);
        // Releasing stops the same first player rather than switching its source.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(players.get(0)).getState());
        View brake = activity.findViewById(R.id.linBrakeBut);
        TestBackend.click(brake);
        touch(brake, MotionEvent.ACTION_DOWN);
        assertPlaying(String.valueOf(R.raw.brake), false);
        touch(brake, MotionEvent.ACTION_UP);
        // After the brake is released, the speed falls back to 0.
        TestBackend.waitFor(() -> MusicBeanUtils.getThrottl() == 0);

        View horn = activity.findViewById(R.id.linTrumpetBut);
        TestBackend.click(horn);
        touch(horn, MotionEvent.ACTION_DOWN);
        assertPlaying("media/horn/coupe.mp3", true);
    }

    @Test
    public void carSelectionLeavesTheEngineOffAndSilent() {
        SoundWaveActivity activity = open(() -> MusicBeanUtils.setImageSound(0));
        TestBackend.click(activity.findViewById(R.id.linStartBut));
        TestBackend.click(activity.findViewById(R.id.linCarSelection));
        // Cycles the activity through pause, stop, restart, start and resume, as when returning
        // from the car picker. Coming back must not leave the engine sound started.
        controller.pause().stop().restart().start().resume();

        assertTrue(shadowOf(players.get(0)).getState() != ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void leavingTheScreenEndsItsSpeedTimer() throws InterruptedException {
        SoundWaveActivity activity = open(() -> MusicBeanUtils.setImageSound(0));
        TestBackend.click(activity.findViewById(R.id.linStartBut));
        View throttle = activity.findViewById(R.id.linThrottleBut);
        touch(throttle, MotionEvent.ACTION_DOWN);
        TestBackend.waitFor(() -> MusicBeanUtils.getThrottl() > 0);

        controller.pause().stop().destroy();
        // Samples the speed 100 ms after destroy and again 300 ms later. A timer still running
        // would change the value between the two reads.
        Thread.sleep(100);
        int speed = MusicBeanUtils.getThrottl();
        Thread.sleep(300);
        assertEquals(speed, MusicBeanUtils.getThrottl());
    }

    @Test
    public void controlsTellTheEngineIsOff() {
        SoundWaveActivity activity = open(() -> MusicBeanUtils.setImageSound(0));
        // The throttle is tapped while the engine was never started.
        TestBackend.click(activity.findViewById(R.id.linThrottleBut));

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip dialog's window holds exactly this one text.
        assertEquals(List.of("汽车暂未启动"), TestBackend.texts(tip.getWindow().getDecorView()));
        assertTrue(shadowOf(players.get(0)).getState() != ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void resumeRefreshesTheLoggedInUser() {
        open(() -> SPUtils.getInstance().put("login_token", "token-driver-1"));
        // The user refresh finishes asynchronously, so the test waits for user_name to be stored
        // before reading the saved fields.
        TestBackend.waitFor(() -> SPUtils.getInstance().contains("user_name"));
        assertEquals("老司机", SPUtils.getInstance().getString("user_name"));
        assertEquals("2024-06-30 23:59:59", ResponseUtils.getExpiresDate());
        assertTrue(ResponseUtils.isLogin());
        // The user is logged in but not VIP. The stored expiry is the same date ResponseUtilsTest
        // shows isVipUser treating as expired.
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void unknownTokenLogsOut() {
        open(() -> SPUtils.getInstance().put("login_token", "token-stale"));
        // A token the backend does not recognize must end with the login cleared.
        TestBackend.waitFor(() -> !ResponseUtils.isLogin());
    }

    @Test
    public void registersTheDeviceAsksForTheAdAndShowsANewerVersion() {
        // Raising the served version code makes the screen see a newer version and show an
        // AlertDialog with its notes. The ad switch is stored as 0 before creation.
        SoundWaveActivity activity = open(data -> data.replace("\"versionCode\": \"1.0.6\"", "\"versionCode\": \"1.0.7\""),
                () -> SPUtils.getInstance().put("app.ad.switch", "0"));
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("修复已知问题", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // requests(path) gives the recorded request bodies as JSON objects, and index 0 is the
        // first. The deviceNo sent must equal the device UUID as a string.
        assertEquals(String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid()),
                server.requests("/device/add").get(0).get("deviceNo").getAsString());
        // With the ad switch at 0, the screen asks /ad/plat for the inscreen ad type.
        assertEquals("inscreen", server.requests("/ad/plat").get(0).get("adType").getAsString());
    }
}
