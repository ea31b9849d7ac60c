/*
 * Keeps the current OSS configuration in a static field and in shared preferences under
 * OSS_ENTITY, and exposes it through a lazily created singleton. setOssBean writes both places.
 * getOssConfig prefers the in-memory copy, then falls back to the stored object, and returns a new
 * empty entity rather than null.
 */
package com.evlenix.lubai.main.data.entity;

import com.gago.tool.preference.SharePreferenceUtils;

public class OssConfigManager {

    private volatile static OssConfigManager sSingleton;
    public static final String OSS_ENTITY = "oss_entity";
    private static OssConfigEntity sOssBean;

    private OssConfigManager() {

    }

    /**
     * Uses double-checked locking. Because sSingleton is volatile, a thread that skips the lock
     * sees a fully constructed instance.
     */
    public static OssConfigManager getInstance() {
        if (sSingleton == null) {
            synchronized (OssConfigManager.class) {
                if (sSingleton == null) {
                    sSingleton = new OssConfigManager();
                }
            }
        }

        return sSingleton;
    }

    public OssConfigEntity getOssConfig() {
        if (sOssBean != null) {
            return sOssBean;
        } else {
            // The loaded object is not assigned to sOssBean, so each call rereads preferences
            // until setOssBean runs.
            OssConfigEntity object = SharePreferenceUtils.getInstance().getObject(OSS_ENTITY, OssConfigEntity.class);
            if (object == null) {
                object = new OssConfigEntity();
            }
            return object;
        }
    }

    public void setOssBean(OssConfigEntity ossBean) {
        sOssBean = ossBean;
        SharePreferenceUtils.getInstance().put(OSS_ENTITY, ossBean);
    }
}
