/*
 * First guide page: onCreateView inflates fragment_guide_1 without attaching it, leaving that to
 * the fragment manager. setType ignores its argument and returns this so GuideActivity can chain
 * it after getInstance.
 */
package com.evlenix.lubai.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gago.common.base.BaseFragment;
import com.evlenix.lubai.R;

/**
 * 引导页
 */
public class GuideFragment extends BaseFragment {
    private View view;

    public static GuideFragment getInstance() {
        return new GuideFragment();
    }

    public GuideFragment setType(String type) {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guide_1, container, false);

        return view;

    }

}
