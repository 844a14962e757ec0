/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner), not served on Maven Central for AndroidX
   (only a support-library build is): a RelativeLayout holding an androidx ViewPager with one
   ImageView per model, filled by the Adapter, a row of points for the current page (the
   banner_pointDrawable attribute, else plain dots) and the tip of the page when tips are given.
   With banner_pointAutoPlayAble it turns the pages every banner_pointAutoPlayInterval ms. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    private final TextView mTipView;
    private final int mPointDrawableRes;
    private final boolean mAutoPlay;
    private final int mAutoPlayInterval;
    private final List<ImageView> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override public void run() {
            // Going past the last page sets page 0, so the pager scrolls back across every page;
            // the library's pager, when auto-play is on, instead pages on through an endless
            // count, so the turn from last to first looks like any other.
            if (mViews.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these three attributes are read here; the other BGABanner attributes the library
        // reads, such as those styling the point row and the tip text, have no effect in this
        // stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGABanner);
        mPointDrawableRes = a.getResourceId(R.styleable.BGABanner_banner_pointDrawable, 0);
        mAutoPlay = a.getBoolean(R.styleable.BGABanner_banner_pointAutoPlayAble, false);
        mAutoPlayInterval = a.getInt(R.styleable.BGABanner_banner_pointAutoPlayInterval, 3000);
        a.recycle();

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setGravity(Gravity.CENTER);
        int pad = dp(8);
        mPointLayout.setPadding(pad, pad, pad, pad);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mPointLayout, pointParams);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setPadding(pad, pad, pad, pad);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        tipParams.addRule(ALIGN_PARENT_LEFT);
        addView(mTipView, tipParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        mAdapter = adapter;
    }

    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mViews.clear();
        mPointLayout.removeAllViews();
        for (int i = 0; i < mModels.size(); i++) {
            mViews.add(new ImageView(getContext()));
            ImageView point = new ImageView(getContext());
            point.setImageDrawable(pointDrawable());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(3), 0, dp(3), 0);
            mPointLayout.addView(point, lp);
        }
        mPointLayout.setVisibility(mModels.size() > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return mViews.size();
            }

            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull @Override @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = mViews.get(position);
                // Items are filled on each instantiation, so a page that is scrolled out and back
                // gets fillBannerItem again for the same reused ImageView.
                if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, view, mModels.get(position), position);
                container.addView(view);
                return view;
            }

            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showPage(0);
        restartAutoPlay();
    }

    private void showPage(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            View point = mPointLayout.getChildAt(i);
            point.setEnabled(i == position);
            point.setSelected(i == position);
        }
        boolean hasTip = mTips != null && position < mTips.size();
        mTipView.setText(hasTip ? mTips.get(position) : null);
        mTipView.setVisibility(hasTip ? VISIBLE : GONE);
    }

    private Drawable pointDrawable() {
        if (mPointDrawableRes != 0) return getContext().getDrawable(mPointDrawableRes);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_enabled}, dot(Color.WHITE));
        states.addState(new int[]{}, dot(0x80FFFFFF));
        return states;
    }

    private GradientDrawable dot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(dp(6), dp(6));
        return dot;
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && isAttachedToWindow()) postDelayed(mAutoPlayTask, mAutoPlayInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
