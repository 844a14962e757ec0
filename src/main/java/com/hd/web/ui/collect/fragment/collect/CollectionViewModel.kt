/*
 * Reads and deletes collection entries in the app database on the IO dispatcher, and publishes
 * read results through the collection LiveData. The @JvmName on getCollection keeps its JVM name
 * apart from the getter generated for the collection property.
 */
package com.hd.web.ui.collect.fragment.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.common.app.application
import com.hd.common.viewmodel.BaseViewModel
import com.hd.db.database.AppDatabase
import com.hd.db.model.collection.CollectionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 收藏ViewModel
 */
class CollectionViewModel : BaseViewModel() {

    val collection: MutableLiveData<List<CollectionEntity>> by lazy { MutableLiveData<List<CollectionEntity>>() }

    /**
     *  数据库获取
     */
    @JvmName("getCollection_2")
    fun getCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            val collections = AppDatabase.getInstance(application).collectionEntityDao().getAll()
            // postValue is used because this runs off the main thread.
            collection.postValue(collections)
        }
    }

    /**
     * This does not reload the list; callers call getCollection afterwards to refresh it.
     */
    fun remove(item: CollectionEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(application).collectionEntityDao().delete(item)
        }
    }
}
