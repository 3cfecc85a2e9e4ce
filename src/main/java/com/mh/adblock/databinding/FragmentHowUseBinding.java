/*
 * Wraps the root of fragment_how_use as a ScrollView; no child view is looked up by ID. inflate
 * creates the tree, attaches it to parent on request and passes it to bind.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

/**
 * Holder for fragment_how_use; no child views are bound by ID, so only the root is kept.
 */
public final class FragmentHowUseBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private FragmentHowUseBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHowUseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHowUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_how_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHowUseBinding bind(@NonNull View rootView) {
        // A cast alone would accept null, so this check is the only guard against building a
        // holder around a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ScrollView throws ClassCastException here.
        return new FragmentHowUseBinding((ScrollView) rootView);
    }
}
