/*
 * Shows GDT's download confirmation to the user. The shared listener opens a new
 * DownloadConfirmDialog for each request, passing the info page address and the SDK callback; the
 * scenes value is ignored. The dialog sizes its holder and slides it in, then loads the page into
 * a WebView it creates itself. onConfirm comes from the confirm button, and onCancel from the
 * close button, a tap on the root, or anything else that calls cancel.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cydadex.ad.R;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * GDT download compliance: before an ad starts an app download, the app's information page is
 * shown in a dialog and the user confirms or cancels.
 */
public class DownloadConfirmHelper {

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            new DownloadConfirmDialog(context, infoUrl, callBack).show();
        }
    };

    /**
     * Full-screen dialog: the information page fills the holder, which slides up from the bottom
     * in portrait and in from the right in landscape.
     */
    static class DownloadConfirmDialog extends Dialog implements View.OnClickListener {
        private final String infoUrl;
        private final DownloadConfirmCallBack callBack;
        /**
         * Read once from the activity at construction; onCreate uses it to pick the size, the
         * background and the slide direction.
         */
        private final boolean isLandscape;
        private WebView webView;
        private View progressBar;
        private View reloadButton;

        DownloadConfirmDialog(Activity context, String infoUrl, DownloadConfirmCallBack callBack) {
            super(context, R.style.DownloadConfirmDialogFullScreen);
            this.infoUrl = infoUrl;
            this.callBack = callBack;
            isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.download_confirm_dialog);
            Window window = getWindow();
            // Stretches the window over the whole screen so the root can catch taps outside the
            // holder.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            View holder = findViewById(R.id.download_confirm_holder);
            // Example: on a 1080x2340 portrait screen the holder is full width and 1404 px (2340 *
            // 3 / 5) tall at the bottom; on a 2340x1080 landscape screen it is 1170 px wide and
            // full height at the end.
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            int height = getContext().getResources().getDisplayMetrics().heightPixels;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getLayoutParams();
            if (isLandscape) {
                params.width = width / 2;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.END;
                holder.setBackgroundResource(R.drawable.download_confirm_background_landscape);
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = height * 3 / 5;
                params.gravity = Gravity.BOTTOM;
                holder.setBackgroundResource(R.drawable.download_confirm_background_portrait);
            }
            holder.setLayoutParams(params);
            //横屏从右侧滑入，竖屏从底部滑入
            if (isLandscape) {
                // The holder starts offset by its own size, past the right or bottom edge, so the
                // 300 ms animation to zero slides it into view; resetting both axes is harmless
                // because the unused one is already zero.
                holder.setTranslationX(params.width);
            } else {
                holder.setTranslationY(params.height);
            }
            holder.animate().translationX(0).translationY(0).setDuration(300).start();

            // The root, close and confirm views share onClick; reloadButton is kept in a field
            // because loadInfo and the error callback toggle it.
            findViewById(R.id.download_confirm_root).setOnClickListener(this);
            findViewById(R.id.download_confirm_close).setOnClickListener(this);
            findViewById(R.id.download_confirm_confirm).setOnClickListener(this);
            reloadButton = findViewById(R.id.download_confirm_reload_button);
            reloadButton.setOnClickListener(this);
            progressBar = findViewById(R.id.download_confirm_progress_bar);

            webView = new WebView(getContext());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // On a load error the spinner gives way to the reload button, which calls
                    // loadInfo again.
                    progressBar.setVisibility(View.GONE);
                    reloadButton.setVisibility(View.VISIBLE);
                }
            });
            ((ViewGroup) findViewById(R.id.download_confirm_content)).addView(webView, 0,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadInfo();
        }

        /**
         * Resets both indicators before each load, so a retry starts with the spinner showing and
         * reload hidden.
         */
        private void loadInfo() {
            progressBar.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.GONE);
            webView.loadUrl(infoUrl);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.download_confirm_confirm) {
                if (callBack != null) {
                    callBack.onConfirm();
                }
                // Uses dismiss rather than cancel, so a confirmed download does not also get
                // onCancel.
                dismiss();
            } else if (id == R.id.download_confirm_reload_button) {
                loadInfo();
            } else {
                //关闭或点击空白处
                cancel();
            }
        }

        @Override
        public void cancel() {
            // Overriding cancel covers the close button, the root tap and the back key, because
            // Dialog's back handling calls cancel when the dialog is cancelable.
            super.cancel();
            if (callBack != null) {
                callBack.onCancel();
            }
        }
    }
}
