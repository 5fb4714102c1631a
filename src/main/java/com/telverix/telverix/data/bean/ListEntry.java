/*
 * Maps one row of table l_list, made of a unique primary key lid whose value the caller assigns
 * and a plain name column.
 */
package com.telverix.telverix.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("l_list")
public class ListEntry implements Serializable {
    public static final String COLUMN_MOVIEID = "lid";

    /**
     * AssignType.BY_MYSELF means LiteOrm does not generate lid, so it must be set before the entry
     * is inserted.
     */
    @Column(COLUMN_MOVIEID)
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    public String lid;

    public String name;
}
