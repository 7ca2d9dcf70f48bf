// Stand-in for the unserved MVPArt library: a request/reply envelope sent back to its IView target.
package me.jessyan.art.mvp;

import me.jessyan.art.utils.Preconditions;

public final class Message {
    public int what;
    public int arg1;
    public int arg2;
    public String str;
    public Object obj;
    public Object[] objs;
    public IView target;

    private Message() {
    }

    public static Message obtain(IView target) {
        Message m = new Message();
        m.target = Preconditions.checkNotNull(target, "target is required");
        return m;
    }

    public static Message obtain(IView target, int what) {
        Message m = obtain(target);
        m.what = what;
        return m;
    }

    public static Message obtain(IView target, int what, Object obj) {
        Message m = obtain(target, what);
        m.obj = obj;
        return m;
    }

    public static Message obtain(IView target, int what, int arg1, int arg2) {
        Message m = obtain(target, what);
        m.arg1 = arg1;
        m.arg2 = arg2;
        return m;
    }

    /** Dispatches to the target, then clears this message. */
    public void handleMessageToTarget() {
        handleMessageToTargetUnrecycle();
        recycle();
    }

    /** Dispatches to the target and keeps the message for a later dispatch. */
    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }

    private void recycle() {
        what = arg1 = arg2 = 0;
        str = null;
        obj = null;
        objs = null;
        target = null;
    }
}
