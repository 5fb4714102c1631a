/*
 * Lazily builds one shared LiteOrm cascade database named imusic.db at schema version 17, and
 * offers two static probes on a raw SQLiteDatabase. getDatabase uses double-checked locking on the
 * volatile instance, so concurrent first calls build the database once and later calls skip the
 * lock. Both probes read sqlite_master directly. One reports whether a table exists and holds
 * rows, and the other whether its CREATE statement contains some text.
 */
package com.telverix.telverix.storage;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telverix.telverix.base.App;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;

public class DatabaseHelper {

    /**
     * Changing this name makes LiteOrm open a different database file, and rows stored under the
     * old name are no longer read.
     */
    private static final String DATABASE_NAME = "imusic.db";
    /**
     * Compared with the version stored in the database file. Raising this value passes the old and
     * new versions to the update listener below.
     */
    private static final int DATABASE_VERSION = 17;
    private static volatile LiteOrm instance;

    private DatabaseHelper() {

    }

    public static LiteOrm getDatabase() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    DataBaseConfig config = new DataBaseConfig(App.getInstance(), DATABASE_NAME);
                    // Debug output is enabled in the config and then switched off again on the
                    // instance once it is built.
                    config.debugged = true;
                    config.dbVersion = DATABASE_VERSION;
                    // The listener body is empty, so a version change runs no migration steps of
                    // its own here.
                    config.onUpdateListener = new SQLiteHelper.OnUpdateListener() {
                        @Override
                        public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    };
                    // Assigned only after the config is complete, so with instance volatile
                    // another thread sees either null or a built object.
                    instance = LiteOrm.newCascadeInstance(config);
                    instance.setDebugged(false);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when a table named tableName exists and holds at least one row, so an
     * existing but empty table gives false. It first scans every table name in sqlite_master, then
     * counts rows with a full query. For example, an existing l_list with 3 rows gives true, and
     * with 0 rows gives false.
     */
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' ", null);
        boolean exists = false;
        while (cursor.moveToNext()) {
            // The comparison is exact and case-sensitive, and the loop keeps reading names after a
            // match.
            if (cursor.getString(0).equals(tableName)) {
                exists = true;
            }
        }
        cursor.close();

        if (exists) {
            // Runs only after the name check, so this query never targets a missing table.
            cursor = db.query(tableName, null, null, null, null, null, null);
            int rows = cursor.getCount();
            cursor.close();
            if (rows > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the CREATE statement of tableName in sqlite_master and reports whether it contains
     * the given text as a plain substring. A missing table gives false, and the Boolean result is
     * never null. For example, with contains set to "lid", a statement that declares a column lid
     * returns true, and so would any statement where those letters appear inside another word.
     */
    @SuppressLint("Range")
    public static Boolean tableSqlContains(SQLiteDatabase db, String tableName, String contains) {
        String sql = "select sql from sqlite_master where type = 'table' and name = ?";
        Cursor cursor = null;
        String dataStr = null;
        try {
            cursor = db.rawQuery(sql, new String[]{tableName});
            if (cursor != null && cursor.moveToFirst()) {
                // The query selects only the sql column, so getColumnIndex finds it. SuppressLint
                // only quiets the lint check on that call.
                dataStr = cursor.getString(cursor.getColumnIndex("sql"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (dataStr != null && dataStr.contains(contains)) {
            return true;
        }
        return false;
    }
}
