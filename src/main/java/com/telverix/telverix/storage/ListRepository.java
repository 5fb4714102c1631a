/*
 * Keeps a persistent list of ListEntry rows in the shared LiteOrm database, keyed by lid. Each
 * method fetches the database from DatabaseHelper on every call instead of holding it, so the
 * repository keeps no state beyond its singleton. save writes with replace-on-conflict and then
 * shows a toast. exists and remove look rows up by lid with a single-value whereIn.
 */
package com.telverix.telverix.storage;

import com.telverix.telverix.data.bean.ListEntry;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.ToastUtils;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.List;

public class ListRepository {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ListRepository repository = null;

    /**
     * The null check is repeated inside the class lock so that threads racing on the first call
     * create only one repository. The inner branch returns the new object directly.
     */
    public static ListRepository getInstance() {
        if (repository == null) {
            synchronized (ListRepository.class) {
                if (repository == null) {
                    return (repository = new ListRepository());
                }
            }
        }
        return repository;
    }

    /**
     * Finds the row by the entry's lid and deletes the first match; lid is the primary key, so at
     * most one row matches, and an entry no longer stored leaves the list as it is.
     */
    public void remove(ListEntry entry) {
        DataBase orm = DatabaseHelper.getDatabase();
        List<ListEntry> list = orm.query(QueryBuilder.create(ListEntry.class).whereIn(ListEntry.COLUMN_MOVIEID, entry.lid));
        if (list != null && list.size() > 0) {
            orm.delete(list.get(0));
        }
    }

    /**
     * Returns whatever the ORM query yields for all stored rows, in the order it returns them,
     * with no sorting applied.
     */
    public List<ListEntry> loadAll() {
        DataBase orm = DatabaseHelper.getDatabase();
        List<ListEntry> list = orm.query(ListEntry.class);
        return list;
    }

    /**
     * A whereIn with a single value acts as an equality test on lid, so this is true when a row
     * with exactly that lid is stored.
     */
    public boolean exists(String movieId) {
        DataBase orm = DatabaseHelper.getDatabase();
        ArrayList<ListEntry> list = orm.query(QueryBuilder.create(ListEntry.class).whereIn(ListEntry.COLUMN_MOVIEID, movieId));
        return list != null && list.size() > 0;
    }

    /**
     * ConflictAlgorithm.Replace makes a save with an already stored lid overwrite that row instead
     * of failing, so saving the same lid twice keeps one row. The toast text comes from
     * ConfigManager string id 68 and is shown after each insert.
     */
    public void save(ListEntry entry) {
        DataBase orm = DatabaseHelper.getDatabase();
        orm.insert(entry, ConflictAlgorithm.Replace);
        ToastUtils.showShort(ConfigManager.getInstance().getStringById(68));
    }
}
