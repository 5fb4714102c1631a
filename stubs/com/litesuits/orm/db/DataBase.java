// Stand-in for LiteOrm (not served here), a small replacement over Android SQLite: the operations on stored objects.
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

public interface DataBase {
    <T> ArrayList<T> query(Class<T> table);

    <T> ArrayList<T> query(QueryBuilder<T> builder);

    long insert(Object entity, ConflictAlgorithm conflictAlgorithm);

    int delete(Object entity);
}
