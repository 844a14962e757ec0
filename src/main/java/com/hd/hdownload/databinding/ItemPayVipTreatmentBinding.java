/*
 * Binds the item_pay_vip_treatment layout, rooted at a SquareLayout, to its icon ImageView and
 * name TextView. PayVipTreatmentAdapter inflates it once per row and fills these two fields. bind
 * looks up the icon first, then the name, and throws NullPointerException with the missing view's
 * resource name if either is absent.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.SquareLayout;
import com.hd.hdownload.R;

/**
 * 会员权益列表
 */
public final class ItemPayVipTreatmentBinding implements ViewBinding {

    /**
     * Typed as SquareLayout because bind casts the given root to that class.
     */
    @NonNull
    private final SquareLayout rootView;

    @NonNull
    public final ImageView imageTreatmentIcon;

    @NonNull
    public final TextView textVipTreatmentName;

    private ItemPayVipTreatmentBinding(@NonNull SquareLayout rootView, @NonNull ImageView imageTreatmentIcon,
            @NonNull TextView textVipTreatmentName) {
        this.rootView = rootView;
        this.imageTreatmentIcon = imageTreatmentIcon;
        this.textVipTreatmentName = textVipTreatmentName;
    }

    @Override
    @NonNull
    public SquareLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayVipTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the overload the adapter uses: no parent, and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayVipTreatmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_pay_vip_treatment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayVipTreatmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Only two lookups are made. If both views are missing, the icon is checked first, so id
        // remains R.id.imageTreatmentIcon and the message names the icon.
        missingId:
        {
            id = R.id.imageTreatmentIcon;
            ImageView imageTreatmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageTreatmentIcon == null) {
                break missingId;
            }

            id = R.id.textVipTreatmentName;
            TextView textVipTreatmentName = ViewBindings.findChildViewById(rootView, id);
            if (textVipTreatmentName == null) {
                break missingId;
            }

            // Reached only when both views exist. It throws ClassCastException if the root is not
            // a SquareLayout.
            return new ItemPayVipTreatmentBinding((SquareLayout) rootView, imageTreatmentIcon,
                    textVipTreatmentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
