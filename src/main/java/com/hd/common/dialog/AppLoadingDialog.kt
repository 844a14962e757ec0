/*
 * Keeps one blocking loading dialog in companion state for the whole app. show inflates the layout
 * binding, builds a non-cancelable AlertDialog around it and displays it. setText rewrites the
 * title, and dismiss closes the dialog.
 */
package com.hd.common.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.hd.common.databinding.LoadingLayoutBinding

class AppLoadingDialog {
    companion object {
        var progressDialog: AlertDialog? =null

        lateinit var binding: LoadingLayoutBinding

        fun show(context: Context) {
            // Each call replaces the shared binding and dialog, so dismiss only reaches the most
            // recently shown dialog.
            binding = LoadingLayoutBinding.inflate(LayoutInflater.from(context))
            progressDialog = AlertDialog.Builder(context).create()
            progressDialog?.setView(binding.root)
            progressDialog?. setCancelable(false)
            progressDialog?.show()
        }

        /**
         * Call this only after a show call, because reading the lateinit binding before it is
         * assigned throws.
         */
        fun setText(text: String) {
            binding.textTitle.text = text
        }

        fun show(context: Context, text: String) {
            binding = LoadingLayoutBinding.inflate(LayoutInflater.from(context))
            progressDialog = AlertDialog.Builder(context).create()
            progressDialog?.setView(binding.root)
            binding.textTitle.text = text
            progressDialog?.setCancelable(false)
            progressDialog?.show()

        }

        fun dismiss() {
            progressDialog?.dismiss()
        }
    }
}
