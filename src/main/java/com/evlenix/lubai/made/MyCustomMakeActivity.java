/*
 * Shows a titled screen of three swipeable pages of custom-make orders, switched through a tab
 * strip. onCreate inflates the layout, binds the title view, then builds the pager. It then builds
 * the indicator, whose tab count and labels come from CHANNELS. Tab clicks set the pager's page,
 * and ViewPagerHelper keeps the indicator in step with swipes, so the fragment list and the
 * channel list must stay in the same order and length.
 */
package com.evlenix.lubai.made;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseFragmentAdapter;
import com.evlenix.lubai.made.fragment.CustomMakeFragment;
import com.evlenix.lubai.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class MyCustomMakeActivity extends AppBaseActivity {

    @BindView(R.id.custom_title)
    CustomTitleView customTitle;

    private ViewPager mViewPager;

    private final static String[] CHANNELS = new String[]{"全部", "待响应", "制作中"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        // Binding must come before initView, because initView calls setTitle on customTitle, which
        // is only assigned during binding.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        customTitle.setTitle("录制订单");

        mViewPager = findViewById(R.id.view_pager);

        // The pager must have its adapter before initMagicIndicator binds the indicator to it.
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), getFragments()));

        initMagicIndicator();
    }

    /**
     * One CustomMakeFragment per tab, typed "all", "waitTake" and "making" in the same order as
     * CHANNELS.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(CustomMakeFragment.getInstance().setType("all"));
        list.add(CustomMakeFragment.getInstance().setType("waitTake"));
        list.add(CustomMakeFragment.getInstance().setType("making"));

        return list;
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // Unselected titles use the indicator's colour; the clip colour, white, is used
                // for the part of the title covered by the filled indicator, keeping text readable
                // on it.
                clipPagerTitleView.setTextColor(Color.parseColor("#e94220"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setTextSize(DisplayHelper.sp2px(getContext(), 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index is used directly as the page index, so tab i always opens
                        // fragment i from getFragments.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator fills the 26dp strip minus a 1dp border on top and bottom:
                // lineHeight = 26 − 2 × 1 = 24dp (48px at density 2). A radius of half that, 12dp,
                // rounds it into a pill.
                float navigatorHeight = UIUtil.dip2px(context, 26);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                // Raising the line by the border width centres it vertically inside the 1dp
                // border.
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#e94220"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events, so the indicator follows
        // swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
