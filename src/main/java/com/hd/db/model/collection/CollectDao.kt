/*
 * Room DAO for collection_items; both insert and update write with REPLACE, and getAll lists rows
 * newest first.
 */
package com.hd.db.model.collection

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CollectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE/*插入相同，替换*/)
    fun insert(collectionEntity: CollectionEntity)

    /**
     * An entity whose id matches a stored row overwrites it; an id of 0 inserts a new row instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE/*插入相同，替换*/)
    fun update(collectionEntity: CollectionEntity)

    @Delete
    fun delete(collectionEntity: CollectionEntity)

    @Query("DELETE FROM collection_items")
    fun deleteAll()

    @Query("SELECT * FROM collection_items order by createTime desc")
    fun getAll(): MutableList<CollectionEntity>
}
