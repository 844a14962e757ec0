/*
 * Defines the Room database for the collection and play-record tables and keeps one shared
 * instance; callers get it from getInstance and reach each table through its DAO.
 */
package com.hd.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.hd.db.model.collection.CollectDao
import com.hd.db.model.collection.CollectionEntity
import com.hd.db.model.playrecord.PlayRecordDao
import com.hd.db.model.playrecord.PlayRecordEntity

/**
 * 数据库
 * 只需要在model新加xxxxEntity类型，在这里引用，再分别创建类的数据库操作接口即可
 */
@Database(
    entities = [CollectionEntity::class, PlayRecordEntity::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun collectionEntityDao(): CollectDao
    abstract fun playRecordEntityDao(): PlayRecordDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The volatile field is read without a lock, then rechecked under synchronized, so
         * concurrent first calls still build only one database.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "wu_down").build()
        }
    }
}
