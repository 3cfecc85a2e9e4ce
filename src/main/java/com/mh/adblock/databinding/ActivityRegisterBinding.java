/*
 * Binds the activity_register layout to a CheckBox, two EditTexts and four TextViews. The inflate
 * overloads produce the view tree, attach it to parent only on request and then call bind. bind
 * checks seven IDs one after another and returns a holder only if every one is present. A missing
 * ID ends the checks at that point and is reported by resource name in a NullPointerException. A
 * layout that drops or renames one of these views therefore fails at bind time instead of at first
 * use.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

/**
 * Holder for activity_register: phone and password fields, the protocol checkbox and texts, and
 * the register and back-to-login actions.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * getRoot returns this root; it is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is non-null for the life of the holder, since bind never passes a view it did not
     * find.
     */
    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvProtocolEnd;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvRegisterPrompt;

    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
            @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull TextView tvProtocol,
            @NonNull TextView tvProtocolEnd, @NonNull TextView tvRegister,
            @NonNull TextView tvRegisterPrompt) {
        this.rootView = rootView;
        this.cbProtocol = cbProtocol;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.tvProtocol = tvProtocol;
        this.tvProtocolEnd = tvProtocolEnd;
        this.tvRegister = tvRegister;
        this.tvRegisterPrompt = tvRegisterPrompt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent and does no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that root is the layout itself; attaching is
        // a separate step below.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            // The checks run in a fixed order starting with cb_protocol; when several views are
            // absent, only the earliest one is named.
            id = R.id.cb_protocol;
            CheckBox cbProtocol = rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_protocol_end;
            TextView tvProtocolEnd = rootView.findViewById(id);
            if (tvProtocolEnd == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_register_prompt;
            TextView tvRegisterPrompt = rootView.findViewById(id);
            if (tvRegisterPrompt == null) {
                break missingId;
            }

            // This is reached only when all seven lookups succeed.
            return new ActivityRegisterBinding((LinearLayout) rootView, cbProtocol, etPassword,
                    etPhone, tvProtocol, tvProtocolEnd, tvRegister, tvRegisterPrompt);
        }
        // For example, if et_phone is absent, id still equals R.id.et_phone here and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
