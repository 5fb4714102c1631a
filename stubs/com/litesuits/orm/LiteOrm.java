// Stand-in for LiteOrm (not served here), a small replacement over Android SQLite: each class is a
// table named by @Table, its public instance fields are TEXT columns (named by @Column), and
// @PrimaryKey marks the key. Tables are made on first use; every value goes in as a parameter.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm implements DataBase {
    private final SQLiteOpenHelper helper;
    private final Set<String> madeTables = new HashSet<>();

    private LiteOrm(DataBaseConfig config) {
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.onUpdateListener != null) {
                    config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
                }
            }
        };
    }

    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
    }

    @Override
    public <T> ArrayList<T> query(Class<T> table) {
        return query(table, null, null);
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return query(builder.getQueryClass(), builder.getWhere(), builder.getWhereArgs());
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Object value = field.get(entity);
                values.put(columnName(field), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db(entity.getClass()).insertWithOnConflict(tableName(entity.getClass()), null, values, conflictAlgorithm.getSqlite());
    }

    @Override
    public int delete(Object entity) {
        try {
            Field key = primaryKey(entity.getClass());
            return db(entity.getClass()).delete(tableName(entity.getClass()), columnName(key) + " = ?",
                    new String[]{String.valueOf(key.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> ArrayList<T> query(Class<T> table, String where, String[] args) {
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = db(table).query(tableName(table), null, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                T row = table.getDeclaredConstructor().newInstance();
                for (Field field : columns(table)) {
                    String text = cursor.getString(cursor.getColumnIndexOrThrow(columnName(field)));
                    field.set(row, text == null ? null : fromText(field.getType(), text));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private SQLiteDatabase db(Class<?> table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String name = tableName(table);
        if (madeTables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            List<Field> fields = columns(table);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(i == 0 ? "" : ", ").append(columnName(field)).append(" TEXT");
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    sql.append(" PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static Object fromText(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        return text;
    }

    private static String tableName(Class<?> table) {
        Table annotation = table.getAnnotation(Table.class);
        return annotation != null ? annotation.value() : table.getSimpleName();
    }

    private static String columnName(Field field) {
        Column annotation = field.getAnnotation(Column.class);
        return annotation != null ? annotation.value() : field.getName();
    }

    private static Field primaryKey(Class<?> table) {
        for (Field field : columns(table)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalStateException(table + " has no @PrimaryKey");
    }

    private static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Field field : table.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
