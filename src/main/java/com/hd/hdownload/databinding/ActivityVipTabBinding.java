/*
 * Binds the activity_vip_tab layout, whose root is a ConstraintLayout, to fields for its title
 * bar, ViewPager2 and TabLayout. inflate creates the tree and delegates to bind. bind finds the
 * three children by id and throws NullPointerException naming the first one that is absent.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hd.hdownload.R;
import com.hjq.bar.TitleBar;

/**
 * 跳转充值页面的选项卡
 */
public final class ActivityVipTabBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final ViewPager2 mViewPager;

    /**
     * Filled from the view with id tab_layout, so the field name differs from the resource id.
     */
    @NonNull
    public final TabLayout tabLayout;

    private ActivityVipTabBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar mTitleBar,
            @NonNull ViewPager2 mViewPager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.mTitleBar = mTitleBar;
        this.mViewPager = mViewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The manual addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipTabBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The lookup order is mTitleBar, mViewPager, tab_layout. For example, with only the tab
        // layout missing, the first two lookups succeed, and id ends as R.id.tab_layout before the
        // break.
        missingId:
        {
            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The given root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityVipTabBinding((ConstraintLayout) rootView, mTitleBar, mViewPager,
                    tabLayout);
        }
        // getResourceName converts the int id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
