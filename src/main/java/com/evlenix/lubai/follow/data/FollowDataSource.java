/*
 * Contract for loading one page of follow items; the list, or an error code and message, comes
 * back through FollowCallback instead of a return value.
 */
package com.evlenix.lubai.follow.data;

import com.evlenix.lubai.follow.data.entity.FollowItemEntity;

import java.util.List;

public interface FollowDataSource {

    void getFollow(int page, FollowCallback followCallback);

    interface FollowCallback {

        void onComplete(List<FollowItemEntity> data);

        void onFailed(int code, String msg);
    }
}
