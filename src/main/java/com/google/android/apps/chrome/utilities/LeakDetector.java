package com.google.android.apps.chrome.utilities;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks objects that own a resource. When one is garbage collected without having been removed,
 * its cleanup task runs with its id, on the thread of the next add or remove.
 */
public class LeakDetector {
    /** Frees the resource of an object that leaked. */
    public interface CleanupTask<T> {
        void cleanup(T id);
    }

    private static class Entry extends WeakReference<Object> {
        final int mId;
        final CleanupTask<Integer> mTask;

        Entry(Object object, ReferenceQueue<Object> queue, int id, CleanupTask<Integer> task) {
            super(object, queue);
            mId = id;
            mTask = task;
        }
    }

    private final ReferenceQueue<Object> mQueue = new ReferenceQueue<Object>();
    private final List<Entry> mEntries = new ArrayList<Entry>();

    public void addObject(Object object, int id, CleanupTask<Integer> task) {
        cleanupLeaks();
        mEntries.add(new Entry(object, mQueue, id, task));
    }

    public void removeObject(Object object) {
        for (Iterator<Entry> it = mEntries.iterator(); it.hasNext(); ) {
            if (it.next().get() == object) it.remove();
        }
        cleanupLeaks();
    }

    private void cleanupLeaks() {
        for (Reference<?> ref; (ref = mQueue.poll()) != null; ) {
            Entry entry = (Entry) ref;
            if (mEntries.remove(entry)) entry.mTask.cleanup(entry.mId);
        }
    }
}
