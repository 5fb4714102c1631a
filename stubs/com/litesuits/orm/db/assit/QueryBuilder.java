// Stand-in for LiteOrm (not served here), a small replacement over Android SQLite: a query on one table, with values as parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> table;
    private String where;
    private final List<String> args = new ArrayList<>();

    private QueryBuilder(Class<T> table) {
        this.table = table;
    }

    public static <T> QueryBuilder<T> create(Class<T> table) {
        return new QueryBuilder<>(table);
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        StringBuilder marks = new StringBuilder();
        for (Object value : values) {
            marks.append(marks.length() == 0 ? "?" : ",?");
            args.add(String.valueOf(value));
        }
        where = column + " IN (" + marks + ")";
        return this;
    }

    public Class<T> getQueryClass() {
        return table;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[0]);
    }
}
