package com.jy.wifi.optimization.expert.api;

import ua522.ua338.ua32b.ua3e1_2;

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
        ua3e1_2.ꔱ(message, "<set-?>");
        this.message = message;
    }
}
