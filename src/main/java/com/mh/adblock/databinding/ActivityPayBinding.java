/*
 * Binds the activity_pay layout to typed references for ten views: an EditText, two FrameLayouts,
 * two ImageViews, a RecyclerView, a NestedScrollView, a TextView and two LinearLayouts. inflate
 * creates the tree without attaching it, optionally adds it to parent and passes it to bind. bind
 * looks the ten IDs up in a fixed order and stops at the first one that returns null, throwing a
 * NullPointerException with that resource name. Only when all ten are found does it cast the root
 * to LinearLayout and build the holder.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

/**
 * Holder for activity_pay: the product list, contact phone, the two pay types and the pay action.
 */
public final class ActivityPayBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, typed as LinearLayout to match the
     * cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and set only from a successful lookup in bind, so callers
     * can use them without null checks.
     */
    @NonNull
    public final EditText etContactPhone;

    @NonNull
    public final FrameLayout flAlipay;

    @NonNull
    public final FrameLayout flWxPay;

    @NonNull
    public final ImageView ivAlipayCheckbox;

    @NonNull
    public final ImageView ivWxPayCheckbox;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final LinearLayout vbtnAliPay;

    @NonNull
    public final LinearLayout vbtnWxPay;

    private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etContactPhone,
            @NonNull FrameLayout flAlipay, @NonNull FrameLayout flWxPay,
            @NonNull ImageView ivAlipayCheckbox, @NonNull ImageView ivWxPayCheckbox,
            @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvPay, @NonNull LinearLayout vbtnAliPay,
            @NonNull LinearLayout vbtnWxPay) {
        this.rootView = rootView;
        this.etContactPhone = etContactPhone;
        this.flAlipay = flAlipay;
        this.flWxPay = flWxPay;
        this.ivAlipayCheckbox = ivAlipayCheckbox;
        this.ivWxPayCheckbox = ivWxPayCheckbox;
        this.recyclerview = recyclerview;
        this.scrollView = scrollView;
        this.tvPay = tvPay;
        this.vbtnAliPay = vbtnAliPay;
        this.vbtnWxPay = vbtnWxPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflate has nothing to build LayoutParams from, so the root's layout_
        // attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and parent must not be null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            // The lookups run in this order; if several views are missing, only the first one in
            // this order is reported.
            id = R.id.et_contact_phone;
            EditText etContactPhone = rootView.findViewById(id);
            if (etContactPhone == null) {
                break missingId;
            }

            id = R.id.fl_alipay;
            FrameLayout flAlipay = rootView.findViewById(id);
            if (flAlipay == null) {
                break missingId;
            }

            id = R.id.fl_wx_pay;
            FrameLayout flWxPay = rootView.findViewById(id);
            if (flWxPay == null) {
                break missingId;
            }

            id = R.id.iv_alipay_checkbox;
            ImageView ivAlipayCheckbox = rootView.findViewById(id);
            if (ivAlipayCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_wx_pay_checkbox;
            ImageView ivWxPayCheckbox = rootView.findViewById(id);
            if (ivWxPayCheckbox == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // findViewById searches the whole subtree under rootView, so these views may be nested
            // at any depth.
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.vbtn_ali_pay;
            LinearLayout vbtnAliPay = rootView.findViewById(id);
            if (vbtnAliPay == null) {
                break missingId;
            }

            id = R.id.vbtn_wx_pay;
            LinearLayout vbtnWxPay = rootView.findViewById(id);
            if (vbtnWxPay == null) {
                break missingId;
            }

            // This is reached only after all ten lookups succeed; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityPayBinding((LinearLayout) rootView, etContactPhone, flAlipay,
                    flWxPay, ivAlipayCheckbox, ivWxPayCheckbox, recyclerview, scrollView, tvPay,
                    vbtnAliPay, vbtnWxPay);
        }
        // getResourceName turns the failing ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
