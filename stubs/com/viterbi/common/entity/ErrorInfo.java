// Stand-in for the viterbi base framework: a failed request's reason.
package com.viterbi.common.entity;

public class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }
}
