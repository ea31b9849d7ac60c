package com.evlenix.lubai.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity or a fragment's activity. The system
 * dialog's answer arrives in a headless support fragment that this class adds to the activity.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Fragment mFragment;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    /**
     * The fragment's activity is looked up at request time, so the fragment may be created before
     * it is attached.
     */
    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
        mActivity = null;
    }

    private FragmentActivity getActivity() {
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet granted. When all are already granted the listener hears
     * at once; otherwise it hears when the user has answered the system dialog.
     */
    public void request(Listener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onResult(new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.request(missing.toArray(new String[0]), listener);
    }

    /**
     * The answer to one request.
     */
    public interface Listener {
        /**
         * @param denied        the permissions refused (empty when all are granted)
         * @param deniedForever those of them refused with "don't ask again", which only the
         *                      system settings can grant now
         */
        void onResult(List<String> denied, List<String> deniedForever);
    }

    /**
     * Headless fragment that receives the permission answers.
     */
    public static class RequestFragment extends Fragment {

        private Listener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, Listener listener) {
            mListener = listener;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mListener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        deniedForever.add(permissions[i]);
                    }
                }
            }
            Listener listener = mListener;
            mListener = null;
            listener.onResult(denied, deniedForever);
        }
    }
}
