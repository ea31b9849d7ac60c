/*
 * Shows a three-page guide in a ViewPager with a circle indicator, or skips to the home screen
 * once a stored preference flag says the guide was seen. onCreate reads the flag, inflates the
 * layout, binds views, fills the pager with the three guide fragments and hooks the indicator to
 * the pager. The flag is written by the third guide page when its next step button is tapped, so
 * the guide keeps appearing until then.
 */
package com.evlenix.lubai.guide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gago.tool.preference.SharePreferenceUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseFragmentAdapter;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.util.AssetCopyer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GuideActivity extends AppCompatActivity {


    /**
     * Preference key shared with GuideFragment3, which sets it to true; it is read here with false
     * as the default, so a fresh install shows the guide.
     */
    public static final String GUIDE_ACTIVITY_LOADED = "guide_activity_loaded";

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Only the length is used: three circles, one for each fragment from getFragments.
     */
    private static final String[] CHANNELS = new String[]{"CUPCAKE", "DONUT", "ECLAIR"};
    /**
     * Assigned in initMagicIndicator, which runs after the page listener is added; the listener
     * touches it only when a page is selected.
     */
    MagicIndicator magicIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTheme(R.style.AppTheme_Launcher);

        boolean isFirstLoaded = SharePreferenceUtils.getInstance().getBoolean(GUIDE_ACTIVITY_LOADED, false);

        // Guide already shown once: go straight to the home screen
        if (isFirstLoaded) {
            Intent intent = new Intent(getBaseContext(), HomeActivity.class);
            startActivity(intent);
            finish();
        }


        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // Page order follows getFragments, so position 2 is GuideFragment3, the page that ends the
        // guide.
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), getFragments()));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Hide the indicator on the last guide page
                if (position == 2) {
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the
                    // page content does not shift.
                    magicIndicator.setVisibility(View.INVISIBLE);
                } else {
                    magicIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initMagicIndicator();

    }


    /**
     * Runs AssetCopyer with the name "assets.list" on a new background thread so the copy stays
     * off the main thread; an IOException is printed, not rethrown.
     */
    private void copyAssetsData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetCopyer assetCopyer = new AssetCopyer(GuideActivity.this, "assets.list");
                try {
                    assetCopyer.copy();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    private List<Fragment> getFragments() {

        List<Fragment> list = new ArrayList<>();

        // Each setType returns the same fragment, so creation and setType fit in one chained
        // expression per page.
        list.add(GuideFragment.getInstance().setType("all"));
        list.add(GuideFragment2.getInstance().setType("waitTake"));
        list.add(GuideFragment3.getInstance().setType("making"));

        return list;
    }

    private void initMagicIndicator() {
        // Found with findViewById after setContentView has run, since this field has no binding
        // annotation.
        magicIndicator = findViewById(R.id.magic_indicator9);

        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(CHANNELS.length);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        // Tapping circle i moves the pager to page i, and ViewPagerHelper.bind keeps the circles
        // in step when the user swipes.
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
