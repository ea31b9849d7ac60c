/*
 * Implements the bind-phone data source over HTTP through AppNetWork: login posts the third-party
 * profile, phone and code to the login URL, and sendCode issues a GET with the phone to the
 * send-code URL. Both turn the network callback into BindPhoneDataSource callbacks, giving callers
 * one success path and one onFailed with a code and message.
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

public class BindPhoneRemoteDataSource implements BindPhoneDataSource {

    @Override
    public void login(String openId, String accessToken, String phone, String code, String nickname, String sex, String unionId, String headImgUrl, final LoginCallback callBack) {
        // The callback is checked up front because every outcome is delivered through it; the
        // other arguments are not checked.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        // Keys are the server's field names, so openId is sent as "openid", unionId as "unionid"
        // and headImgUrl as "headimgurl".
        Map<String, Object> params = new HashMap<>();
        params.put("openid", openId);
        params.put("access_token", accessToken);
        params.put("phone", phone);
        params.put("code", code);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("unionid", unionId);
        params.put("headimgurl", headImgUrl);
        AppNetWork.post(AppUrlUtil.getLoginUrl(), params, null, new BaseNetWorkCallBack<BaseNetEntity<UserInfoEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<UserInfoEntity> baseNetEntity) {
                UserInfoEntity bean = baseNetEntity.getResult();
                // A successful response without a result is reported as a failure with code -1 and
                // a fixed message, so onLoginComplete never receives null.
                if (bean == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                } else {
                    callBack.onLoginComplete(bean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity failedNetEntity) {
                // Runs the base class handling first, then passes the failure's code and message
                // on unchanged.
                super.onFailure(throwable, failedNetEntity);
                callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }

    @Override
    public void sendCode(String phone, final SendCodeCallback callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        AppNetWork.get(AppUrlUtil.getSendCodeUrl(), params, null, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity baseNetEntity) {
                callBack.onSendCodeComplete(baseNetEntity);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity failedNetEntity) {
                super.onFailure(throwable, failedNetEntity);
                callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }
}
