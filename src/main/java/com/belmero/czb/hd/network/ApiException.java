package com.belmero.czb.hd.network;

/**
 * A failed request as the observers see it: a numeric code (an HTTP status, or 1000-1004 from
 * ApiExceptionFactory) and a message to show.
 */
public class ApiException extends Exception {
    private final int code;

    private String msg;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg != null ? msg : super.getMessage();
    }
}
