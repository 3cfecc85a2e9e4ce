/*
 * Binds activity_main, the largest layout here, and resolves seventeen child views into typed
 * public fields: a floating action button, layout containers, a card, image views and text views.
 * Both inflate overloads end in bind. bind checks the IDs one by one in declaration order. It
 * either builds the binding from all of them or throws naming the first that was not found. The
 * constructor is private, so bind is the only way to create a binding, and callers can use every
 * field without null checks.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mh.adblock.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton action;

    /**
     * Typed as LinearLayout, while card_hosts is a CardView. bind casts each lookup result on
     * assignment, so a view of a different type under card_filter fails with ClassCastException
     * inside bind.
     */
    @NonNull
    public final LinearLayout cardFilter;

    @NonNull
    public final CardView cardHosts;

    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final AppCompatImageView ivFilter;

    @NonNull
    public final AppCompatImageView ivIntercept;

    @NonNull
    public final AppCompatImageView ivMine;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llIntercept;

    @NonNull
    public final RelativeLayout rlAbout;

    @NonNull
    public final RelativeLayout rlHelp;

    @NonNull
    public final RelativeLayout rlHosts;

    @NonNull
    public final RelativeLayout rlPermission;

    @NonNull
    public final TextView tvAppName;

    /**
     * Typed as AppCompatTextView rather than TextView, which is the widget type bind expects under
     * this ID.
     */
    @NonNull
    public final AppCompatTextView tvFilterAmount;

    @NonNull
    public final AppCompatTextView tvInterceptAmount;

    @NonNull
    public final TextView tvStartStatus;

    /**
     * Parameter order must match the argument order in bind. Several neighbouring parameters share
     * a type, so a swap would still compile. For example, rlAbout and rlHelp are both
     * RelativeLayout.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton action, @NonNull LinearLayout cardFilter,
            @NonNull CardView cardHosts, @NonNull AppCompatImageView ivCopy,
            @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivIntercept,
            @NonNull AppCompatImageView ivMine, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llIntercept, @NonNull RelativeLayout rlAbout,
            @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlHosts,
            @NonNull RelativeLayout rlPermission, @NonNull TextView tvAppName,
            @NonNull AppCompatTextView tvFilterAmount, @NonNull AppCompatTextView tvInterceptAmount,
            @NonNull TextView tvStartStatus) {
        this.rootView = rootView;
        this.action = action;
        this.cardFilter = cardFilter;
        this.cardHosts = cardHosts;
        this.ivCopy = ivCopy;
        this.ivFilter = ivFilter;
        this.ivIntercept = ivIntercept;
        this.ivMine = ivMine;
        this.llFilter = llFilter;
        this.llIntercept = llIntercept;
        this.rlAbout = rlAbout;
        this.rlHelp = rlHelp;
        this.rlHosts = rlHosts;
        this.rlPermission = rlPermission;
        this.tvAppName = tvAppName;
        this.tvFilterAmount = tvFilterAmount;
        this.tvInterceptAmount = tvInterceptAmount;
        this.tvStartStatus = tvStartStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching happens below, and it throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        missingId: {
            // Lookup order decides which ID gets reported when several are absent. If both action
            // and tv_start_status are missing, the message names action.
            id = R.id.action;
            FloatingActionButton action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.card_filter;
            LinearLayout cardFilter = rootView.findViewById(id);
            if (cardFilter == null) {
                break missingId;
            }

            id = R.id.card_hosts;
            CardView cardHosts = rootView.findViewById(id);
            if (cardHosts == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            AppCompatImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            AppCompatImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_intercept;
            AppCompatImageView ivIntercept = rootView.findViewById(id);
            if (ivIntercept == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            AppCompatImageView ivMine = rootView.findViewById(id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_intercept;
            LinearLayout llIntercept = rootView.findViewById(id);
            if (llIntercept == null) {
                break missingId;
            }

            id = R.id.rl_about;
            RelativeLayout rlAbout = rootView.findViewById(id);
            if (rlAbout == null) {
                break missingId;
            }

            id = R.id.rl_help;
            RelativeLayout rlHelp = rootView.findViewById(id);
            if (rlHelp == null) {
                break missingId;
            }

            id = R.id.rl_hosts;
            RelativeLayout rlHosts = rootView.findViewById(id);
            if (rlHosts == null) {
                break missingId;
            }

            id = R.id.rl_permission;
            RelativeLayout rlPermission = rootView.findViewById(id);
            if (rlPermission == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_filter_amount;
            // findViewById is generic, so its result is cast to AppCompatTextView on assignment. A
            // plain TextView under this ID would throw ClassCastException instead of taking the
            // missingId path.
            AppCompatTextView tvFilterAmount = rootView.findViewById(id);
            if (tvFilterAmount == null) {
                break missingId;
            }

            id = R.id.tv_intercept_amount;
            AppCompatTextView tvInterceptAmount = rootView.findViewById(id);
            if (tvInterceptAmount == null) {
                break missingId;
            }

            id = R.id.tv_start_status;
            TextView tvStartStatus = rootView.findViewById(id);
            if (tvStartStatus == null) {
                break missingId;
            }

            // The root is cast only after all seventeen lookups succeed. A root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new ActivityMainBinding((RelativeLayout) rootView, action, cardFilter, cardHosts,
                    ivCopy, ivFilter, ivIntercept, ivMine, llFilter, llIntercept, rlAbout, rlHelp,
                    rlHosts, rlPermission, tvAppName, tvFilterAmount, tvInterceptAmount,
                    tvStartStatus);
        }
        // Reached only through a break. id holds the first failing ID in lookup order, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
