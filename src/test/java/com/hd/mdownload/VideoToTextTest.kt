package com.hd.mdownload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.cydadex.ad.AdManage
import com.cydadex.pay.manage.PayManage
import com.hd.common.account.UserInfo
import com.hd.common.account.UserManage
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.FileUtils
import com.hd.hdownload.SVipPayActivityVid
import com.hd.hdownload.VipTabActivity
import com.hd.hdownload.app.DownloadApplication
import com.hd.hdownload.wxapi.WXPayEntryActivity
import com.hd.mdownload.db.VideoEditDBManage
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem
import com.hd.mdownload.ui.audiototext.FuzzyLikeExtractHandlerActivity
import com.hd.mdownload.ui.audiototext.LikeExtractHandlerActivity
import com.hd.mdownload.ui.audiototext.LocalExtractHandlerActivity
import com.hd.mdownload.ui.audiototext.VideoToTextTabActivity
import com.hd.mdownload.ui.audiototext.fragments.AddLocalVideoFragment
import com.hd.mdownload.ui.audiototext.fragments.LikeExtractFragment
import com.hd.mdownload.ui.audiototext.history.RecognizeHistoryActivity
import com.hd.mdownload.ui.audiototext.history.RecognizeHistoryFragment
import com.hd.mdownload.ui.audiototext.historydetail.LikeExtractRecordActivity
import com.hd.mdownload.ui.play.VideoEditorPlayerActivity
import com.hd.mdownload.ui.play.VideoEditorPlayerData
import com.renrifen.frameworks.vip.OrderManage
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.LocalServer
import stubserver.WeChat
import testsupport.ensureMariaDb
import testsupport.makeVideo
import testsupport.waitFor
import testsupport.weChatAnswers
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoToTextTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val sample = File("target/stubserver-media/video/sample.mp4") // 3 s, with sound
    private val recognised = Regex("这是一段3\\.\\d秒的mp3音频。")

    @Before
    fun setUp() {
        LocalServer.ensureStarted()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun idle() = ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)

    /** The app as started: the served config (speech keys, prices) and a signed-in WeChat user with no order yet. */
    private fun signedInUser() {
        ensureMariaDb()
        PayManage.getPayManage().removeAllListener()
        AdManage.getAdManage().configAd.monthPrice = 0
        DownloadApplication.mDownloadApplication!!.argeePrivate()
        waitFor { AdManage.getAdManage().configAd.monthPrice > 0 }
        OrderManage.orderManage = null
        UserManage.getInstance().superUser(UserInfo().apply { weiXinOpenId = "openid_v2t" + System.nanoTime(); accountName = "微信用户" })
    }

    /** Pays the SVIP plan on the page [intent] opens; the WeChat app answers paid. */
    private fun payForSvip(intent: Intent) {
        val tabs = Robolectric.buildActivity(VipTabActivity::class.java, intent).setup()
        idle()
        val svip = tabs.get().supportFragmentManager.fragments.filterIsInstance<SVipPayActivityVid>().single()
        WeChat.lastOrder = null
        svip.mBinding.btnPay.performClick()
        waitFor { WeChat.lastOrder != null }
        weChatAnswers(PayResp().apply { errCode = 0; prepayId = WeChat.lastOrder!!["prepay_id"] }, WXPayEntryActivity::class.java)
        waitFor { OrderManage.orderManage!!.orderData!!.vipMode == 2 }
    }

    private inline fun <reified T> VideoToTextTabActivity.page(): T {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun history(source: String) = VideoEditDBManage.getDBManage().recognizeList.filter { it.recognize_source_video_url == source }

    @Test
    fun sharedLinkIsParsedDownloadedRecognisedShownAndKeptForSvipWithATeaserForOthers() {
        signedInUser()
        val link = "https://pages.example/video.html"
        val page = Robolectric.buildActivity(VideoToTextTabActivity::class.java).setup().get().page<LikeExtractFragment>()
        page.mBinding.textVideoLink.setText("海边的日落 $link 复制此链接 https://v.example.com/more")

        // without SVIP: title and cover, the text blurred, its buttons lead to the SVIP page
        page.mBinding.btnParse.performClick()
        val teaser = Robolectric.buildActivity(FuzzyLikeExtractHandlerActivity::class.java, next()).setup().get()
        waitFor { teaser.mBinding.textVideoTitle.text.isNotEmpty() }
        assertEquals("海边的日落，太美了", teaser.mBinding.textVideoTitle.text.toString())
        teaser.mBinding.btnCopyContent.performClick()
        assertEquals("请购买SVIP！", ShadowToast.getTextOfLatestToast())
        assertTrue(teaser.isFinishing)
        payForSvip(next())

        page.mBinding.btnParse.performClick()
        val screen = Robolectric.buildActivity(LikeExtractHandlerActivity::class.java, next()).setup().get()
        waitFor { recognised.matches(screen.mBinding.textVideoText.text) }
        assertEquals("海边的日落，太美了", screen.mBinding.textVideoTitle.text.toString())
        val record = history(link).single()
        assertEquals(RecognizeType.online, record.recognize_type)
        assertEquals(screen.mBinding.textVideoText.text.toString(), record.recognize_content)
        assertEquals("https://files.example/video/sample.mp4", record.recognize_parse_video_url)
    }

    @Test
    fun pickedLocalVideoIsRecognisedShownAndKept() {
        signedInUser()
        payForSvip(Intent(app, VipTabActivity::class.java).putExtra("tabPosition", 1))
        val tabs = Robolectric.buildActivity(VideoToTextTabActivity::class.java).setup().get()
        tabs.mBinding.tabLayout.getTabAt(1)!!.select() // 视频提文案
        val page = tabs.page<AddLocalVideoFragment>()
        page.mBinding.layoutAddLocalVideo.performClick()

        // the system photo picker: the user picks a 3 s video, handed back as a content Uri
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { sample.inputStream() }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, picked), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        val pick = shadowOf(tabs).nextStartedActivityForResult.intent
        assertEquals("video/*", pick.type)
        shadowOf(tabs).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        val screen = Robolectric.buildActivity(LocalExtractHandlerActivity::class.java, next()).setup().get()
        waitFor { recognised.matches(screen.mBinding.textVideoText.text) }
        val copy = File(FileUtils.getCacheFilesDir(app, "videos"), "vid_extract_cache.mp4")
        assertArrayEquals(sample.readBytes(), copy.readBytes())
        assertEquals("vid_extract_cache.mp4", screen.mBinding.textVideoName.text.toString())
        val record = history(copy.path).single()
        assertEquals(RecognizeType.local, record.recognize_type)
        assertEquals(screen.mBinding.textVideoText.text.toString(), record.recognize_content)
    }

    @Test
    fun videoWithoutSoundEndsInAFailureMessage() {
        val silent = makeVideo(File("target"), "silent.mp4")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LocalExtractHandlerActivity.start(host, silent.path, silent.path)
        Robolectric.buildActivity(LocalExtractHandlerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "提取失败！" }
        assertFalse(AppLoadingDialog.progressDialog!!.isShowing)
    }

    @Test
    fun historyListsARecordOpensItsDetailAndDeletesIt() {
        val source = "https://pages.example/history-" + System.nanoTime()
        VideoEditDBManage.getDBManage().insertRecognize(onlineRecord(source))
        val tabs = Robolectric.buildActivity(VideoToTextTabActivity::class.java).setup().get()
        tabs.mBinding.mTitleBar.rightView.performClick()
        val screen = Robolectric.buildActivity(RecognizeHistoryActivity::class.java, next()).setup().get()
        idle()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<RecognizeHistoryFragment>().single()
        val row = list.mBinding.mListView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("文案", row.findViewById<TextView>(R.id.textContent).text.toString())
        assertEquals("在线", row.findViewById<TextView>(R.id.textRecognizeType).text.toString())

        // the detail: text and title, and the video saved to the phone opens in the player
        row.findViewById<View>(R.id.itemLayout).performClick()
        val detail = Robolectric.buildActivity(LikeExtractRecordActivity::class.java, next()).setup().get()
        assertEquals("文案", detail.mBinding.textVideoText.text.toString())
        assertEquals("海边的日落，太美了", detail.mBinding.textVideoTitle.text.toString())
        detail.mBinding.textSaveVideo.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val saved = File(next().getParcelableExtra<VideoEditorPlayerData>("videoData")!!.filePath!!)
        assertArrayEquals(sample.readBytes(), saved.readBytes())

        row.findViewById<View>(R.id.imageMore).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0) // 删除
        assertTrue(history(source).isEmpty())
        assertEquals(list.adapter!!.itemCount, VideoEditDBManage.getDBManage().recognizeList.size)

        // with no records left, the list shows its hint
        VideoEditDBManage.getDBManage().recognizeList.forEach { VideoEditDBManage.getDBManage().delRecognize(it.recognize_source_video_url) }
        val empty = Robolectric.buildActivity(RecognizeHistoryActivity::class.java).setup().get()
        idle()
        val hint = empty.supportFragmentManager.fragments.filterIsInstance<RecognizeHistoryFragment>().single().mBinding.mEmptyLayout
        assertTrue(hint.isShown)
        assertEquals("暂无记录!", hint.findViewById<TextView>(com.hd.common.R.id.textHint).text.toString())
    }

    @Test
    fun playerPlaysSharesAndSavesALocalVideo() {
        // a phone's Downloads folder lies in its shared storage, which the app's FileProvider shares
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        Robolectric.buildContentProvider(FileProvider::class.java).create(app.packageManager.resolveContentProvider(app.packageName + ".fileprovider", 0))
        val video = File(FileUtils.getVideoSaveDir("sunset.mp4"))
        sample.copyTo(video, true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoEditorPlayerActivity.start(host, VideoEditorPlayerData(video.path, "sunset.mp4"))
        val player = Robolectric.buildActivity(VideoEditorPlayerActivity::class.java, next()).setup().get()
        val total = player.mBinding.mVideoView.findViewById<TextView>(com.hd.common.R.id.tv_total_time)
        waitFor { total.text == "00:03" }
        assertEquals(android.R.drawable.ic_media_pause,
            shadowOf(player.mBinding.mVideoView.findViewById<android.widget.ImageView>(com.hd.common.R.id.btn_play_pause).drawable).createdFromResId)

        player.mBinding.btnShare.performClick()
        val send = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content://${app.packageName}.fileprovider/external/Download/HdDownload/videos/sunset.mp4",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())

        player.mBinding.btnSaveGallery.performClick()
        assertTrue(video.path in ShadowMediaScannerConnection.getSavedPaths())
        assertEquals("已保存!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordsAreInsertedAndListedNewestFirst() {
        val db = VideoEditDBManage.getDBManage()
        val a = "https://pages.example/a-" + System.nanoTime()
        val b = "https://pages.example/b-" + System.nanoTime()
        db.insertRecognize(onlineRecord(a))
        db.insertRecognize(onlineRecord(b).apply { recognize_type = RecognizeType.local })
        val list = db.recognizeList
        assertEquals(listOf(b, a), list.map { it.recognize_source_video_url }.filter { it == a || it == b })
        val first = list.first { it.recognize_source_video_url == b }
        assertEquals(RecognizeType.local, first.recognize_type)
        assertEquals("文案", first.recognize_content)
        assertFalse(first.createTime.isNullOrEmpty())
    }

    @Test
    fun recognizeItemSurvivesItsParcelRoundTrip() {
        val item = onlineRecord("https://pages.example/p").apply { createTime = "2026-01-01 10:00:00" }
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = RecognizeItem.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(item.createTime, item.short_video_text, item.recognize_title, item.recognize_content,
            item.recognize_source_video_url, item.recognize_parse_video_url, item.video_conver_image_url, item.recognize_type),
            listOf(back.createTime, back.short_video_text, back.recognize_title, back.recognize_content,
                back.recognize_source_video_url, back.recognize_parse_video_url, back.video_conver_image_url, back.recognize_type))
        parcel.recycle()
    }

    private fun onlineRecord(source: String) = RecognizeItem().apply {
        recognize_title = "海边的日落，太美了"
        recognize_content = "文案"
        recognize_type = RecognizeType.online
        short_video_text = "海边的日落 $source"
        recognize_source_video_url = source
        recognize_parse_video_url = "https://files.example/video/sample.mp4"
        video_conver_image_url = "https://files.example/images/cover.jpg"
    }
}
