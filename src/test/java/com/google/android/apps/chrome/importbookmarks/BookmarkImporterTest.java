/*
 * Builds a platform browser database file, then checks which of its bookmarks reach the app's own
 * bookmarks provider. The file holds a small bookmark tree, an images table and one history row.
 * There are two paths in: through the platform providers, when the main activity starts after a
 * system fingerprint change, or through BookmarkImporter reading the file directly.
 * BrowserProvider serves both platform authorities from that same file. importedBookmarks reads
 * the result back as one string per row, ordered by _id.
 */
package com.google.android.apps.chrome.importbookmarks;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.MainTest;
import com.google.tv.dial.launcher.LaunchServiceTest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The platform browser's bookmarks, imported after a system update.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkImporterTest {
    /**
     * Set only by the test that starts the activity, so tearDown tears down an activity only when
     * one exists.
     */
    private ActivityController<Main> mController;
    private File mDatabase;

    /** The platform browser's providers: its private one and the public bookmarks. */
    public static class BrowserProvider extends LaunchServiceTest.Gservices {
        /**
         * Static because Robolectric creates the provider instances itself. setUp sets it before
         * each test.
         */
        static File sDatabase;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String sortOrder) {
            // The "browser" authority answers straight from the bookmarks table, whatever the URI
            // path. Every other authority goes through AndroidBrowserDatabaseProvider.
            if (uri.getAuthority().equals("browser")) {
                return SQLiteDatabase.openDatabase(sDatabase.getPath(), null, 0)
                        .query("bookmarks", projection, selection, args, null, null, sortOrder);
            }
            return AndroidBrowserDatabaseProvider.createIfAvailable(sDatabase)
                    .query(uri, projection, selection, args, sortOrder);
        }
    }

    @Before
    public void setUp() throws Exception {
        MainTest.prepare();
        mDatabase = new File(Environment.getDataDirectory(), BookmarkImporter.DATABASE_PATH);
        // Deleting the file gives each test a fresh database, so the CREATE TABLE statements below
        // never meet an existing table.
        mDatabase.getParentFile().mkdirs();
        mDatabase.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mDatabase, null);
        // The INSERT below lists values in this column order: folder, parent, position, created,
        // deleted, the account pair, then bookmark.
        db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY, url TEXT, title TEXT,"
                + " folder INTEGER, parent INTEGER, position INTEGER, created INTEGER,"
                + " deleted INTEGER, account_name TEXT, account_type TEXT, bookmark INTEGER)");
        db.execSQL("CREATE TABLE images (url_key TEXT, favicon BLOB)");
        db.execSQL("CREATE TABLE history (url TEXT, date INTEGER, visits INTEGER)");
        // The container folder, a folder in it, a bookmark in that, a deleted and a synced
        // bookmark, one at the top that the public bookmarks also have, and one they do not.
        db.execSQL("INSERT INTO bookmarks VALUES (1, NULL, 'Bookmarks', 1, 0, 0, 1, 0, NULL, NULL,"
                + " 0), (2, NULL, 'News', 1, 1, 0, 2, 0, NULL, NULL, 0),"
                + " (3, 'http://news.example/', 'News site', 0, 2, 0, 3, 0, NULL, NULL, 1),"
                + " (4, 'http://gone.example/', 'Gone', 0, 1, 1, 4, 1, NULL, NULL, 1),"
                + " (5, 'http://synced.example/', 'Synced', 0, 1, 2, 5, 0, 'a@example.com',"
                + " 'com.google', 1), (6, 'http://top.example/', 'Top', 0, 1, 3, 6, 0, NULL, NULL,"
                + " 1), (7, 'http://private.example/', 'Private', 0, 1, 4, 7, 0, NULL, NULL, 0)");
        // Only Top has history, so only its imported row shows a visit count (7).
        db.execSQL("INSERT INTO history VALUES ('http://top.example/', 1000, 7)");
        db.close();
        // Set after close, so providers open the finished file.
        BrowserProvider.sDatabase = mDatabase;
    }

    @After
    public void tearDown() {
        if (mController != null) mController.pause().stop().destroy();
    }

    /** The browser's own bookmarks: title, folder flag, parent's title and visits of each. */
    private static List<String> importedBookmarks() {
        // The third column is a subquery for the parent's title. Rows whose parent was not
        // imported read null.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.google.android.apps.chrome.browser/bookmarks"),
                new String[] {"title", "folder",
                        "(SELECT title FROM bookmarks p WHERE p._id = bookmarks.parent)", "visits"},
                null, null, "_id");
        List<String> rows = new ArrayList<String>();
        while (cursor.moveToNext()) {
            // Null columns appear as "null" through string concatenation, which the expected
            // strings rely on.
            rows.add(cursor.getString(0) + "," + cursor.getInt(1) + "," + cursor.getString(2)
                    + "," + cursor.getString(3));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void afterASystemUpdateThePlatformBrowsersBookmarksAreImported() throws Exception {
        // The same provider class is registered under both authorities the importer queries.
        Robolectric.buildContentProvider(BrowserProvider.class).create("com.android.browser");
        Robolectric.buildContentProvider(BrowserProvider.class).create("browser");
        // A stored fingerprint that differs from the current system is what counts as a system
        // update.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("system_fingerprint", "an earlier system").commit();

        // The deferred start-up work follows the launch's first page load.
        mController = MainTest.start(MainTest.launcherIntent());
        // 1500 ms lets the launch load its first page and then run the deferred import.
        MainTest.run(1500);

        // Imported: the News folder, News site under it, and Top with 7 visits. Left out: the
        // container folder, the deleted Gone, the Synced bookmark with an account, and Private.
        assertEquals("[News,1,null,null, News site,0,News,null, Top,0,null,7]",
                importedBookmarks().toString());
    }

    @Test
    public void withoutTheProviderTheDatabaseFileIsRead() {
        // Reading the file returns a count of 4. It adds Private, which the provider path leaves
        // out; the container, Gone and Synced stay out on this path too.
        assertEquals(4, new BookmarkImporter(RuntimeEnvironment.getApplication())
                .importBookmarks());
        assertEquals("[News,1,null,null, News site,0,News,null, Top,0,null,7,"
                + " Private,0,null,null]", importedBookmarks().toString());
    }
}
