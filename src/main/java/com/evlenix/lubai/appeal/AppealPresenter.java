/*
 * Passes the appeal screen's requests to an AppealDataSource and turns each callback into a view
 * call. Loaded lists go to showReason and showType, a successful submit goes to gotoActivity, and
 * any failure message goes to showMessage.
 */
package com.evlenix.lubai.appeal;

import com.evlenix.lubai.appeal.data.AppealDataSource;
import com.evlenix.lubai.appeal.data.entity.AppealListEntity;

public class AppealPresenter implements AppealContract.Presenter {

    private AppealContract.View mView;

    private AppealDataSource mDataSource;

    public AppealPresenter(AppealContract.View view, AppealDataSource dataSource) {
        // Both collaborators are required; every callback uses the view without further checks.
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registers itself with the view, so the view needs no separate assignment.
        view.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void showAppeal(String code) {

    }

    @Override
    public void getList() {
        mDataSource.getList(new AppealDataSource.GetListCallback() {
            @Override
            public void onComplete(AppealListEntity listEntity) {
                // The view stores these list references for its pickers. A failure below leaves the
                // lists empty and shows its message.
                mView.showReason(listEntity.getReasonList());
                mView.showType(listEntity.getTypeList());
            }


            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void submitAppeal(int userType, String orderNo, String type, String reason, String phone,
                             String description) {
        // The data source takes phone before reason, the reverse of this method, so the two
        // arguments are swapped here; keep that in step if either signature changes.
        mDataSource.submitAppeal(userType, orderNo, type, phone, reason, description, new AppealDataSource.SubmitAppealCallback() {

            @Override
            public void onComplete() {
                mView.gotoActivity();
            }


            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
            }
        });
    }

}
