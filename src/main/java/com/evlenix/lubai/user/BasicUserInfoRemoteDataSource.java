/*
 * Fetches a user's basic profile and changes the nickname through the app's network layer, passing
 * each reply to the caller's callback. Both methods build a one-entry parameter map, send it to a
 * URL from AppUrlUtil, and report network failures with the code and message of the
 * FailedNetEntity. The profile request copies the reply's id, avatar, lubai id and nickname into a
 * new BasicUserInfoEntity. The nickname request returns the raw result object.
 */
package com.evlenix.lubai.user;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.user.entity.BasicUserInfoEntity;
import com.evlenix.lubai.user.entity.BasicUserInfoNetEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程获取用户基本信息
 */
public class BasicUserInfoRemoteDataSource implements BasicUserInfoDataSource {

    @Override
    public void getBasicUserInfo(String userId, BasicUserInfoCallback callback) {

        // The callback is checked before any request is sent, because every outcome is reported
        // through it. The user id is passed on without a check.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        AppNetWork.post(AppUrlUtil.getBasicUserInfo(), params,
                new BaseNetWorkCallBack<BaseNetEntity<BasicUserInfoNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<BasicUserInfoNetEntity> netEntity) {
                        // A successful reply with no result body is still reported as a failure,
                        // with code -1, so onComplete never gets a null entity.
                        if (netEntity.getResult() == null) {
                            callback.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        BasicUserInfoNetEntity netEntityResult = netEntity.getResult();
                        BasicUserInfoEntity infoEntity = new BasicUserInfoEntity();
                        infoEntity.setId(netEntityResult.getId());
                        infoEntity.setAvatar(netEntityResult.getAvatar());
                        infoEntity.setLubaiId(netEntityResult.getLubaiId());
                        infoEntity.setNickname(netEntityResult.getNickname());
                        callback.onComplete(infoEntity);
                    }

                    @Override
                    public void onFailure(Throwable throwable, FailedNetEntity netEntity) {
                        // The base class's handling runs first, then the failure's code and
                        // message reach the caller unchanged.
                        super.onFailure(throwable, netEntity);
                        callback.onFailed(netEntity.getCode(), netEntity.getMessage());
                    }
                });
    }

    @Override
    public void updateNickName(String nickName, UpdateNickNameCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nick_name", nickName);

        // This is sent with AppNetWork.get, while the profile lookup posts; the new nickname
        // travels as the nick_name parameter.
        AppNetWork.get(AppUrlUtil.getEditUserName(), params,
                new BaseNetWorkCallBack<BaseNetEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<Object> netEntity) {
                        // The result is passed through as it is, whatever type the server
                        // returned, null included.
                        callback.onComplete(netEntity.getResult());
                    }

                    @Override
                    public void onFailure(Throwable throwable, FailedNetEntity netEntity) {
                        super.onFailure(throwable, netEntity);
                        callback.onFailed(netEntity.getCode(), netEntity.getMessage());
                    }
                });
    }
}
