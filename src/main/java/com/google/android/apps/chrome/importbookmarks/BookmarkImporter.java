package com.google.android.apps.chrome.importbookmarks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Imports the bookmarks of the platform's browser into the browser's own bookmarks: from the
 * platform browser's provider where it has one, else from its database file. The iterators leave
 * out deleted, synced and container rows; the folders keep their tree, and a bookmark whose folder
 * is not imported goes to the top level.
 */
public class BookmarkImporter {
    /** A bookmark or folder of the platform browser; the boxed fields may be unset (null). */
    public static class Bookmark {
        public long id;
        public long parentId;
        public boolean isFolder;
        public String url;
        public String title;
        public Long created;
        public byte[] favicon;
        public Long lastVisit;
        public Long visits;
    }

    /** Gives the bookmarks of a source; next() gives null for a row it skips. */
    public interface BookmarkIterator extends Iterator<Bookmark> {
        void close();
    }

    /** The platform browser's database, under the device's data directory. */
    static final String DATABASE_PATH = "data/com.android.browser/databases/browser2.db";

    private final Context mContext;

    public BookmarkImporter(Context context) {
        mContext = context;
    }

    /** @return The bookmarks of the platform browser, or null when it has none to give. */
    private BookmarkIterator openBookmarks() {
        ContentResolver resolver = mContext.getContentResolver();
        if (AndroidBrowserPrivateProviderIterator.isProviderAvailable(resolver)) {
            return AndroidBrowserPrivateProviderIterator.createIfAvailable(resolver);
        }
        AndroidBrowserDatabaseProvider database = AndroidBrowserDatabaseProvider.createIfAvailable(
                new File(Environment.getDataDirectory(), DATABASE_PATH));
        return database == null
                ? null : AndroidBrowserPrivateProviderIterator.createIfAvailable(database);
    }

    /**
     * Imports the bookmarks, folders before what they hold. Does disk and provider work: not for
     * the UI thread.
     * @return The number of bookmarks and folders imported, or -1 when there is no source.
     */
    public int importBookmarks() {
        BookmarkIterator iterator = openBookmarks();
        if (iterator == null) return -1;
        List<Bookmark> bookmarks = new ArrayList<Bookmark>();
        try {
            while (iterator.hasNext()) {
                Bookmark bookmark = iterator.next();
                if (bookmark != null) bookmarks.add(bookmark);
            }
        } finally {
            iterator.close();
        }

        Map<Long, Long> importedIds = new HashMap<Long, Long>();
        importedIds.put(0L, 0L);
        int count = 0;
        boolean progress = true;
        while (!bookmarks.isEmpty()) {
            Iterator<Bookmark> pending = bookmarks.iterator();
            boolean added = false;
            while (pending.hasNext()) {
                Bookmark bookmark = pending.next();
                Long parent = importedIds.get(bookmark.parentId);
                if (parent == null && progress) continue;
                pending.remove();
                added = true;
                long id = insert(bookmark, parent == null ? 0 : parent);
                if (id < 0) continue;
                importedIds.put(bookmark.id, id);
                count++;
            }
            // Once a pass adds nothing, the rest have no imported folder: they go to the top.
            progress = added;
        }
        return count;
    }

    /** @return The id of the imported bookmark, or -1 if the browser's bookmarks refused it. */
    private long insert(Bookmark bookmark, long parentId) {
        ContentValues values = new ContentValues();
        values.put("url", bookmark.url);
        values.put("title", bookmark.title);
        values.put("folder", bookmark.isFolder ? 1 : 0);
        values.put("parent", parentId);
        values.put("created", bookmark.created);
        values.put("favicon", bookmark.favicon);
        values.put("date", bookmark.lastVisit);
        values.put("visits", bookmark.visits);
        Uri uri = mContext.getContentResolver().insert(Uri.parse(
                "content://" + mContext.getPackageName() + ".browser/bookmarks"), values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }
}
