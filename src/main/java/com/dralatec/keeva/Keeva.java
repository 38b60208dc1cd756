/*
 * Each Keeva owns a SQLiteOpenHelper for a database named after the store, with one table of text
 * keys and text values. Every operation is synchronized on the instance, logs when
 * KeevaConfig.logDebug is set, and opens the database lazily through the helper. Writes upsert:
 * they try an update first and insert only when no row changed. Prefix queries compare the leading
 * substring of each key, so wildcard characters such as % or _ in the prefix are matched
 * literally.
 */
package com.dralatec.keeva;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A key/value store kept in its own SQLite database, one per store name. A query is a key prefix;
 * its results come in the order the keys were first written.
 */
public final class Keeva {

    private static final String TAG = "Keeva";
    private static final String TABLE = "entries";

    private final SQLiteOpenHelper helper;

    /**
     * @param systemName the store's name, used as its database name
     * @param systemKey  the key of the encrypted entries; the non-encrypted ones do not use it
     */
    public Keeva(Context context, String systemName, String systemKey) {
        // Schema version 1 with an empty onUpgrade: onCreate builds the table once, the first time
        // the database is opened.
        helper = new SQLiteOpenHelper(context, systemName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (k TEXT PRIMARY KEY, v TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void putForNonEncryptedKey(String key, String value) {
        log("put", key);
        ContentValues values = new ContentValues();
        values.put("v", value);
        SQLiteDatabase db = helper.getWritableDatabase();
        // update returns the number of rows changed; since k is the primary key this is 0 for a
        // new key and 1 otherwise. Updating in place keeps the row's rowid, so an overwritten key
        // keeps the place it had when first written.
        if (db.update(TABLE, values, "k = ?", new String[]{key}) == 0) {
            values.put("k", key);
            db.insert(TABLE, null, values);
        }
    }

    public synchronized String getForNonEncryptedKey(String key) {
        log("get", key);
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"v"}, "k = ?",
                new String[]{key}, null, null, null)) {
            // Null for a missing key and also for a key stored with a null value.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public synchronized void removeForNonEncryptedKey(String key) {
        log("remove", key);
        helper.getWritableDatabase().delete(TABLE, "k = ?", new String[]{key});
    }

    public HashMap<String, String> getForNonEncryptedQuery(String query) {
        return getForNonEncryptedQuery(query, -1);
    }

    /** A negative limit returns every match. */
    public synchronized HashMap<String, String> getForNonEncryptedQuery(String query, int limit) {
        log("query", query);
        HashMap<String, String> result = new LinkedHashMap<String, String>();
        // substr(k, 1, length(?)) takes as many leading characters of k as the query has, e.g.
        // query "user." matches "user.name" but not "users". Rows come sorted by rowid, and the
        // LinkedHashMap keeps that order. A null limit string means no LIMIT clause.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"k", "v"},
                "substr(k, 1, length(?)) = ?", new String[]{query, query}, null, null, "rowid",
                limit < 0 ? null : Integer.toString(limit))) {
            while (cursor.moveToNext()) {
                result.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return result;
    }

    public synchronized int countForNonEncryptedQuery(String query) {
        log("count", query);
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + TABLE + " WHERE substr(k, 1, length(?)) = ?",
                new String[]{query, query})) {
            // COUNT(*) returns exactly one row; the 0 branch only covers a cursor with none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private static void log(String operation, String key) {
        if (KeevaConfig.logDebug) {
            Log.d(TAG, operation + " " + key);
        }
    }
}
