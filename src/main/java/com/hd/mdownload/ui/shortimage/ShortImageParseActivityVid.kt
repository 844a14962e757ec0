/*
 * Shows a three-column grid of images whose paths arrive as a JSON array string in the launching
 * intent, and saves them all to the device gallery on request. start packs the string into the
 * intent, initViews reads it and wires the grid to a ShortImageParseAdapter, and initData parses
 * it into the adapter's list. The save button walks that list on an IO coroutine, handing each
 * path to SaveImageGallery. It then returns to the main thread to close the loading dialog and
 * offer to open the gallery before finishing.
 */
package com.hd.mdownload.ui.shortimage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hd.common.app.application
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.saveBitmap
import com.hd.common.viewmodel.BaseViewModel
import com.hd.imagecoil.ImageLoad
import com.hd.imagecoil.ImageResultCallback
import com.hd.mdownload.databinding.ActivityShortImageParseBinding
import com.litu.common.utils.showToast
import com.cydadex.libvid.decoration.GridSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ShortImageParseActivityVid : BaseMvvmActivity<ActivityShortImageParseBinding, BaseViewModel>() {

    companion object {
        /**
         * Launches the screen. imageJsonArray must be a JSON array of strings, since initData
         * parses it with JSONArray.
         */
        @JvmStatic
        fun start(context: Context, imageJsonArray: String) {
            val intent = Intent(context, ShortImageParseActivityVid::class.java)
                .putExtra("imageJsonArray", imageJsonArray)
            context.startActivity(intent)
        }
    }

    /**
     * Raw JSON text from the intent, kept until initData turns it into the adapter's list.
     */
    private var imageJsonArray: String? = null
    lateinit var adapter: ShortImageParseAdapter

    override fun initViews() {
        imageJsonArray = intent.getStringExtra("imageJsonArray")
        mBinding.mListView.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
        mBinding.mListView.layoutManager = GridLayoutManager(application, 3)
        adapter = ShortImageParseAdapter()
        mBinding.mListView.adapter = adapter
    }

    override fun setListener() {

        mBinding.btnSave.setOnClickListener {
            AppLoadingDialog.show(this, "保存中...")
            // The loop runs off the main thread, so the dialog and toast work below is wrapped in
            // withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {
                // Each save fetches and writes its image before it returns, so the count of failed
                // ones is known once the loop ends.
                var failed = 0
                adapter.mData.forEach {
                    if (!SaveImageGallery(it, application).apply { save() }.saved) failed++
                    delay(100)
                }
                delay(500)
                withContext(Dispatchers.Main) {
                    AppLoadingDialog.dismiss()
                    if (failed > 0) {
                        showToast("有${failed}张图片保存失败!")
                        return@withContext
                    }
                    showToast("已保存到相册中!")
                    val builder = AlertDialog.Builder(this@ShortImageParseActivityVid)
                    builder.setTitle("保存成功")
                    // Both buttons finish the activity, and with cancel disabled the user must
                    // press one of them.
                    builder.setCancelable(false)
                    builder.setMessage("是否打开相册查看？")
                        .setNegativeButton("取消") { dialog, which ->
                            finish()
                        }
                        .setPositiveButton("查看") { dialog, which ->
                            IntentUtils.openGallery(this@ShortImageParseActivityVid)
                            finish()
                        }
                    builder.show()
                }
            }
        }
    }

    override fun initData() {
        val mList = mutableListOf<String>()
        val jsonArray = JSONArray(imageJsonArray)
        // For example, ["a.jpg","b.jpg"] yields two paths, which fill two cells of the first grid
        // row.
        for (index in 0 until jsonArray.length()) {
            val path = jsonArray.getString(index)
            mList.add(path)
        }
        adapter.mData = mList
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds one path and the context used for the media scan. The write happens inside the
     * ImageLoad callback, and saved tells whether the image reached the file.
     */
    class SaveImageGallery(var path: String, var context: Context) {
        var saved = false

        fun save() {
            ImageLoad.imageUrlToBitmap(path, application, object : ImageResultCallback<Bitmap> {
                override fun onSuccess(value: Bitmap?) {
                    // Names the file by the current millisecond count, so each call gets its own
                    // name unless two land in the same millisecond.
                    val fileSaveDir = FileUtils.getFileSaveDir("${System.currentTimeMillis()}.jpg")!!
                    if (value != null) {
                        saved = value.saveBitmap(fileSaveDir, Bitmap.CompressFormat.JPEG).isNotEmpty()
                    }
                    // Runs after the null check, so the scan is requested whether or not a bitmap
                    // was written.
                    FileUtils.scanFile(context, fileSaveDir)
                }

                override fun onError(msg: String?) {

                }

            })
        }

    }
}
