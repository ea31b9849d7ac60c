package com.evlenix.lubai;

import android.app.Application;

import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.ApplicationUtil;

/**
 * The app's Application: hands the application context to the gago tools and lets
 * ActivityManagerUtils track the open activities.
 */
public class LuBaiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtil.init(this);
        ActivityManagerUtils.getInstance().register(this);
    }
}
