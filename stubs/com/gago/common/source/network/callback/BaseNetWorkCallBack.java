// Stand-in for the maker's com.gago common library (not served by any registry): callback that receives a parsed reply.
package com.gago.common.source.network.callback;

import android.util.Log;

import com.gago.common.source.network.entity.FailedNetEntity;

/**
 * Receives a request's reply on the main thread. Subclass it with the reply type as T (for example
 * {@code new BaseNetWorkCallBack<BaseNetEntity<X>>() {...}}): NetWork reads T from the subclass's
 * generic superclass and parses the whole reply into it.
 *
 * @param <T> the type the reply is parsed into
 */
public abstract class BaseNetWorkCallBack<T> implements HttpRespondResultCallBack {

    private static final String TAG = "NetWork";

    /**
     * Called with the parsed reply when the server answered with code 200.
     */
    public abstract void onSuccess(T result);

    /**
     * Called when the request failed, the HTTP status was not 2xx or the server's code was not 200.
     * The base implementation logs the failure.
     */
    public void onFailure(Throwable error, FailedNetEntity failed) {
        Log.e(TAG, "request failed: " + failed.getCode() + " " + failed.getMessage(), error);
    }
}
