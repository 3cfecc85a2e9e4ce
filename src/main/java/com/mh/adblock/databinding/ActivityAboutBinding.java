/*
 * Binds the activity_about layout to typed references for its two TextViews. Both inflate
 * overloads inflate the layout, optionally add it to parent and hand the root to bind. bind looks
 * each view up by ID and builds the holder only when all are found. Otherwise it throws
 * NullPointerException naming the first missing resource.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

/**
 * Holder for activity_about: the version and the app name line.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is assigned only from a non-null lookup in bind, so it is never null on a built
     * holder.
     */
    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final TextView tvVersion;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrompt,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvPrompt = tvPrompt;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to inflate as false, so inflate returns the layout root itself
        // rather than parent; attaching happens in the separate addView step.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // This step needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.tv_prompt;
            TextView tvPrompt = rootView.findViewById(id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ActivityAboutBinding((LinearLayout) rootView, tvPrompt, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
