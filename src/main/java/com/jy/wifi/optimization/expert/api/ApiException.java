/*
 * Unchecked exception holding a numeric code and its own message field. getMessage returns that
 * field, so setMessage changes what callers read, not the superclass message.
 */
package com.jy.wifi.optimization.expert.api;

public final class ApiException extends RuntimeException {
    private int code;
    private String message;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
