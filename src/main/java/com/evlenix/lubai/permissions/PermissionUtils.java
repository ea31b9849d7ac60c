package com.evlenix.lubai.permissions;

import android.Manifest;

import java.util.List;

/**
 * The permission sets the app asks for before recording.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Camera plus reading and writing external storage (recording a video and picking media).
     */
    public static void requestCameraAndExternal(RxPermissions rxPermissions, RequestPermission callback) {
        request(rxPermissions, callback, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The camera alone.
     */
    public static void requestLaunchCamera(RxPermissions rxPermissions, RequestPermission callback) {
        request(rxPermissions, callback, Manifest.permission.CAMERA);
    }

    private static void request(RxPermissions rxPermissions, final RequestPermission callback, String... permissions) {
        rxPermissions.request(new RxPermissions.Listener() {
            @Override
            public void onResult(List<String> denied, List<String> deniedForever) {
                if (denied.isEmpty()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(denied, deniedForever);
                }
            }
        }, permissions);
    }

    public interface RequestPermission {
        /**
         * Every permission asked for is granted.
         */
        void onSuccess();

        /**
         * @param permissionsDenied        every permission refused
         * @param permissionsDeniedForever those refused with "don't ask again"
         */
        void onFailure(List<String> permissionsDenied, List<String> permissionsDeniedForever);
    }
}
