/*
 * Reads every field of one video from intent extras, fills the views and starts the VideoView on
 * the "sourceUrl" extra. Each time the screen is created it saves a "history" VideoBean through
 * DbUtil with the App's shared session, and each tap on collect saves a "collect" one. toVideo
 * rebuilds the bean from the same extras on each call.
 */
package com.zaltevio.soundwave.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zaltevio.soundwave.App;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.entity.VideoBean;
import com.zaltevio.soundwave.util.DbUtil;
import com.zaltevio.soundwave.util.StatusBarUtil;

/**
 * A video of the videos list: shows its fields, plays it, records it in the play history; its
 * collect action records it in the collection.
 */
public class CourseDetailActivity extends AppCompatActivity {

    private static final String TAG = "CourseDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        Intent intent = getIntent();
        String sourceUrl = intent.getStringExtra("sourceUrl");
        // The extras "mPosition" and "sourceId" are only written to the log here.
        Log.d(TAG, "video " + intent.getStringExtra("mPosition") + " of category " + intent.getStringExtra("sourceId"));

        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        ((TextView) findViewById(R.id.txt_title)).setText(intent.getStringExtra("sourceTitle"));
        ((TextView) findViewById(R.id.txt_keywords)).setText(intent.getStringExtra("sourceKeywords"));
        ((TextView) findViewById(R.id.txt_duration)).setText(intent.getStringExtra("sourceDuration"));
        // Glide.with(this) ties the image load to this activity, so the load stops when the
        // activity is destroyed.
        Glide.with(this).load(intent.getStringExtra("coverImage")).into((ImageView) findViewById(R.id.image_cover));

        VideoView videoView = findViewById(R.id.video_view);
        // The "sourceUrl" extra must be present, because Uri.parse throws on null.
        videoView.setVideoURI(Uri.parse(sourceUrl));
        videoView.start();

        // Runs on every creation of the screen, including re-creation after a configuration
        // change.
        DbUtil.save(App.getDaoSession(), toVideo("history"));
        findViewById(R.id.txt_collect).setOnClickListener(v -> {
            DbUtil.save(App.getDaoSession(), toVideo("collect"));
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Returns a new object with a null id on each call, so every save receives its own bean that
     * differs only in type.
     */
    private VideoBean toVideo(String type) {
        Intent intent = getIntent();
        VideoBean video = new VideoBean();
        video.setSourceId(intent.getStringExtra("sourceId"));
        video.setSourceUrl(intent.getStringExtra("sourceUrl"));
        video.setCoverImage(intent.getStringExtra("coverImage"));
        video.setSourceTitle(intent.getStringExtra("sourceTitle"));
        video.setSourceKeywords(intent.getStringExtra("sourceKeywords"));
        video.setSourceDuration(intent.getStringExtra("sourceDuration"));
        video.setType(type);
        return video;
    }
}
