/*
 * Exercises SimpleContentProvider the way a library caller uses it. A subclass registers a
 * SQLite-backed helper for notes and a basic helper for labels in onCreate, and each test reaches
 * them only through a ContentResolver. The setup creates the provider under the test authority
 * before every test. The add helper inserts rows and the count helper reads row counts. Together
 * the tests cover insert, query, update and delete through item and directory URIs, the limit and
 * where query parameters, MIME types, and the exceptions thrown for URIs or operations a helper
 * refuses.
 */
package com.google.android.tv.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A provider as a library caller writes one, driven through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class SimpleContentProviderTest {
    static final String AUTHORITY = "com.example.notes";
    static final Uri NOTES = Uri.parse("content://" + AUTHORITY + "/notes");
    static final Uri LABELS = Uri.parse("content://" + AUTHORITY + "/labels");

    public static class NotesProvider extends SimpleContentProvider {
        @Override
        public boolean onCreate() {
            // A null database name gives an in-memory database, so each provider instance starts
            // with an empty notes table. The version stays at 1, so onUpgrade has nothing to do.
            SQLiteOpenHelper db = new SQLiteOpenHelper(getContext(), null, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase d) {
                    d.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY, title TEXT, n INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase d, int o, int n) {}
            };
            // Notes accepts item URIs and sorts by n ascending unless a query gives its own order;
            // "note" becomes the subtype of its MIME types.
            addProviderHelper(NOTES, true,
                    new SqliteProviderHelper(db, "notes", "n ASC", "note", null, true));
            // Labels is registered by authority and path with item URIs refused, on a helper that
            // answers its type but rejects inserts.
            addProviderHelper(AUTHORITY, "labels", false,
                    new SimpleContentProvider$BasicProviderHelper("label") {});
            return true;
        }
    }

    private ContentResolver mResolver;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(NotesProvider.class).create(AUTHORITY);
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private Uri add(String title, int n) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("n", n);
        return mResolver.insert(NOTES, v);
    }

    /**
     * Returns the row count and closes the cursor even if counting throws.
     */
    private static int count(Cursor c) {
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void insertQueryUpdateDelete() {
        // b is inserted before a but with the larger n. So when the unordered query returns a
        // first, that shows the n ASC default order rather than insertion order.
        Uri b = add("b", 2);
        add("a", 1);
        // insert returns the directory URI with the new row id appended.
        assertEquals(ContentUris.withAppendedId(NOTES, ContentUris.parseId(b)), b);

        Cursor all = mResolver.query(NOTES, new String[] {"title"}, null, null, null);
        assertTrue(all.moveToFirst());
        assertEquals("a", all.getString(0)); // the helper's default order
        all.close();

        // An item URI narrows the query to that one row.
        Cursor one = mResolver.query(b, new String[] {"title"}, null, null, null);
        assertTrue(one.moveToFirst());
        assertEquals("b", one.getString(0));
        assertEquals(1, one.getCount());
        one.close();

        ContentValues v = new ContentValues();
        v.put("title", "B");
        // Update and delete through the item URI touch exactly its row. One row then matches the
        // new title, and after the delete one of the two rows is left.
        assertEquals(1, mResolver.update(b, v, null, null));
        assertEquals(1, count(mResolver.query(NOTES, null, "title = ?", new String[] {"B"}, null)));

        assertEquals(1, mResolver.delete(b, null, null));
        assertEquals(1, count(mResolver.query(NOTES, null, null, null, null)));
    }

    @Test
    public void limitAndWhereQueryParameters() {
        for (int i = 0; i < 5; i++) add("t" + i, i);
        Uri limited = NOTES.buildUpon().appendQueryParameter("limit", "2").build();
        // The limit parameter caps the five rows at two.
        assertEquals(2, count(mResolver.query(limited, null, null, null, null)));
        Uri where = NOTES.buildUpon().appendQueryParameter("where", "n >= 3").build();
        // The where parameter is combined with the selection: n >= 3 together with n < 4 leaves
        // only the row with n = 3.
        assertEquals(1, count(mResolver.query(where, null, "n < ?", new String[] {"4"}, null)));
    }

    @Test
    public void typesAndRejectedUris() {
        Uri item = ContentUris.withAppendedId(NOTES, 7);
        // Notes gets a dir MIME type for its directory URI and an item type for a row. Labels gets
        // its dir type, and an unregistered path gets null.
        assertEquals("vnd.android.cursor.dir/note", mResolver.getType(NOTES));
        assertEquals("vnd.android.cursor.item/note", mResolver.getType(item));
        assertEquals("vnd.android.cursor.dir/label", mResolver.getType(LABELS));
        assertNull(mResolver.getType(Uri.parse("content://" + AUTHORITY + "/other")));
        try {
            // Inserting into an item URI is rejected with IllegalArgumentException, even on a
            // helper that accepts item URIs for queries.
            mResolver.insert(item, new ContentValues());
            fail("insert into an item URI");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Labels was registered with item URIs refused, so querying one of its rows throws
            // IllegalArgumentException.
            mResolver.query(ContentUris.withAppendedId(LABELS, 1), null, null, null, null);
            fail("labels has no item URI");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // The basic helper refuses inserts with UnsupportedOperationException rather than
            // IllegalArgumentException.
            mResolver.insert(LABELS, new ContentValues());
            fail("a basic helper is immutable");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
