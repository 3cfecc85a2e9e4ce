/*
 * Binds the activity_get_permission layout, which has two text views, a button and an included
 * toolbar, and exposes them as typed public fields. The inflate overloads both end in bind. bind
 * checks each ID in turn and throws with the name of the first one it cannot find. The toolbar is
 * found as a plain view and then handed to AppToolbarBinding.bind, so that class resolves the
 * toolbar's own children.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.api.common.databinding.AppToolbarBinding;
import com.mh.adblock.R;

public final class ActivityGetPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView installCert;

    @NonNull
    public final AppCompatButton permission;

    @NonNull
    public final TextView startService;

    /**
     * Holds a nested binding for the included toolbar, not the toolbar view itself.
     */
    @NonNull
    public final AppToolbarBinding top;

    private ActivityGetPermissionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView installCert, @NonNull AppCompatButton permission,
            @NonNull TextView startService, @NonNull AppToolbarBinding top) {
        this.rootView = rootView;
        this.installCert = installCert;
        this.permission = permission;
        this.startService = startService;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, the root is
        // added just after this line, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_get_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetPermissionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.installCert;
            TextView installCert = rootView.findViewById(id);
            if (installCert == null) {
                break missingId;
            }

            id = R.id.permission;
            AppCompatButton permission = rootView.findViewById(id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.startService;
            TextView startService = rootView.findViewById(id);
            if (startService == null) {
                break missingId;
            }

            id = R.id.top;
            // This lookup is typed only as View because the whole included layout goes to the
            // toolbar binding. If AppToolbarBinding.bind fails on its own children, that failure
            // propagates and is not reported through the missingId path.
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }
            AppToolbarBinding binding_top = AppToolbarBinding.bind(top);

            return new ActivityGetPermissionBinding((RelativeLayout) rootView, installCert,
                    permission, startService, binding_top);
        }
        // Reached only after a break. id then holds the first ID that returned null, checked in
        // the order installCert, permission, startService, top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
