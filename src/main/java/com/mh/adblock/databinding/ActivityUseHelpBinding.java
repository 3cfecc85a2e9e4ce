/*
 * Binds the activity_use_help layout to its TabLayout and ViewPager. inflate creates the tree and
 * forwards the root to bind. bind looks up tablayout and then viewpager by ID and returns a holder
 * only if both exist. Otherwise it throws NullPointerException with the missing ID's resource
 * name.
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

/**
 * Holder for activity_use_help: the tab strip and its pager.
 */
public final class ActivityUseHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is set from bind only after its lookup returns a view, so it is never null here.
     */
    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityUseHelpBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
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
    public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so inflate returns the layout root; when
        // requested, it is added to parent on the next lines.
        View root = inflater.inflate(R.layout.activity_use_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUseHelpBinding bind(@NonNull View rootView) {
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

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityUseHelpBinding((LinearLayout) rootView, tablayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
