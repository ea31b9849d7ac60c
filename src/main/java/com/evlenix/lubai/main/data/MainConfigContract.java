/*
 * Pairs a view that shows a loading indicator and receives the fetched OSS configuration with a
 * presenter that starts the fetch; the view gets its presenter through setPresenter.
 */
package com.evlenix.lubai.main.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;

public interface MainConfigContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示等待动画
         */
        void showLoading();

        /**
         * 关闭等待动画
         */
        void hideLoading();

        void getOssConfigData(OssConfigEntity ossConfigEntity);
    }

    interface Presenter extends BasePresenter {
        void getOssConfigData();
    }
}
