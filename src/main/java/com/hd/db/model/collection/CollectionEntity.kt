/*
 * Room row in collection_items holding urlStr and name, with createTime text defaulting to the
 * current minute; id stays 0 until Room generates it on insert.
 */
package com.hd.db.model.collection

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cydadex.ad.utils.DateUtils

@Entity(tableName = "collection_items")
class CollectionEntity(
    var urlStr: String,
    var name: String,
    var createTime: String = DateUtils.getDate("yyyy-MM-dd HH:mm")
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0
}
