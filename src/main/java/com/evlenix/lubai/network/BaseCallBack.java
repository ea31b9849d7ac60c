/*
 * Two-outcome listener: onDataComplete carries a T, and onDataNotAvailable carries the error and
 * failure details.
 */
package com.evlenix.lubai.network;

import com.gago.common.source.network.entity.FailedNetEntity;

public interface BaseCallBack<T> {
    void onDataComplete(T t);

    void onDataNotAvailable(Throwable error, FailedNetEntity failedNetEntity);
}
