/*
 * Binds the activity_feedback layout to its send Button and its content EditText. inflate builds
 * the view tree and routes it through bind. bind resolves the Button and then the EditText by ID
 * and casts the root to LinearLayout. The first lookup that fails stops the search, and its
 * resource name goes into a NullPointerException.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

/**
 * Holder for activity_feedback: the feedback text field and the send button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is non-null once the holder is constructed, since bind passes only views it
     * found.
     */
    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etContent;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
            @NonNull EditText etContent) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent afterwards, so the value handed to
        // bind is the layout root and not parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_send;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSend, etContent);
        }
        // id still holds the ID of the lookup that failed; e.g. if btn_send is found but
        // et_content is not, the message names et_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
