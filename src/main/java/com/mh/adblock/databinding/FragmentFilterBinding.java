/*
 * Binds the fragment_filter layout to its Button and RecyclerView. The inflate overloads create
 * the tree, add it to parent only if attachToParent is true, and call bind. bind looks up btn_save
 * and then recyclerview and returns a holder only when both are found. The first missing one is
 * reported by resource name in a NullPointerException.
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
 * Holder for fragment_filter: the rule list and the save button.
 */
public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is final and non-null, since bind passes only views it found.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so inflate returns it and not parent.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; a layout with a different root type throws.
            return new FragmentFilterBinding((LinearLayout) rootView, btnSave, recyclerview);
        }
        // If btn_save is found but recyclerview is not, id equals R.id.recyclerview and that name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
