// Stand-in for the viterbi base framework: receives a request's result on the main thread.
package com.viterbi.common.net;

import android.util.Log;

import com.viterbi.common.entity.ErrorInfo;

public abstract class RequestCallback {
    public abstract void onSuccess(Object t);

    public void onError(ErrorInfo errorInfo) {
        Log.e("RequestCallback", errorInfo.message);
    }
}
