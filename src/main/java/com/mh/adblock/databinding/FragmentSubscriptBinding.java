/*
 * Binds the fragment_subscript layout to its Button and RecyclerView. inflate makes the tree, adds
 * it to parent only if attachToParent is true, and passes it to bind. bind resolves btn_refresh
 * and then recyclerview by ID. If either is absent, it stops there and throws NullPointerException
 * with that ID's resource name; otherwise it casts the root to LinearLayout and returns the
 * holder.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

/**
 * Holder for fragment_subscript: the subscription list and the refresh button.
 */
public final class FragmentSubscriptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is never null on a built holder, since the constructor is private and bind passes
     * only views it found.
     */
    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentSubscriptBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_subscript, parent, false);
        if (attachToParent) {
            // This runs only on request, and parent must not be null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_refresh;
            Button btnRefresh = rootView.findViewById(id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            return new FragmentSubscriptBinding((LinearLayout) rootView, btnRefresh, recyclerview);
        }
        // getResourceName gives the package:type/name form of the failing ID, e.g. the name of
        // btn_refresh when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
