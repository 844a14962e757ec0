/* Stand-in for SegmentedControl's SegmentedControlView (com.dld.view), not served on Maven Central:
   a row of equal TextViews in a rounded outline, one per item; the selected one is filled. A tap
   selects the item and tells the listener; setSelectedItem selects without telling it. */
package com.dld.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class SegmentedControlView extends LinearLayout {
    private static final int COLOR = Color.parseColor("#FF5E7BF6");
    private final List<SegmentedControlItem> mItems = new ArrayList<>();
    private int mSelected = -1;
    private OnSegItemClickListener mListener;

    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(dp(1), COLOR);
        outline.setCornerRadius(dp(4));
        setBackground(outline);
    }

    public void addItems(List<SegmentedControlItem> items) {
        for (SegmentedControlItem item : items) {
            final int position = mItems.size();
            mItems.add(item);
            TextView text = new TextView(getContext());
            text.setText(item.getName());
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(12), dp(6), dp(12), dp(6));
            text.setOnClickListener(v -> {
                setSelectedItem(position);
                if (mListener != null) mListener.onItemClick(mItems.get(position), position);
            });
            addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setSelectedItem(mSelected < 0 ? 0 : mSelected);
    }

    public void setSelectedItem(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = (TextView) getChildAt(i);
            boolean selected = i == position;
            text.setSelected(selected);
            text.setTextColor(selected ? Color.WHITE : COLOR);
            text.setBackgroundColor(selected ? COLOR : Color.TRANSPARENT);
        }
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        mListener = listener;
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
