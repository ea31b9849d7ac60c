/*
 * Posts a check-login request to the server through AppNetWork and hands the response's result, or
 * the failure's code and message, to the CheckLoginCallBack.
 */
package com.evlenix.lubai.oldlogin.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class LoginRemoteDataSource implements LoginDataSource {
    @Override
    public void getCheckLoginData(int type, String phone, String openId, final CheckLoginCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // type is sent as a string and decides which identifier goes with it: 1 sends the phone,
        // and any other value sends the openId. For example, type 2 yields
        // {"type":"2","openid":openId} and the phone argument is ignored.
        params.put("type", type + "");
        if (type == 1) {
            params.put("phone", phone);
        } else {
            params.put("openid", openId);
        }


        AppNetWork.post(AppUrlUtil.getCheckLoginData(), params, new BaseNetWorkCallBack<BaseNetEntity<UserInfoEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<UserInfoEntity> baseNetEntity) {
                // The result is forwarded as is with no null check, unlike the bind-phone login.
                UserInfoEntity bean = baseNetEntity.getResult();
                callBack.onCheckLoginComplete(bean);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity failedNetEntity) {
                super.onFailure(throwable, failedNetEntity);
                callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }
}
