/*
 * Wraps the activity_add_filter layout so that its tab strip and view pager can be used as typed
 * fields without repeated lookups. Both inflate overloads end in bind, and callers can also pass
 * an already inflated view straight to bind. bind looks up each child by ID in a fixed order. It
 * returns a binding holding all of them, or throws with the name of the first ID it could not
 * find.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mh.adblock.R;

public final class ActivityAddFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityAddFilterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and the caller must add getRoot()
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters, and the
        // view is added separately below. If attachToParent is true and parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFilterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityAddFilterBinding((LinearLayout) rootView, tablayout, viewpager);
        }
        // id still holds the last ID assigned before the break. So if the tablayout lookup
        // returned null, the message names the tablayout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
