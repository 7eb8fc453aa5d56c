/*
 * Creates the streams and devices tables the first time mediadevices.db is opened, and serves them
 * through SqliteProviderHelper objects registered on SimpleContentProvider. The devices/<id>
 * helper wraps the caller's selection as (selection) AND device_id = ?, or uses device_id = ?
 * alone when there is no selection. It binds the URI's last path segment after the caller's
 * arguments, so the id fills that final placeholder.
 */
package com.google.tv.mediadevicesapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.provider.MediaDevicesContract$Devices;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.provider.SimpleContentProvider;
import com.google.android.tv.provider.SqliteProviderHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the media-devices app's provider (authority
 * com.google.tv.mediadevicesapp.MediaDevicesProvider; the app is not in this tree): the streams
 * and devices tables of MediaDevicesContract in an SQLite database, served through the library's
 * SimpleContentProvider. streams/&lt;_id&gt; reads one stream; devices/&lt;device_id&gt; reads one
 * device by its string id.
 */
public class MediaDevicesProvider extends SimpleContentProvider {
    static final String DATABASE_NAME = "mediadevices.db";

    @Override
    public boolean onCreate() {
        SQLiteOpenHelper database = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE streams (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " device_id TEXT, stream_type INTEGER, name TEXT, sub_name TEXT,"
                        + " uri TEXT, aliases TEXT, icon BLOB, channel_number TEXT,"
                        + " source INTEGER, created_date INTEGER, description TEXT,"
                        + " group_key TEXT, disabled INTEGER NOT NULL DEFAULT 0,"
                        + " duration INTEGER, data_source TEXT)");
                db.execSQL("CREATE TABLE devices (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " device_id TEXT UNIQUE, package_name TEXT, type TEXT, label TEXT,"
                        + " user_label TEXT, summary TEXT, manufacturer TEXT, model TEXT,"
                        + " capabilities TEXT, icon BLOB, video_uri TEXT,"
                        + " is_default INTEGER NOT NULL DEFAULT 0,"
                        + " disabled INTEGER NOT NULL DEFAULT 0, lineup_id TEXT,"
                        + " suppress_hd_channels INTEGER, lineup_update_timestamp INTEGER,"
                        + " lineup_update_interval INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        addProviderHelper(MediaDevicesContract$Streams.STREAMS_URI, true, new SqliteProviderHelper(
                database, "streams", null, "vnd.com.google.android.tv.streams", null, true));
        addProviderHelper(MediaDevicesContract$Devices.DEVICES_URI, false, new SqliteProviderHelper(
                database, "devices", null, "vnd.com.google.android.tv.device", null, true));
        // Device ids are strings, so devices/<id> is matched by device_id; it is read-only.
        addProviderHelper(MediaDevicesContract.AUTHORITY, "devices/*", false,
                new SqliteProviderHelper(database, "devices", null,
                        "vnd.com.google.android.tv.device", null, false) {
                    @Override
                    public Cursor query(Uri uri, String[] projection, String selection,
                            String[] selectionArgs, String sortOrder, String limit) {
                        ArrayList<String> args = new ArrayList<String>();
                        if (selectionArgs != null) {
                            args.addAll(Arrays.asList(selectionArgs));
                        }
                        args.add(uri.getLastPathSegment());
                        String where = (selection == null)
                                ? "device_id = ?" : "(" + selection + ") AND device_id = ?";
                        return super.query(uri, projection, where,
                                args.toArray(new String[0]), sortOrder, limit);
                    }
                });
        return true;
    }
}
