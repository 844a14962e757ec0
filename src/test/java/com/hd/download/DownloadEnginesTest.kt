/*
 * Drives the two download managers against the local stub server started before each test: one
 * manager for plain files and one for M3U8 playlists, both reached as shared singletons. Each test
 * registers listeners that copy their final event into a variable, then polls with waitFor until
 * that variable is set. A failure event throws AssertionError from inside the listener. The file
 * test pauses and resumes by URL, and the playlist test checks the files the M3U8 manager writes
 * beside its local playlist.
 */
package com.hd.download

import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.jeffmony.downloader.model.VideoTaskItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.LocalServer
import testsupport.waitFor
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DownloadEnginesTest {

    @Before
    fun startServer() {
        LocalServer.ensureStarted()
    }

    /**
     * Records only pause and success and ignores every other event except failure, which throws
     * with the engine's exception as its cause.
     */
    private class FileEvents : OnFileDownloadTaskListener {
        var done: DownloadInfo? = null
        var paused = false
        override fun onWaited(item: DownloadInfo?) = Unit
        override fun onStart(item: DownloadInfo?) = Unit
        override fun onDownloading(item: DownloadInfo?, percentage: Int) = Unit
        override fun onPaused(item: DownloadInfo?) {
            paused = true
        }
        override fun onRemoved(item: DownloadInfo?) = Unit
        override fun onDownloadSuccess(item: DownloadInfo?) {
            done = item
        }
        override fun onDownloadFailed(item: DownloadInfo?, e: DownloadException?) = throw AssertionError(e)
    }

    @Test
    fun fileIsDownloadedWholeAfterPauseAndResume() {
        val url = "https://files.example/video/sample.mp4"
        val events = FileEvents()
        val manage = FileDownloadManage.downloadManage
        manage.addDownloadListener(events)

        manage.download(url, null, "video/mp4")
        manage.paused(url)
        // Either flag ends the wait, since the whole file can arrive before the pause takes
        // effect.
        waitFor { events.paused || events.done != null }
        manage.resume(url)
        waitFor { events.done != null }

        val file = File(events.done!!.path)
        assertEquals("sample.mp4", file.name)
        // The saved file must match the bytes read straight from the same URL, so a resumed
        // download that skipped or repeated a range fails here.
        assertArrayEquals(URL(url).readBytes(), file.readBytes())
        manage.removeDownloadListener(events)
    }

    @Test
    fun m3u8VideoIsDownloadedWithItsSegments() {
        val url = "https://files.example/video/playlist.m3u8"
        var done: VideoTaskItem? = null
        val manage = M3U8FileDownloadManage.downloadManage
        // a listener that leaves on its first event, as a closing screen does, does not upset the next one
        manage.addDownloadListener(object : OnM3u8FileDownloadTaskListener {
            // Removes this listener from inside the manager's own dispatch, on whichever event
            // comes first.
            fun leave() = manage.removeDownloadListener(this)
            override fun onDownloadDefault(item: VideoTaskItem?) = leave()
            override fun onDownloadPending(item: VideoTaskItem?) = leave()
            override fun onDownloadPrepare(item: VideoTaskItem?) = leave()
            override fun onDownloadStart(item: VideoTaskItem?) = leave()
            override fun onDownloadProgress(item: VideoTaskItem?) = leave()
            override fun onDownloadSpeed(item: VideoTaskItem?) = leave()
            override fun onDownloadPause(item: VideoTaskItem?) = leave()
            override fun onDownloadError(item: VideoTaskItem?) = leave()
            override fun onDownloadSuccess(item: VideoTaskItem?) = leave()
        })
        manage.addDownloadListener(object : OnM3u8FileDownloadTaskListener {
            override fun onDownloadDefault(item: VideoTaskItem?) = Unit
            override fun onDownloadPending(item: VideoTaskItem?) = Unit
            override fun onDownloadPrepare(item: VideoTaskItem?) = Unit
            override fun onDownloadStart(item: VideoTaskItem?) = Unit
            override fun onDownloadProgress(item: VideoTaskItem?) = Unit
            override fun onDownloadSpeed(item: VideoTaskItem?) = Unit
            override fun onDownloadPause(item: VideoTaskItem?) = Unit
            override fun onDownloadError(item: VideoTaskItem?) = throw AssertionError(item?.url)
            override fun onDownloadSuccess(item: VideoTaskItem?) {
                done = item
            }
        })

        manage.downloadM3U8("clip", url)
        waitFor { done != null }

        val playlist = File(done!!.filePath)
        assertEquals("local.m3u8", playlist.name)
        // Lines that are neither blank nor tags starting with # are segment references.
        val segments = playlist.readLines().filter { !it.startsWith("#") && it.isNotBlank() }
        assertEquals(3, segments.size)
        // Each segment is looked up by the last part of its path in the playlist's folder, so this
        // holds whether the playlist keeps bare names or full paths.
        segments.forEach { assertTrue(File(playlist.parentFile, it.substringAfterLast('/')).length() > 0) }
        // The finished task stays known to the manager under its playlist URL.
        assertTrue(manage.isDownloadTaskExists(url))
    }
}
