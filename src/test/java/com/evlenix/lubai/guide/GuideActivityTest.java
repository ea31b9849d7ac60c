/*
 * Checks the first-launch guide. It offers three pages with an indicator, and the indicator is
 * hidden on the last page. Only tapping the next-step button records in shared preferences that
 * the guide was seen, starts the home page and finishes the guide. A second launch in the same
 * test then goes straight to home and finishes, which relies on the preference written by the
 * first run still being there.
 */
package com.evlenix.lubai.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.gago.tool.preference.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs under Robolectric directly rather than through one of the app test bases.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guidePagesEndInHomeAndAreSkippedOnTheNextLaunch() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        View indicator = activity.findViewById(R.id.magic_indicator9);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Index 2 is the last of the three pages.
        pager.setCurrentItem(2);
        // Idling the main looper runs the work queued by the page change, so the indicator's
        // visibility has been updated when it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        // Reaching the last page alone does not mark the guide as seen; the false default also
        // covers the key being absent.
        assertFalse(SharePreferenceUtils.getInstance().getBoolean(GuideActivity.GUIDE_ACTIVITY_LOADED, false));

        activity.findViewById(R.id.next_step).performClick();
        assertTrue(SharePreferenceUtils.getInstance().getBoolean(GuideActivity.GUIDE_ACTIVITY_LOADED, false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh instance starts home at once, because the flag written above is now true.
        GuideActivity second = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
