// Stand-in for the SEN ad SDK: an error with its code (509 = no ad available).
package com.sen.sdk.model;

public class SENError {
    private final int code;
    private final String message;

    public SENError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
