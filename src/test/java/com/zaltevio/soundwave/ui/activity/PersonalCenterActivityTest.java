/*
 * Robolectric tests of the personal-center screen. Before each test a local backend is started and
 * the activity is built through its full lifecycle, with pending main-thread work drained. The
 * tests then click tabs and entries and check the Intents the activity starts, or rebuild the
 * started screen from that Intent. Tabs are found by their position in the layout, not by id. Each
 * Intent is popped from the activity's shadow, so one read follows each click that should open a
 * screen.
 */
package com.zaltevio.soundwave.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.TestBackend;
import com.zaltevio.soundwave.ui.fragment.HomePageFragment;
import com.zsxf.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    /**
     * Every article or cover URL the tests expect is built from this server's url(), so the
     * expected values follow whatever port it gets.
     */
    private BackendServer server;
    private PersonalCenterActivity activity;

    @Before
    public void setUp() {
        // The backend is started before the activity so requests made while the activity is being
        // set up can reach it.
        server = TestBackend.start();
        // setup() drives create, start and resume and makes the window visible, so the views are
        // attached and clicks reach their listeners.
        activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Runs the work posted to the main looper during setup so the pager and tab selection have
        // settled before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tab of the screen's own tab row (the home and atlas pages hold tab rows too). */
    private View tab(int position) {
        // The first child of the content frame is the screen's own layout, and index 1 inside it
        // is taken to be the tab row. If children are added or reordered before that row, this
        // index must change.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(1)).getChildAt(position);
    }

    private Intent openedBy(View view) {
        // getNextStartedActivity removes the Intent it returns, so each call sees only what this
        // click started. It returns null if nothing was started, and the caller's next call on
        // that Intent would then throw.
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnMyPageWhoseEntriesOpenTheirScreensAndTabsSwitch() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The screen opens on pager index 4, and the tab at the same index is marked selected.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(tab(4).isSelected());

        Intent history = openedBy(activity.findViewById(R.id.entryHistory));
        assertEquals(CollectionActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("history", history.getStringExtra("type"));
        assertEquals("播放历史", history.getStringExtra("title"));
        assertEquals("collect", openedBy(activity.findViewById(R.id.entryCollect)).getStringExtra("type"));
        assertEquals(MembershipCenterActivity.class.getName(),
                openedBy(activity.findViewById(R.id.entryMembership)).getComponent().getClassName());
        assertEquals(ChatGPTActivity.class.getName(),
                openedBy(activity.findViewById(R.id.entryChat)).getComponent().getClassName());

        tab(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab(0).isSelected());
        View playBar = activity.findViewById(R.id.linPlay);
        // The bar is forced visible first so the test can see the stop tap hide it. The 500 ms
        // idle then runs delayed main-thread work before the check.
        playBar.setVisibility(View.VISIBLE);
        TestBackend.click(activity.findViewById(R.id.imagePlay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, playBar.getVisibility());
    }

    @Test
    public void homePageWhoseViewIsMadeAgainStillStops() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // get() throws if no HomePageFragment is among the manager's fragments.
        Fragment home = fragments.getFragments().stream()
                .filter(fragment -> fragment instanceof HomePageFragment).findFirst().get();
        // Detaching and reattaching destroys and re-creates the fragment's view. The test checks
        // that the stop control in the new view still hides the bar.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();

        tab(0).performClick();
        // The views are looked up again through requireView() because references taken before the
        // reattach belong to the destroyed view.
        View playBar = home.requireView().findViewById(R.id.linPlay);
        playBar.setVisibility(View.VISIBLE);
        TestBackend.click(home.requireView().findViewById(R.id.imagePlay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, playBar.getVisibility());
    }

    @Test
    public void articleRowOpensItsPage() {
        tab(2).performClick();
        RecyclerView list = activity.findViewById(R.id.hitsView);
        // The wait ends once the adapter holds the 10 rows served for this tab, so the tap does
        // not hit an empty list.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // Row 1 is the second article, and its page URL ends in /articles/2 under the server's
        // base URL.
        TestBackend.tapRow(list, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url() + "/articles/2", intent.getStringExtra("sourceUrl"));

        // The popped Intent builds a WebActivity, which checks that the extras are enough for it
        // to show the title and load the same URL.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("三缸和四缸的声音区别", ((TextView) page.findViewById(R.id.temTitle)).getText().toString());
        assertEquals(server.url() + "/articles/2", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        TestBackend.click(page.findViewById(R.id.imageBack));
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoRowOpensTheCourseDetailWithItsFields() {
        tab(3).performClick();
        RecyclerView list = activity.findViewById(R.id.iKunVideoView);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Row 11 is the last of the 12 videos, and its position travels as the string "11" in
        // mPosition.
        TestBackend.tapRow(list, 11);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3076", intent.getStringExtra("sourceId"));
        assertEquals("夜间城市巡航", intent.getStringExtra("sourceTitle"));
        assertEquals(server.url() + "/covers/v12.png", intent.getStringExtra("coverImage"));
        assertEquals("声浪,视频", intent.getStringExtra("sourceKeywords"));
        assertEquals("00:48", intent.getStringExtra("sourceDuration"));
        assertEquals("11", intent.getStringExtra("mPosition"));

        // The detail screen is built from the same Intent. Its video view must be given the video
        // URL, which is derived from the server's base URL and not taken from the extras checked
        // above.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        assertEquals("夜间城市巡航", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(server.url() + "/videos/12.mp4",
                shadowOf((VideoView) detail.findViewById(R.id.video_view)).getVideoURIString());
    }
}
