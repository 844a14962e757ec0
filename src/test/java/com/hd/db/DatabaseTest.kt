/*
 * Checks that the app's Room database stores, lists, deletes and stores again bookmarks and play
 * records through its two DAOs, both taken from the shared AppDatabase instance. Every DAO call
 * runs inside io, so the test body stays strictly in order and each read sees the writes made
 * before it.
 */
package com.hd.db

import com.hd.db.database.AppDatabase
import com.hd.db.model.collection.CollectionEntity
import com.hd.db.model.playrecord.PlayRecordEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /** Room refuses the main thread, as the app's view models do their work off it. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun bookmarksAndPlayRecordsAreReadBack() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val bookmarks = db.collectionEntityDao()
        val records = db.playRecordEntityDao()

        io {
            bookmarks.insert(CollectionEntity("https://pages.example/video.html", "old", "2024-01-01 10:00"))
            bookmarks.insert(CollectionEntity("https://pages.example/hls.html", "new", "2024-02-01 10:00"))
            records.insert(PlayRecordEntity("https://files.example/video/playlist.m3u8",
                "https://pages.example/hls.html", "clip"))
        }
        val saved = io { bookmarks.getAll() }
        // getAll lists the bookmark dated 2024-02-01 before the one dated 2024-01-01, although the
        // later-dated one was inserted second.
        assertEquals(listOf("new", "old"), saved.map { it.name })
        assertEquals("https://pages.example/hls.html", saved[0].urlStr)
        val played = io { records.getAll() }
        assertEquals("https://files.example/video/playlist.m3u8", played.single().m3u8Url)

        io { bookmarks.delete(saved[0]); records.deleteAll() }
        // Deleting by the entity read back removes only that row.
        assertEquals(listOf("old"), io { bookmarks.getAll() }.map { it.name })
        assertEquals(0, io { records.getAll() }.size)

        // update() replaces, so an entity not saved yet is stored.
        io {
            bookmarks.update(CollectionEntity("https://pages.example/new.html", "added", "2024-03-01 10:00"))
            records.update(PlayRecordEntity("https://files.example/video/playlist.m3u8", "https://pages.example/new.html", "again"))
        }
        // The later date comes first again, so the 2024-03-01 bookmark leads.
        assertEquals(listOf("added", "old"), io { bookmarks.getAll() }.map { it.name })
        assertEquals(1, io { records.getAll() }.size)
    }
}
