package com.evlenix.lubai.user;

import com.evlenix.lubai.user.entity.BasicUserInfoEntity;

/**
 * 获取用户基本信息
 */
public interface BasicUserInfoDataSource {

    /**
     * 获取用户的基本信息
     *
     * @param userId   用户Id
     * @param callback 回调信息
     */
    void getBasicUserInfo(String userId, BasicUserInfoCallback callback);

    /**
     * 更新用户昵称
     *
     * @param nickName 新昵称
     * @param callback 回调
     */
    void updateNickName(String nickName, UpdateNickNameCallback callback);

    /**
     * 用户信息回调
     */
    interface BasicUserInfoCallback {

        /**
         * 获取成功回调基本信息
         *
         * @param basicUserInfoEntity 基本信息
         */
        void onComplete(BasicUserInfoEntity basicUserInfoEntity);

        /**
         * 获取信息失败
         */
        void onFailed(int resultCode, String info);

    }

    /**
     * 修改昵称回调
     */
    interface UpdateNickNameCallback {

        /**
         * 修改成功回调
         *
         * @param result 返回结果
         */
        void onComplete(Object result);

        /**
         * 修改昵称失败
         */
        void onFailed(int resultCode, String info);

    }
}
