/*
 * Keeps one non-cancelable progress dialog in companion state. show inflates the layout and
 * displays it, optionally with a title. setProgress updates both the bar and the percentage text
 * on the current binding. dismiss closes the dialog and clears the reference. setTitle and
 * setProgress need a prior show, because binding is lateinit.
 */
package com.hd.common.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.hd.common.databinding.ProgressLayoutBinding

class AppProgressDialog {
    companion object {
        var progressDialog: AlertDialog? =null

        lateinit var binding: ProgressLayoutBinding

        fun show(context: Context) {
            binding = ProgressLayoutBinding.inflate(LayoutInflater.from(context))
            progressDialog = AlertDialog.Builder(context).create()
            progressDialog?.setView(binding.root)
            progressDialog?. setCancelable(false)
            progressDialog?.show()
        }

        fun show(context: Context, title:String) {
            binding = ProgressLayoutBinding.inflate(LayoutInflater.from(context))
            progressDialog = AlertDialog.Builder(context).create()
            progressDialog?.setView(binding.root)
            progressDialog?. setCancelable(false)
            progressDialog?.show()
            // The title is set after show, which works because binding was already assigned above.
            setTitle(title)
        }

        fun  setTitle(title: String){
            binding.textTitle.text = title
        }

        /**
         * The value is used as given, e.g. 45 sets the bar to 45 and the text to "45%".
         */
        fun setProgress(prg: Int){
            binding.progress.progress = prg
            binding.textProgress.text = "${prg}%"
        }

        @Synchronized
        fun dismiss() {
            // Synchronized and null-checked, so a second call finds progressDialog null and does
            // nothing.
            if (progressDialog != null){
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }
}
