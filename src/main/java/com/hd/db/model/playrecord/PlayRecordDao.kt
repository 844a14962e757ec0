/*
 * Room DAO for playrecord_items, shaped like the collection DAO: insert and update write with
 * REPLACE, and getAll sorts newest first.
 */
package com.hd.db.model.playrecord

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlayRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE/*插入相同，替换*/)
    fun insert(playRecordEntity: PlayRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE/*插入相同，替换*/)
    fun update(playRecordEntity: PlayRecordEntity)

    @Delete
    fun delete(playRecordEntity: PlayRecordEntity)

    @Query("DELETE FROM playrecord_items")
    fun deleteAll()

    /**
     * Sorts createTime as text, which matches time order for the default pattern; rows from the
     * same minute have no fixed order.
     */
    @Query("SELECT * FROM playrecord_items order by createTime desc")
    fun getAll(): MutableList<PlayRecordEntity>
}
