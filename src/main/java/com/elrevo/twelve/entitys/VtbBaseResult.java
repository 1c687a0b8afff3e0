/*
 * Holds a numeric result code, a message and untyped data, and offers getters only.
 */
package com.elrevo.twelve.entitys;

public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
