/*
 * Last guide page: onCreateView inflates fragment_guide_3 and wires its next step button to end
 * the guide. setType ignores its argument and returns this so GuideActivity can chain it.
 */
package com.evlenix.lubai.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gago.common.base.BaseFragment;
import com.gago.tool.preference.SharePreferenceUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;

public class GuideFragment3 extends BaseFragment {
    private View view;

    public static GuideFragment3 getInstance() {
        return new GuideFragment3();
    }

    public GuideFragment3 setType(String type) {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_guide_3, container, false);

        // Remember that the guide was shown, then open the home screen
        view.findViewById(R.id.next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before leaving, so the next GuideActivity launch reads true and goes
                // straight to HomeActivity.
                SharePreferenceUtils.getInstance().put(GuideActivity.GUIDE_ACTIVITY_LOADED, true);

                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);

                // Finishing the host activity takes the guide off the back stack, so pressing Back
                // on the home screen does not return to it.
                getActivity().finish();
            }
        });


        return view;

    }
}
