package com.evlenix.lubai.newhome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseFragmentAdapter;
import com.evlenix.lubai.drawer.DrawerFragment;
import com.evlenix.lubai.home.main.FirstFragment;
import com.evlenix.lubai.main.MainLuKeFragment;
import com.evlenix.lubai.main.MainRecommendFragment;
import com.evlenix.lubai.main.data.HomeRecommendDataSource;
import com.evlenix.lubai.main.data.HomeRecommendRemoteDataSource;
import com.evlenix.lubai.main.data.MainConfigContract;
import com.evlenix.lubai.main.data.MainConfigPresenter;
import com.evlenix.lubai.main.data.MainConfigRemoteDataSource;
import com.evlenix.lubai.main.data.entity.HomeTitleEntity;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.mine.MineFragment;
import com.evlenix.lubai.newhome.data.MainFragmentContract;
import com.evlenix.lubai.newhome.data.MainFragmentRemoteDataSource;
import com.evlenix.lubai.newhome.data.MainPresenter;
import com.evlenix.lubai.newhome.entity.HomeCategoryEntity;
import com.evlenix.lubai.notice.NoticeActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.util.OssManager;
import com.evlenix.lubai.widget.CustomToastUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's home. A tab row over a ViewPager holds the record banner (FirstFragment), one case grid
 * per template category (MainListFragment), the recommended topic feed, the producer list and, when
 * logged in, the own profile (MineFragment). DrawerFragment is the start drawer. The screen also
 * loads the OSS configuration and then starts the OSS client, and shows the unread notice count,
 * which opens NoticeActivity.
 */
public class HomeActivity extends AppBaseActivity implements MainConfigContract.View {

    private static final String ACCENT = "#e94220";

    private DrawerLayout mDrawerLayout;
    private DrawerFragment mDrawerFragment;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private TextView mMessageCount;

    private MainConfigContract.Presenter mConfigPresenter;
    private MainFragmentContract.Presenter mCategoryPresenter;
    private final HomeRecommendDataSource mHomeTitleSource = new HomeRecommendRemoteDataSource();

    /**
     * Tab titles, in the order of the pages.
     */
    private final List<String> mTitles = new ArrayList<>();
    /**
     * The pages are built once, when the category list has arrived or failed, because a
     * FragmentPagerAdapter cannot take pages inserted in front of existing ones.
     */
    private boolean mPagesBuilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mViewPager = findViewById(R.id.vp_home);
        mMagicIndicator = findViewById(R.id.mi_home);
        mMessageCount = findViewById(R.id.tv_home_message_count);
        measureTitleBarHeight(findViewById(R.id.rl_home_title));

        if (savedInstanceState == null) {
            mDrawerFragment = new DrawerFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_home_drawer, mDrawerFragment)
                    .commit();
        } else {
            mDrawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fl_home_drawer);
        }

        findViewById(R.id.img_home_menu).setOnClickListener(v -> mDrawerLayout.openDrawer(GravityCompat.START));
        findViewById(R.id.fl_home_message).setOnClickListener(v -> {
            if (UserInfoManager.getInstance().isLogin()) {
                startActivity(new Intent(getContext(), NoticeActivity.class));
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });

        // The OSS client needs the configuration; uploads (order video, producer video) use it.
        mConfigPresenter = new MainConfigPresenter(this, new MainConfigRemoteDataSource());
        mConfigPresenter.getOssConfigData();

        mCategoryPresenter = new MainPresenter(new CategoryView(), new MainFragmentRemoteDataSource());
        mCategoryPresenter.getHomeCategoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read notices lower the count, so it is fetched again each time the home comes back.
        mHomeTitleSource.getHomeTitle(new HomeRecommendDataSource.HomeTitleCallBack() {
            @Override
            public void onHomeTitleComplete(HomeTitleEntity homeTitle) {
                showMessageCount(homeTitle.getMessageCount());
            }

            @Override
            public void onFailed(int code, String message) {
                // The badge keeps its last count; the recommend tab reports the same request.
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START) && mDrawerFragment != null) {
            mDrawerFragment.closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    private void showMessageCount(int count) {
        if (count > 0) {
            mMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
            mMessageCount.setVisibility(View.VISIBLE);
        } else {
            mMessageCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the pages: the banner first, then one grid per category, the recommended feed, the
     * producers and, for a logged-in user, the own profile.
     */
    private void buildPages(List<HomeCategoryEntity.CategoryListBean> categories) {
        if (mPagesBuilt) {
            return;
        }
        mPagesBuilt = true;
        List<Fragment> fragments = new ArrayList<>();

        FirstFragment firstFragment = new FirstFragment();
        Bundle firstArgs = new Bundle();
        firstArgs.putString("title", "首页");
        firstFragment.setArguments(firstArgs);
        fragments.add(firstFragment);
        mTitles.add("首页");

        for (HomeCategoryEntity.CategoryListBean category : categories) {
            MainListFragment listFragment = new MainListFragment();
            Bundle args = new Bundle();
            args.putString(MainListFragment.INTENT_CATEGORY_ID, String.valueOf(category.getCategoryId()));
            listFragment.setArguments(args);
            fragments.add(listFragment);
            mTitles.add(category.getName());
        }

        fragments.add(new MainRecommendFragment());
        mTitles.add("推荐");
        fragments.add(new MainLuKeFragment());
        mTitles.add("噜客");

        if (UserInfoManager.getInstance().isLogin()) {
            String userId = String.valueOf(UserInfoManager.getInstance().getUserInfo().getId());
            fragments.add(MineFragment.getInstance(userId, MineFragment.FromEnum.FRAGMENT));
            mTitles.add("我的");
        }

        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(mTitles.get(index));
                titleView.setTextColor(Color.parseColor("#666666"));
                titleView.setClipColor(Color.parseColor(ACCENT));
                titleView.setTextSize(DisplayHelper.sp2px(getContext(), 15));
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float lineHeight = UIUtil.dip2px(context, 2);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setColors(Color.parseColor(ACCENT));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void setPresenter(MainConfigContract.Presenter presenter) {
        mConfigPresenter = presenter;
    }

    /**
     * The configuration loads behind the home without a dialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    /**
     * The presenter has already stored the configuration in OssConfigManager, which initOss reads.
     */
    @Override
    public void getOssConfigData(OssConfigEntity ossConfigEntity) {
        OssManager.getInstance().initOss();
    }

    /**
     * Receives the category list. A separate object, because this screen is also the view of the
     * OSS configuration presenter.
     */
    private class CategoryView implements MainFragmentContract.View {

        @Override
        public void getHomeCategoryList(HomeCategoryEntity homeCategoryList) {
            List<HomeCategoryEntity.CategoryListBean> categories = homeCategoryList.getCategoryList();
            buildPages(categories != null ? categories : new ArrayList<>());
        }

        @Override
        public void setPresenter(MainFragmentContract.Presenter presenter) {
            mCategoryPresenter = presenter;
        }

        /**
         * The category request runs behind the home without a dialog.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        /**
         * A failed category request still shows the other pages.
         */
        @Override
        public void showMessage(String message) {
            CustomToastUtil.showShort(message);
            buildPages(new ArrayList<>());
        }
    }
}
