// Stand-in for the maker's com.gago common library (not served by any registry): keeps track of the app's live activities.
package com.gago.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the activities that are created and not yet destroyed (after {@link #register} is called
 * by the Application) and finishes them on request.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Starts tracking the activities of this application. A new application starts with none.
     */
    public synchronized void register(Application application) {
        if (application == mApplication) {
            return;
        }
        mActivities.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private synchronized void add(Activity activity) {
        mActivities.add(activity);
    }

    private synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every tracked activity. */
    public void finishActivity() {
        for (Activity activity : snapshot()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every tracked activity of exactly this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Whether an activity of exactly this class is alive (created, not destroyed or finishing). */
    public boolean getActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(mActivities);
    }
}
