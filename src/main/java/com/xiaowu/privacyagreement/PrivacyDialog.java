/*
 * Builds a non-cancelable dialog whose message embeds two tappable agreement titles, each opening
 * AreementActivity on its text, and reports the user's choice to a listener. The listener is read
 * when a button is pressed, so it may be set after construction. Links respond only after onStart
 * attaches a link movement method.
 */
package com.xiaowu.privacyagreement;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * 首次启动的隐私协议弹窗：《用户协议》《隐私政策》可点击查看，同意或不同意后回调
 */
public class PrivacyDialog extends AlertDialog {

    public interface OnPrivacyBtnClickListener {
        void onAgree();

        void onNotAgree();
    }

    private OnPrivacyBtnClickListener mListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        setTitle("用户协议和隐私政策");
        SpannableStringBuilder message = new SpannableStringBuilder(
                "感谢您使用本应用！我们非常重视您的个人信息和隐私保护，请您在使用前仔细阅读");
        // Type 1 opens the user agreement and type 0 the privacy policy, following the order of
        // AreementActivity's arrays.
        appendLink(message, "《用户协议》", activity, 1);
        message.append("和");
        appendLink(message, "《隐私政策》", activity, 0);
        message.append("，点击“同意”即表示您已阅读并同意全部条款。");
        setMessage(message);
        // Back presses and outside taps do nothing, so the dialog ends only through one of its two
        // buttons.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (DialogInterface dialog, int which) -> {
            if (mListener != null) {
                mListener.onAgree();
            }
        });
        setButton(BUTTON_NEGATIVE, "不同意", (DialogInterface dialog, int which) -> {
            if (mListener != null) {
                mListener.onNotAgree();
            }
        });
    }

    private static void appendLink(SpannableStringBuilder message, String text, Activity activity, int type) {
        // Taken before appending, so the span covers just the link text, e.g. 40 to 46 for a
        // six-character title after 40 characters.
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AreementActivity.start(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnPrivacyBtnClickListener(OnPrivacyBtnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The message view exists only once the dialog is created, hence this step runs here and
        // not in the constructor; without the movement method, taps on the spans are ignored.
        TextView messageView = findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
