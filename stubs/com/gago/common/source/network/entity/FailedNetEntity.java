// Stand-in for the maker's com.gago common library (not served by any registry): why a request failed.
package com.gago.common.source.network.entity;

/**
 * The code and message of a failed request: the server's code and message, the HTTP status, or -1
 * with the exception's message when the request could not be made or the reply not read.
 */
public class FailedNetEntity {

    private final int code;
    private final String message;

    public FailedNetEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
