/*
 * Process-wide singleton that fans download progress and completion out to registered listeners.
 * Listeners are kept in insertion order, and adding one already present does nothing. Both notify
 * methods walk the list on the caller's thread, skipping null entries, so listeners must hop
 * threads themselves.
 */
package com.lormevan.repair.update;

import java.util.ArrayList;

public class DownloadObserver {
    private ArrayList<OnDownloadObserverListener> mOnDownloadObserverListeners;

    private DownloadObserver() {
        mOnDownloadObserverListeners = new ArrayList<>();
    }

    private static DownloadObserver mDownloadObserver;

    /**
     * Created lazily on first call. The second null check inside the lock stops two threads that
     * both saw null from building two instances.
     */
    public static DownloadObserver getInstance() {
        if (mDownloadObserver == null) {
            synchronized (DownloadObserver.class) {
                if (mDownloadObserver == null) {
                    mDownloadObserver = new DownloadObserver();
                }
            }
        }

        return mDownloadObserver;
    }

    public void addOnDownloadObserverListener(OnDownloadObserverListener onDownloadObserverListener) {
        // The contains check turns repeated registration, for example a view re-created and
        // re-added, into a no-op.
        if (!mOnDownloadObserverListeners.contains(onDownloadObserverListener)) {
            mOnDownloadObserverListeners.add(onDownloadObserverListener);
        }
    }

    public void removeOnDownloadObserverListener(OnDownloadObserverListener onDownloadObserverListener) {
        // Removing an absent listener is ignored.
        if (mOnDownloadObserverListeners.contains(onDownloadObserverListener)) {
            mOnDownloadObserverListeners.remove(onDownloadObserverListener);
        }
    }

    /**
     * Passes current and count unchanged; listeners compute any percentage themselves.
     */
    public void notifyProgress(int current, int count) {
        for (OnDownloadObserverListener temp : mOnDownloadObserverListeners) {
            if (temp != null) temp.onProgress(current, count);
        }
    }

    public void finished() {
        for (OnDownloadObserverListener temp : mOnDownloadObserverListeners) {
            if (temp != null) temp.onFinished();
        }
    }

    public interface OnDownloadObserverListener {
        void onProgress(int current, int count);

        void onFinished();
    }
}
