/*
 * Click listener that passes a click on to onNoDoubleClick only when more than throttleFirstTime
 * milliseconds have passed since the last click it passed on.
 */
package com.evlenix.lubai.widget.dialog;

import android.view.View;

public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    private int throttleFirstTime = 600;
    private long mLastClickTime = 0;

    public OnNoDoubleClickListener() {
    }

    public OnNoDoubleClickListener(int throttleFirstTime) {
        this.throttleFirstTime = throttleFirstTime;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // With the default of 600, a click at 1000 fires. A click at 1500 is 500 later and is
        // dropped. A click at 1700 is 700 after the last fired click and fires.
        if (currentTime - mLastClickTime > throttleFirstTime) {
            mLastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
