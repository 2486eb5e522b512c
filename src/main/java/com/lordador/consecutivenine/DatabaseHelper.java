/*
 * Stores name and value pairs as text in one SQLite table at schema version 1: all rows can be
 * read at once, a row can be added, or a row can be rewritten by its id. The table is created in
 * onCreate, which SQLiteOpenHelper calls only when the database file does not exist yet.
 */
package com.lordador.consecutivenine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the progress rows ("level", "wrong", "correct") in one table. Every cursor holds the
 * columns in this order: 0 the id, 1 the row's name, 2 its value as text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "consecutivenine.db";
    public static final String TABLE_NAME = "progress";

    public DatabaseHelper(Context context) {
        // Raising this version would call onUpgrade, which does nothing, so the table would keep
        // its old schema.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME
                + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, VALUE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to upgrade.
    }

    public Cursor getAlldata() {
        // The caller owns the returned cursor and must close it; the tests count cursors left
        // open. There is no ORDER BY, so callers must look rows up by name, not by position.
        return getWritableDatabase().rawQuery("SELECT ID, NAME, VALUE FROM " + TABLE_NAME, null);
    }

    /** Returns false when the row could not be inserted. */
    public boolean insertData(String name, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("VALUE", value);
        // SQLiteDatabase.insert returns -1 on error and otherwise the new row id.
        return getWritableDatabase().insert(TABLE_NAME, null, contentValues) != -1;
    }

    public void updateData(String id, String name, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("VALUE", value);
        // The id arrives as text and is bound to the placeholder. An id that matches no row
        // changes nothing, and the caller cannot tell, because the returned count is dropped.
        getWritableDatabase().update(TABLE_NAME, contentValues, "ID = ?", new String[]{id});
    }
}
