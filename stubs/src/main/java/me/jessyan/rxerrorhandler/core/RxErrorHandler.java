// Stand-in for the unserved RxErrorHandler library: hands errors to the configured ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    /**
     * The library builds this through RxErrorHandler.builder(); this stub takes the context and
     * listener through a public constructor instead.
     */
    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void handleError(Throwable t) {
        if (mListener != null) {
            mListener.handleResponseError(mContext, t);
        } else {
            Log.w("RxErrorHandler", "No ResponseErrorListener set", t);
        }
    }
}
