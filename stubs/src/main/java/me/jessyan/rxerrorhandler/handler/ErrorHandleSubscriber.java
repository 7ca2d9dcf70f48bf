// Stand-in for the unserved RxErrorHandler library: an Observer that passes onError to the RxErrorHandler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        // A null handler is tolerated here, which prints the trace; the library's subscriber reads
        // the handler's factory when it is constructed, so a null handler fails there instead.
        if (mHandler != null) {
            mHandler.handleError(t);
        } else {
            t.printStackTrace();
        }
    }
}
