/*
 * Binds the activity_login layout and exposes a checkbox, phone and password fields and four text
 * views as typed fields. The inflate overloads lead to bind, which resolves each ID in turn. On
 * the first null lookup, bind throws an exception naming that ID through the resource table.
 * container is never looked up: it is the root view itself.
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

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbProtocol;

    /**
     * Refers to the same object that getRoot() returns, because bind assigns the cast root view to
     * both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvProtocolEnd;

    @NonNull
    public final TextView tvRegister;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
            @NonNull LinearLayout container, @NonNull EditText etPassword,
            @NonNull EditText etPhone, @NonNull TextView tvLogin, @NonNull TextView tvProtocol,
            @NonNull TextView tvProtocolEnd, @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.cbProtocol = cbProtocol;
        this.container = container;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.tvLogin = tvLogin;
        this.tvProtocol = tvProtocol;
        this.tvProtocolEnd = tvProtocolEnd;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached, and the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            id = R.id.cb_protocol;
            CheckBox cbProtocol = rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            // The root is reused here instead of calling findViewById. Because of this cast, a
            // root that is not a LinearLayout fails with ClassCastException before the password
            // lookup runs, even if later IDs are also absent.
            LinearLayout container = (LinearLayout) rootView;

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

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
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

            return new ActivityLoginBinding((LinearLayout) rootView, cbProtocol, container,
                    etPassword, etPhone, tvLogin, tvProtocol, tvProtocolEnd, tvRegister);
        }
        // For example, if et_phone is absent but cb_protocol and et_password are present, id holds
        // R.id.et_phone here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
