package com.evlenix.lubai.appeal.data;

import com.evlenix.lubai.appeal.data.entity.AppealListEntity;

/**
 * Loads the appeal choices and submits an appeal; results arrive through the callbacks.
 */
public interface AppealDataSource {

    void getList(GetListCallback callback);

    /**
     * Arguments in the order AppealPresenter passes them: user type, order number, appeal type,
     * phone, reason and explanation.
     */
    void submitAppeal(int userType, String orderNo, String type, String phone, String reason,
                      String description, SubmitAppealCallback callback);

    interface GetListCallback {
        void onComplete(AppealListEntity listEntity);

        void onFailed(int code, String msg);
    }

    interface SubmitAppealCallback {
        void onComplete();

        void onFailed(int code, String msg);
    }
}
