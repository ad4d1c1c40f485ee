/*
 * Builds the five tab fragments once and serves them through a FragmentPagerAdapter on a
 * NoScrollViewPager. It then moves to the last page and links the AlphaIndicator tab row to the
 * pager. The list order is the tab order, and the adapter is set before setCurrentItem and
 * setViewPager run.
 */
package com.zaltevio.soundwave.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lzy.widget.AlphaIndicator;
import com.zaltevio.soundwave.R;
import com.zaltevio.soundwave.ui.fragment.AtlasFragment;
import com.zaltevio.soundwave.ui.fragment.CodewordFragment;
import com.zaltevio.soundwave.ui.fragment.CompleteFragment;
import com.zaltevio.soundwave.ui.fragment.HomePageFragment;
import com.zaltevio.soundwave.ui.fragment.MyFragment;
import com.zaltevio.soundwave.view.NoScrollViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * The five tab pages, switched by the tab row; it opens on 我的.
 */
public class PersonalCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Index 0 is 首页 and index 4 is 我的; the index is each page's position in the pager.
        List<Fragment> pages = Arrays.asList(HomePageFragment.newInstance("首页"),
                AtlasFragment.newInstance("图集"), CodewordFragment.newInstance("文章"),
                CompleteFragment.newInstance("视频"), MyFragment.newInstance("我的"));
        NoScrollViewPager viewPager = findViewById(R.id.viewPager);
        // Every page stays alive while the screen is open: a page's view is made once.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns a pre-made instance. The adapter asks for it only when the fragment
                // manager has no fragment for that position, so after re-creation the restored
                // fragments are used instead.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // pages.size() - 1 is 4, the 我的 page, and false switches to it without a scroll animation.
        viewPager.setCurrentItem(pages.size() - 1, false);
        AlphaIndicator alphaIndicator = findViewById(R.id.alphaIndicator);
        alphaIndicator.setViewPager(viewPager);
    }
}
