/*
 * Checks that opening videos fills the play history and that collecting one fills the collection,
 * each read back through the list screen. It also checks that an empty list shows its empty view
 * and closes on back. Every test starts with SPUtils cleared and a new server.
 */
package com.zaltevio.soundwave.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.TestBackend;
import com.zsxf.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CourseDetailActivity openVideo(int row, String title) {
        // Each opening with these extras adds the video to the history, as the first test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceId", "3076")
                .putExtra("sourceUrl", server.url() + "/videos/" + row + ".mp4")
                .putExtra("sourceTitle", title)
                .putExtra("mPosition", String.valueOf(row));
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    private static CollectionActivity openList(String type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)
                .putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
    }

    private static String rowTitle(CollectionActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.history_rec_view);
        // Laying out and tapping the row first makes its view holder exist before its title is
        // read.
        TestBackend.tapRow(rows, position);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.itemTitle)).getText().toString();
    }

    @Test
    public void playedVideosAreTheHistoryAndTheCollectedOneTheCollection() {
        openVideo(1, "跑车冷启动");
        openVideo(2, "超跑赛道全油门").findViewById(R.id.txt_collect).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // Reopening video 1 moves it ahead of video 2 in the history without adding a second row,
        // so the history holds 2 rows with video 1 first.
        openVideo(1, "跑车冷启动");

        CollectionActivity history = openList("history", "播放历史");
        // The title extra becomes the screen's header text.
        assertEquals("播放历史", ((TextView) history.findViewById(R.id.txt_show_set_back)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.no_message).getVisibility());
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.history_rec_view)).getAdapter().getItemCount());
        assertEquals("跑车冷启动", rowTitle(history, 0));
        assertEquals("超跑赛道全油门", rowTitle(history, 1));

        CollectionActivity collect = openList("collect", "我的收藏");
        assertEquals(1, ((RecyclerView) collect.findViewById(R.id.history_rec_view)).getAdapter().getItemCount());
        // Only video 2 was collected, by the tap on its collect button.
        assertEquals("超跑赛道全油门", rowTitle(collect, 0));
    }

    @Test
    public void nothingStoredKeepsTheEmptyView() {
        CollectionActivity collect = openList("collect", "我的收藏");
        // With nothing stored, the empty view shows and the data view stays hidden.
        assertEquals(View.VISIBLE, collect.findViewById(R.id.no_message).getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.data_message).getVisibility());
        // The back button finishes the list screen.
        collect.findViewById(R.id.iv_back).performClick();
        assertTrue(collect.isFinishing());
    }
}
