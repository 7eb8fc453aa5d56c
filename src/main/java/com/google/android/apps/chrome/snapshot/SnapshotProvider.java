package com.google.android.apps.chrome.snapshot;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores data for the page snapshots captured by Chrome.
 * <p>
 * Each table row contains all available metadata about each snapshot.
 */
public class SnapshotProvider extends ContentProvider {
    /**
     * getType returns this for both the whole-table pattern and the single-row pattern.
     */
    private static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.android.chrome.snapshot";
    /**
     * Appended to the package name to form the authority, so the authority differs for each
     * installing package. The same string is used when registering URI patterns and when building
     * URIs, so they stay in step.
     */
    private static final String AUTHORITY_SUFFIX = ".snapshot";
    private static final String SNAPSHOTS_PATH = "snapshots";
    /**
     * Used by query when the caller passes a null or empty sort order, which lists the newest
     * snapshots first by createTime.
     */
    private static final String DEFAULT_SORT_ORDER = "createTime DESC";

    private static final String DATABASE_NAME = "snapshots.db";
    /**
     * Passed to SQLiteOpenHelper, which compares it with the version stored in the database file
     * to decide whether to call onCreate or onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "snapshots";

    /**
     * Codes returned by URI_MATCHER: this one is for the bare table path, and the next is for the
     * table path followed by a numeric row id.
     */
    private static final int URL_MATCH_SNAPSHOTS = 1;
    private static final int URL_MATCH_SNAPSHOT_ID = 2;

    /**
     * Assigned in onCreate, and query, insert, update and delete each open their database through
     * it.
     */
    private DatabaseHelper mOpenHelper;
    /**
     * Filled in initializeProjectionMap with each column name mapped to itself, then handed to
     * SQLiteQueryBuilder, which translates requested projection columns through it.
     */
    private final Map mSnapshotProjectionMap = new HashMap();
    /**
     * Static and so shared by all instances. Patterns are added in initializeProjectionMap rather
     * than here because the authority depends on the Context's package name.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Creates the snapshots table the first time the database file is opened and leaves an
     * existing table untouched.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is AUTOINCREMENT, so SQLite never reuses a row id after a delete. createTime and
            // the two download ids are integers, and the rest are text, including the two state
            // columns, which hold the enums' toValue strings.
            db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                    + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "createTime" + " INTEGER, "
                    + "snapshotId" + " TEXT, "
                    + "printerId" + " TEXT, "
                    + "jobId" + " TEXT, "
                    + "pageUrlJobId" + " TEXT, "
                    + "title" + " TEXT, "
                    + "uri" + " TEXT, "
                    + "downloadUri" + " TEXT, "
                    + "pageUrlDownloadUri" + " TEXT, "
                    + "mimeType" + " TEXT, "
                    + "pageUrlMimeType" + " TEXT, "
                    + "localUri" + " TEXT, "
                    + "downloadId" + " INTEGER, "
                    + "pageUrlDownloadId" + " INTEGER, "
                    + "state" + " TEXT, "
                    + "pageUrlState" + " TEXT "
                    + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }

    /**
     * Lists every column in table order; passing it as a query projection yields all the columns
     * that getNextDocument reads.
     */
    static final String[] FULL_PROJECTION = new String[] {
        "_id",
        "createTime",
        "snapshotId",
        "printerId",
        "jobId",
        "pageUrlJobId",
        "title",
        "uri",
        "downloadUri",
        "pageUrlDownloadUri",
        "mimeType",
        "pageUrlMimeType",
        "localUri",
        "downloadId",
        "pageUrlDownloadId",
        "state",
        "pageUrlState"
    };

    /**
     * Returns a {@link ContentValues} object corresponding to a
     * {@link SnapshotDocument}.
     * <p>
     * Useful for passing the underlying values of a document to the database.
     *
     * @param doc The snapshot document that is converted to a
     *            {@link ContentValues} object.
     * @return A {@link ContentValues} object corresponding to a
     *         {@link SnapshotDocument}.
     */
    static ContentValues createContentValues(SnapshotDocument doc) {
        // Keys match the table's column names; _id is left out, so on insert the database assigns
        // it.
        ContentValues values = new ContentValues();
        values.put("snapshotId", doc.getSnapshotId());
        values.put("createTime", doc.getCreateTime());
        values.put("printerId", doc.getPrinterId());
        values.put("jobId", doc.getJobId());
        values.put("pageUrlJobId", doc.getPageUrlJobId());
        values.put("title", doc.getTitle());
        // URIs are stored as their string form, and a null URI is kept as SQL NULL instead of
        // being converted.
        values.put("uri", doc.getPageUri() == null ? null : doc.getPageUri().
                toString());
        values.put("downloadUri", doc.getDownloadUri() == null ? null : doc.
                getDownloadUri().toString());
        values.put("pageUrlDownloadUri", doc.getPageUrlDownloadUri() == null ?
                null : doc.getPageUrlDownloadUri().toString());
        values.put("mimeType", doc.getMimeType());
        values.put("pageUrlMimeType", doc.getPageUrlMimeType());
        values.put("localUri", doc.getLocalUri() == null ? null : doc.getLocalUri().
                toString());
        values.put("downloadId", doc.getDownloadId());
        values.put("pageUrlDownloadId", doc.getPageUrlDownloadId());
        // Job states are stored as their toValue string, which getNextDocument turns back into the
        // enum through fromValue.
        values.put("state", doc.getState() == null ? null : (doc.getState().
                toValue()));
        values.put("pageUrlState", doc.getPageUrlState() == null ? null : (doc.
                getPageUrlState().toValue()));

        return values;
    }

    /**
     * Returns the snapshot row id in the provider database given the URI {@link Uri}.
     *
     * @param uri The content provider URI.
     * @return The snapshot row id taken from the second path segment of the {@link Uri}.
     */
    static int getDatabaseId(Uri uri) {
        return Integer.valueOf(uri.getPathSegments().get(1));
    }

    /**
     * Returns a {@link SnapshotDocument} from a {@link Cursor} object that may
     * contain returned data of a query.
     *
     * @param c The cursor that contains the data of a query.
     *
     * @return A {@link SnapshotDocument} from a {@link Cursor} object that may
     *   contain returned data of a query.
     */
    static SnapshotDocument getNextDocument(Cursor c) {
        // Reads the row at the cursor's current position, so the caller must already have moved
        // the cursor onto a row. Every column listed here must be in the cursor's projection,
        // because getColumnIndex returns -1 for a missing column. Null URI and state columns come
        // back as null fields.
        SnapshotDocument doc = new SnapshotDocument(
            c.getInt(c.getColumnIndex("_id")), // Snapshot ID in database.
            c.getLong(c.getColumnIndex("createTime")),
            c.getString(c.getColumnIndex("snapshotId")),
            c.getString(c.getColumnIndex("printerId")),
            c.getString(c.getColumnIndex("jobId")),
            c.getString(c.getColumnIndex("pageUrlJobId")),
            c.getString(c.getColumnIndex("title")),
            c.getString(c.getColumnIndex("uri")) == null ? null :
                    Uri.parse(c.getString(c.getColumnIndex("uri"))),
            c.getString(c.getColumnIndex("downloadUri")) == null ? null :
                    Uri.parse(c.getString(c.getColumnIndex("downloadUri"))),
            c.getString(c.getColumnIndex("pageUrlDownloadUri")) == null ? null :
                    Uri.parse(c.getString(c.getColumnIndex("pageUrlDownloadUri"))),
            c.getString(c.getColumnIndex("mimeType")),
            c.getString(c.getColumnIndex("pageUrlMimeType")),
            c.getString(c.getColumnIndex("localUri")) == null ? null :
                    Uri.parse(c.getString(c.getColumnIndex("localUri"))),
            c.getLong(c.getColumnIndex("downloadId")),
            c.getLong(c.getColumnIndex("pageUrlDownloadId")),
            (c.getString(c.getColumnIndex("state")) == null ? null :
                SnapshotJobState.fromValue(c.getString(c.getColumnIndex("state")))),
            (c.getString(c.getColumnIndex("pageUrlState")) == null ? null :
                PageUrlJobState.fromValue(c.getString(c.getColumnIndex(
                    "pageUrlState")))));

        return doc;
    }

    private static Uri buildContentUri(String authority, String path) {
        return Uri.parse("content://" + authority + "/" + path);
    }

    /**
     * Returns the base URI for the snapshot.
     *
     * @param context
     * @return The base URI for the page snapshots for the given {@param context}.
     */
    public static Uri getSnapshotsIdBaseUri(Context context) {
        // The trailing slash lets ContentUris.withAppendedId add a row id directly, as insert does
        // to form .../snapshots/<row id>.
        return buildContentUri(context.getPackageName() + AUTHORITY_SUFFIX, SNAPSHOTS_PATH + "/");
    }

    /**
     * Returns the URI for page snapshots that are stored in this content
     * provider.
     * <p>
     * To query all of the snapshot entries that are stored in this provider,
     * the URI could be used with the querying {@link Context}
     * {@link Context#getContentResolver()}.
     *
     * @param context
     * @return A URI to all page snapshots in this content provider.
     */
    public static Uri getSnapshotsUri(Context context) {
        // This URI matches URL_MATCH_SNAPSHOTS, so it can be used to query, insert, update or
        // delete across the whole table.
        return buildContentUri(context.getPackageName() + AUTHORITY_SUFFIX, SNAPSHOTS_PATH);
    }

    /**
     * Besides the projection map, this also registers the URI patterns, because both need the
     * provider's Context. onCreate calls it before the open helper exists.
     */
    private void initializeProjectionMap() {
        mSnapshotProjectionMap.put("_id", "_id");
        mSnapshotProjectionMap.put("createTime", "createTime");
        mSnapshotProjectionMap.put("snapshotId", "snapshotId");
        mSnapshotProjectionMap.put("printerId", "printerId");
        mSnapshotProjectionMap.put("jobId", "jobId");
        mSnapshotProjectionMap.put("pageUrlJobId",
                "pageUrlJobId");
        mSnapshotProjectionMap.put("title", "title");
        mSnapshotProjectionMap.put("uri", "uri");
        mSnapshotProjectionMap.put("downloadUri", "downloadUri");
        mSnapshotProjectionMap.put("pageUrlDownloadUri",
                "pageUrlDownloadUri");
        mSnapshotProjectionMap.put("mimeType", "mimeType");
        mSnapshotProjectionMap.put("pageUrlMimeType",
                "pageUrlMimeType");
        mSnapshotProjectionMap.put("localUri", "localUri");
        mSnapshotProjectionMap.put("downloadId", "downloadId");
        mSnapshotProjectionMap.put("pageUrlDownloadId",
                "pageUrlDownloadId");
        mSnapshotProjectionMap.put("state", "state");
        mSnapshotProjectionMap.put("pageUrlState",
                "pageUrlState");

        URI_MATCHER.addURI(getContext().getPackageName() + AUTHORITY_SUFFIX, SNAPSHOTS_PATH,
                URL_MATCH_SNAPSHOTS);
        // The # wildcard matches only a numeric segment, so a non-numeric id gets NO_MATCH and the
        // CRUD methods throw IllegalArgumentException.
        URI_MATCHER.addURI(getContext().getPackageName() + AUTHORITY_SUFFIX, SNAPSHOTS_PATH + "/#",
                URL_MATCH_SNAPSHOT_ID);

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String snapshotId;
        String where;

        // On the whole-table URI the caller's selection is used alone. On the single-row URI the
        // row id is combined with it.
        switch (URI_MATCHER.match(uri)) {
            case URL_MATCH_SNAPSHOTS:
                count = db.delete(TABLE_NAME, selection, selectionArgs);
                break;

            case URL_MATCH_SNAPSHOT_ID:
                // The segment is numeric because the # pattern matched. Any caller selection is
                // appended in parentheses, so for .../snapshots/7 with selection state = ? the
                // clause becomes _id = 7 AND (state = ?).
                snapshotId = uri.getPathSegments().get(1);
                where = "_id" + " = " + snapshotId;
                if (selection != null) {
                    where += " AND (" + selection + ")";
                }
                count = db.delete(TABLE_NAME, where, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI for delete " + uri);
        }
        // Notifies on the URI that was passed in, and does so even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case URL_MATCH_SNAPSHOTS:
            case URL_MATCH_SNAPSHOT_ID:
                return CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URI for getType " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        switch (URI_MATCHER.match(uri)) {
            case URL_MATCH_SNAPSHOTS:
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                // The second argument names the column that SQLite sets to NULL when initialValues
                // is empty, so an empty insert still adds a row.
                long rowId = db.insert(TABLE_NAME, "uri", initialValues);
                // SQLiteDatabase.insert returns -1 on failure, and this turns that result into an
                // SQLException.
                if (rowId > 0) {
                    // Notify handlers of the new content.
                    Uri snapshotUri = ContentUris.withAppendedId(getSnapshotsIdBaseUri(getContext()),
                            rowId);
                    // Notifies on the new row's URI rather than on the whole-table URI that was
                    // passed in.
                    getContext().getContentResolver().notifyChange(snapshotUri, null);
                    return snapshotUri;
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
            default:
                throw new IllegalArgumentException("Unknown URI for insert " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        initializeProjectionMap();
        mOpenHelper = new DatabaseHelper(getContext());
        // Returning true reports a successful start. The database file is opened lazily, on the
        // first getReadableDatabase or getWritableDatabase call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);

        switch (URI_MATCHER.match(uri)) {
            case URL_MATCH_SNAPSHOTS:
                qb.setProjectionMap(mSnapshotProjectionMap);
                break;

            case URL_MATCH_SNAPSHOT_ID:
                // Restricts to the snapshot ID given in the URI.
                qb.setProjectionMap(mSnapshotProjectionMap);
                // The builder combines this appended id condition with the caller's selection
                // using AND, so a single-row query can only return that row.
                qb.appendWhere("_id" + " = " + uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URI for query " + uri);
        }

        // If no sort order is provided, then use the default.
        String orderBy = TextUtils.isEmpty(sortOrder) ? DEFAULT_SORT_ORDER : sortOrder;

        // Does the query.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Registers the cursor on the requested URI, so a notifyChange on that URI from insert,
        // update or delete marks the cursor for reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        String snapshotId;
        String where;

        switch (URI_MATCHER.match(uri)) {
            case URL_MATCH_SNAPSHOTS:
                // On the whole-table URI the caller's selection alone picks the rows; a null
                // selection updates every row.
                count = db.update(TABLE_NAME, values, selection, selectionArgs);
                break;

            case URL_MATCH_SNAPSHOT_ID:
                // Builds the same id-plus-selection clause as delete, so only the addressed row
                // can change.
                snapshotId = uri.getPathSegments().get(1);
                where = "_id" + " = " + snapshotId;
                if (selection != null) {
                    where += " AND (" + selection + ")";
                }
                count = db.update(TABLE_NAME, values, where, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI for update " + uri);
        }
        // As in delete, notifies on the URI that was passed in, whatever number of rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
