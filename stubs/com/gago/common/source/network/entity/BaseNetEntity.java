// Stand-in for the maker's com.gago common library (not served by any registry): the server's reply envelope.
package com.gago.common.source.network.entity;

/**
 * The reply envelope {@code {"code": 200, "message": "...", "result": ...}}, filled by Gson.
 *
 * @param <T> the type of the payload in {@code result}
 */
public class BaseNetEntity<T> {

    private int code;
    private String message;
    private T result;

    public T getResult() {
        return result;
    }
}
