package com.evlenix.lubai.home.create;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.aliyun.record.LuBaiParam;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseFragmentAdapter;
import com.evlenix.lubai.home.create.data.CreateDataSource;
import com.evlenix.lubai.home.create.data.CreateRemoteDataSource;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.widget.CustomToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the case templates (one VideoFragment each) so the user can pick the case to record
 * against. Opened with the extra "caseData" (a CreateEntity.CaseListBean) it starts at that case;
 * without it, at the first. The record button opens the recorder for the case shown, whose video is
 * then published as a record (upload type "1").
 */
public class CreateActivity extends AppBaseActivity {

    public static final String INTENT_CASE_DATA = "caseData";
    /**
     * upload_type of a record made against a case; video comments use "2", voice comments "4".
     */
    public static final String UPLOAD_TYPE_RECORD = "1";

    private ViewPager mViewPager;
    private TextView mTitle;
    private TextView mEmpty;
    private Button mRecord;
    private CreateEntity.CaseListBean mCase;
    private final List<CreateEntity.CaseListBean> mCases = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        measureTitleBarHeight(findViewById(R.id.rl_create_title));
        mViewPager = findViewById(R.id.vp_create);
        mTitle = findViewById(R.id.tv_create_title);
        mEmpty = findViewById(R.id.tv_create_empty);
        mRecord = findViewById(R.id.btn_create_record);
        findViewById(R.id.tv_create_back).setOnClickListener(v -> finish());
        mRecord.setOnClickListener(v -> startRecord());

        mCase = (CreateEntity.CaseListBean) getIntent().getSerializableExtra(INTENT_CASE_DATA);

        showLoadingDialog();
        new CreateRemoteDataSource().getCreateCase(new CreateDataSource.CreateCaseCallBack() {
            @Override
            public void onCreateCaseComplete(CreateEntity createEntity) {
                hideLoadingDialog();
                showCases(createEntity.getCaseList());
            }

            @Override
            public void onFailed(int code, String message) {
                hideLoadingDialog();
                CustomToastUtil.showShort(message);
                // The case passed in can still be recorded.
                showCases(new ArrayList<>());
            }
        });
    }

    /**
     * Shows the loaded cases, starting at the one passed in. A passed case missing from the list is
     * put in front.
     */
    private void showCases(List<CreateEntity.CaseListBean> loaded) {
        mCases.clear();
        if (loaded != null) {
            mCases.addAll(loaded);
        }
        int start = 0;
        if (mCase != null) {
            start = -1;
            for (int i = 0; i < mCases.size(); i++) {
                if (mCases.get(i).getId() == mCase.getId()) {
                    start = i;
                    break;
                }
            }
            if (start < 0) {
                mCases.add(0, mCase);
                start = 0;
            }
        }
        if (mCases.isEmpty()) {
            mEmpty.setVisibility(View.VISIBLE);
            mRecord.setEnabled(false);
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        for (CreateEntity.CaseListBean bean : mCases) {
            VideoFragment fragment = new VideoFragment();
            Bundle args = new Bundle();
            args.putSerializable("bean", bean);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTitle.setText(mCases.get(position).getCategory());
            }
        });
        mViewPager.setCurrentItem(start, false);
        mTitle.setText(mCases.get(start).getCategory());
        mRecord.setEnabled(true);
    }

    /**
     * Opens the recorder for the case on screen; its id goes on as the publish's template id.
     */
    private void startRecord() {
        CreateEntity.CaseListBean current = mCases.get(mViewPager.getCurrentItem());
        LuBaiParam recordParam = new LuBaiParam.Builder()
                .setFrame(30)
                .setGop(30)
                .setCropMode(LuBaiParam.DEFAULT_CROP_MODE)
                .setVideoQuality(LuBaiParam.DEFAULT_VIDEO_QUALITY)
                .setVideoCodec(LuBaiParam.DEFAULT_VIDEO_CODEC)
                .setResolutionMode(3)
                .setRatioMode(0)
                .setNeedRecord(true)
                .setMaxDuration(45 * 1000)
                .setMinDuration(2 * 1000)
                .setMinCropDuration(2 * 1000)
                .setVideoOutputPath(LuBaiParam.DEFAULT_VALUE_VIDEO_OUTPUT_PATH)
                .setUseGPU(false)
                .build();
        VideoRecordActivity.startRecord(this, recordParam, String.valueOf(current.getId()), UPLOAD_TYPE_RECORD);
    }
}
