/* Stand-in for TitleBar (com.hjq.bar), not served on Maven Central: a bar with a left (back)
 * view, a centred title and a right view. XML attributes (res/values/titlebar.xml): title,
 * titleColor, leftTitle, leftIcon (a back arrow unless set), rightTitle, rightIcon. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        // the title lies under the side views, so their clicks reach them first
        titleView = addText(Gravity.CENTER, 17, dp(60));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 14, pad);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 14, pad);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getText(R.styleable.TitleBar_title));
        titleView.setTextColor(a.getColor(R.styleable.TitleBar_titleColor, Color.parseColor("#222222")));
        leftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        Drawable leftIcon = a.hasValue(R.styleable.TitleBar_leftIcon)
                ? a.getDrawable(R.styleable.TitleBar_leftIcon)
                : ContextCompat.getDrawable(context, R.drawable.titlebar_back);
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        rightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, a.getDrawable(R.styleable.TitleBar_rightIcon), null);
        a.recycle();

        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView addText(int gravity, int sp, int horizontalPadding) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor("#666666"));
        view.setCompoundDrawablePadding(dp(4));
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        LayoutParams lp = new LayoutParams(gravity == Gravity.CENTER ? LayoutParams.MATCH_PARENT
                : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
        addView(view, lp);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TextView getRightView() {
        return rightView;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
