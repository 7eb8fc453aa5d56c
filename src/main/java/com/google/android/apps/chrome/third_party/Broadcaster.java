package com.google.android.apps.chrome.third_party;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each broadcast message to the handlers that requested its code: a copy goes to each, with
 * the code the handler asked for. Broadcasts are queued on the handlers, or dispatched at once.
 */
public class Broadcaster {
    private static class Registration {
        final int mSenderWhat;
        final Handler mTarget;
        final int mTargetWhat;

        Registration(int senderWhat, Handler target, int targetWhat) {
            mSenderWhat = senderWhat;
            mTarget = target;
            mTargetWhat = targetWhat;
        }

        boolean matches(int senderWhat, Handler target, int targetWhat) {
            return mSenderWhat == senderWhat && mTarget == target && mTargetWhat == targetWhat;
        }
    }

    private final List<Registration> mRegistrations = new ArrayList<Registration>();

    /** A request already made is not added twice. */
    public synchronized void request(int senderWhat, Handler target, int targetWhat) {
        for (Registration r : mRegistrations) {
            if (r.matches(senderWhat, target, targetWhat)) return;
        }
        mRegistrations.add(new Registration(senderWhat, target, targetWhat));
    }

    public synchronized void cancelRequest(int senderWhat, Handler target, int targetWhat) {
        for (int i = mRegistrations.size() - 1; i >= 0; i--) {
            if (mRegistrations.get(i).matches(senderWhat, target, targetWhat)) {
                mRegistrations.remove(i);
            }
        }
    }

    public void broadcast(Message msg) {
        broadcast(msg, false);
    }

    /** With immediate set, each handler handles its copy before this returns. */
    public void broadcast(Message msg, boolean immediate) {
        List<Registration> targets = new ArrayList<Registration>();
        synchronized (this) {
            for (Registration r : mRegistrations) {
                if (r.mSenderWhat == msg.what) targets.add(r);
            }
        }
        for (Registration r : targets) {
            Message copy = Message.obtain();
            copy.copyFrom(msg);
            copy.what = r.mTargetWhat;
            if (immediate) {
                r.mTarget.dispatchMessage(copy);
            } else {
                r.mTarget.sendMessage(copy);
            }
        }
    }
}
