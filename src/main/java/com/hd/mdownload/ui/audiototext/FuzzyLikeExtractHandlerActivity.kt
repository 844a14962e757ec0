/*
 * Shows an online video link after parsing it. initData calls getVideoInfo, which resolves vidUrl
 * through VideoParseService. A successful parse shows the cover and title, and stores the playable
 * URL, title and cover in fields that the click handlers and the recognition callback read later.
 * Copying the title and playing the video work directly, while the content and save buttons lead
 * to VIP payment and close the screen. setListener registers the audio recognition callback on the
 * helper; on success it shows the text and builds a RecognizeItem from the parsed fields.
 */
package com.hd.mdownload.ui.audiototext

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.hd.arouter.HdArouter
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppProgressDialog
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.copy
import com.hd.common.viewmodel.BaseViewModel
import com.hd.imagecoil.loadImg
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityFuzzyExtractHandlerBinding
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.renrifen.frameworks.vip.OrderManage
import com.renrifen.tengxun.audio.AudioRecognizeCallback
import com.renrifen.tengxun.audio.AudioRecognizeHelper
import com.renrifen.videoeditor.videoparse.VideoParseService
import com.litu.common.utils.showToast

class FuzzyLikeExtractHandlerActivity : BaseMvvmActivity<ActivityFuzzyExtractHandlerBinding, BaseViewModel>() {

    /**
     * The link to resolve; getVideoInfo hands it to VideoParseService.
     */
    private var vidUrl = ""
    private var shortVideoText: String? = null
    /**
     * The parsed title. It stays null until a parse succeeds, so copying before then passes null.
     */
    private var videoText: String? = null
    private var videoConverImageUrl: String? = null
    private var videoUrl: String? = null
    private var convertTextContent: String? = null
    private var mAudioRecognizeHelper = AudioRecognizeHelper()


    companion object {

        // Both values travel as intent extras under the keys that initViews reads back.
        @JvmStatic
        fun start(context: Context, urlString: String, shortVideoText: String) {

            val intent = Intent(context, FuzzyLikeExtractHandlerActivity::class.java)
                .putExtra("vidUrl", urlString)
                .putExtra("shortVideoText", shortVideoText)

            context.startActivity(intent)
        }

    }


    override fun initViews() {
        // A missing extra is inserted into the string template as the text "null", so these fields
        // hold a string in every case.
        vidUrl = "${intent.getStringExtra("vidUrl")}"
        shortVideoText = "${intent.getStringExtra("shortVideoText")}"
    }

    val mClickListener = View.OnClickListener {

        when (it?.id) {

            // The content and save buttons do the same thing: they run the pay flow, which also
            // finishes this activity.
            R.id.btnCopyContent -> {

                toPayPage()
            }
            R.id.textSaveVideo -> {

                toPayPage()
            }
            R.id.textCopyTitle -> {

                copy(videoText)
                showToast(this@FuzzyLikeExtractHandlerActivity, "已复制标题!")
            }
            R.id.imagePlayVideo -> {

                // Plays the URL found by the parse; it is null until getVideoInfo has succeeded.
                IntentUtils.playHttpVideo(this@FuzzyLikeExtractHandlerActivity.application, videoUrl)


            }
        }

    }

    /**
     * Runs when mAudioRecognizeHelper reports a result; it only receives calls after setListener
     * assigns it to the helper.
     */
    val mAudioRecognizeCallback = object : AudioRecognizeCallback {

        override fun success(text: String) {


            AppProgressDialog.dismiss()
            convertTextContent = text;
            mBinding.textVideoText.text = text

            // Combines the recognized text with the title, cover and URLs stored by getVideoInfo
            // and the extras read in initViews.
            val item = RecognizeItem().apply {
                recognize_title = videoText
                recognize_content = text
                video_conver_image_url = videoConverImageUrl
                recognize_type = RecognizeType.online
                short_video_text = shortVideoText
                recognize_source_video_url = vidUrl
                recognize_parse_video_url = videoUrl
            }

        }


        override fun fail() {
            AppProgressDialog.dismiss()
            showToast(this@FuzzyLikeExtractHandlerActivity, "提取失败！")
        }

    }

    /**
     * Shows a progress dialog, then handles three outcomes: a video URL fills the screen, an
     * images-only result closes it, and a parse error or an empty result shows a toast.
     */
    private fun getVideoInfo() {

        AppProgressDialog.show(this, "解析中...")

        VideoParseService.parseDeputyUrl(vidUrl, { it ->

            val images = it.images
            val video = it.video
            // A non-empty video field is treated as a playable video. Otherwise only a non-empty
            // image list is handled.
            if (!TextUtils.isEmpty(video)) {

                try {

                    videoUrl = video
                    videoText = it.title

                    videoConverImageUrl = it.cover;

                    // A video without a cover still shows; only the cover image stays empty.
                    videoConverImageUrl?.let { cover -> mBinding.imageCover.loadImg(cover) }
                    mBinding.textVideoTitle.text = videoText

                    AppProgressDialog.dismiss()

                } catch (e: Exception) {

                    AppProgressDialog.dismiss()
                    showToast(this@FuzzyLikeExtractHandlerActivity, "解析失败!")
                }

            } else {

                if (images != null && images.size > 0) {

                    AppProgressDialog.dismiss()
                    showToast(this@FuzzyLikeExtractHandlerActivity, "不支持图片，请用视频");
                    // Image posts are rejected by closing the screen after the toast.
                    finish();
                } else {

                    AppProgressDialog.dismiss()
                    showToast(this@FuzzyLikeExtractHandlerActivity, "解析失败!")
                }

            }

        }, {

            // Error callback of parseDeputyUrl: it closes the dialog and keeps the screen open.
            AppProgressDialog.dismiss()
            showToast(this@FuzzyLikeExtractHandlerActivity, "解析失败!")
        })
    }

    override fun setListener() {
        mBinding.btnCopyContent.setOnClickListener(mClickListener)
        mBinding.textSaveVideo.setOnClickListener(mClickListener)
        mBinding.textCopyTitle.setOnClickListener(mClickListener)
        mBinding.imagePlayVideo.setOnClickListener(mClickListener)
        mAudioRecognizeHelper.mAudioRecognizeCallback = mAudioRecognizeCallback
        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    override fun initData() {

        getVideoInfo();
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun toPayPage() {

        // A vipMode of 101 and an expired VIP lead to the same call as the remaining case; all
        // three call toVipPay(1) and differ only in the toast text.
        if (OrderManage.getOrderManage()?.orderData!!.vipMode == 101) {
           showToast(this@FuzzyLikeExtractHandlerActivity, "请购买SVIP！")
            HdArouter.toVipPay(1)
        } else {

            if(OrderManage.getOrderManage()?.orderData!!.isExpiredVip){
               showToast(this@FuzzyLikeExtractHandlerActivity, "SVIP已过期，请重新购买!")
                HdArouter.toVipPay(1)
            }else{
                showToast(this@FuzzyLikeExtractHandlerActivity, "请购买SVIP！")
                HdArouter.toVipPay(1)
            }

        }

        // Runs after every branch, so this screen always closes once the pay page is requested.
        finish();
    }
}
