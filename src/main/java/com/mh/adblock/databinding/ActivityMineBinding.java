/*
 * Binds activity_mine and exposes four LinearLayout rows, two image views and three text views as
 * typed fields. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * the IDs in a fixed order and returns a binding only when all nine lookups succeed. Otherwise it
 * throws with the name of the first missing ID. Callers then work only with the public fields and
 * getRoot().
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

public final class ActivityMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout about;

    @NonNull
    public final LinearLayout feedback;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final LinearLayout xieyi;

    @NonNull
    public final LinearLayout yinsi;

    /**
     * Parameter order pairs with bind's argument list. about, feedback, xieyi and yinsi share the
     * LinearLayout type, so swapped arguments would compile and quietly bind the wrong rows.
     */
    private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
            @NonNull LinearLayout feedback, @NonNull AppCompatImageView ivAvatar,
            @NonNull AppCompatImageView ivClose, @NonNull TextView tvLogout,
            @NonNull TextView tvName, @NonNull TextView tvVersion, @NonNull LinearLayout xieyi,
            @NonNull LinearLayout yinsi) {
        this.rootView = rootView;
        this.about = about;
        this.feedback = feedback;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
        this.xieyi = xieyi;
        this.yinsi = yinsi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no layout
        // parameters from a parent until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. The root is added afterwards, which
        // throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            // The lookups start here and run in field order. The first null result stops the
            // block, and the remaining IDs are not checked.
            id = R.id.about;
            LinearLayout about = rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }

            id = R.id.feedback;
            LinearLayout feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.xieyi;
            LinearLayout xieyi = rootView.findViewById(id);
            if (xieyi == null) {
                break missingId;
            }

            id = R.id.yinsi;
            LinearLayout yinsi = rootView.findViewById(id);
            if (yinsi == null) {
                break missingId;
            }

            // Reached only when all nine lookups are non-null. A root of any type other than
            // LinearLayout throws ClassCastException here.
            return new ActivityMineBinding((LinearLayout) rootView, about, feedback, ivAvatar,
                    ivClose, tvLogout, tvName, tvVersion, xieyi, yinsi);
        }
        // For example, if yinsi alone is absent, all eight earlier lookups succeed and id is
        // R.id.yinsi here, so its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
