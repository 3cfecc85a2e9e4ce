/*
 * Holds typed references to the views of the item_pay layout: a divider view, a RadioButton and
 * five TextViews, plus the LinearLayout root held twice, once as the root and once as
 * llProductWrapper. Inflation runs through bind, which checks each required child by id in a fixed
 * order and throws NullPointerException naming the first id not found, so every public field is
 * non-null once an instance exists.
 */
package com.mh.adblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.adblock.R;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupDescDivider;

  /**
   * Same object as rootView; bind sets it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout llProductWrapper;

  @NonNull
  public final RadioButton rbProductItem;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductFeatures;

  @NonNull
  public final TextView tvProductName;

  private ItemPayBinding(@NonNull LinearLayout rootView, @NonNull View groupDescDivider,
      @NonNull LinearLayout llProductWrapper, @NonNull RadioButton rbProductItem,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductFeatures,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.groupDescDivider = groupDescDivider;
    this.llProductWrapper = llProductWrapper;
    this.rbProductItem = rbProductItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFeatures = tvProductFeatures;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and never attaches there; attaching happens only
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in a fixed order, so if both tv_old_price and tv_product_name were missing the
    // error would name tv_old_price, since it is checked first.
    missingId: {
      id = R.id.group_desc_divider;
      View groupDescDivider = rootView.findViewById(id);
      if (groupDescDivider == null) {
        break missingId;
      }

      // The wrapper is the root itself, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout llProductWrapper = (LinearLayout) rootView;

      id = R.id.rb_product_item;
      RadioButton rbProductItem = rootView.findViewById(id);
      if (rbProductItem == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_features;
      TextView tvProductFeatures = rootView.findViewById(id);
      if (tvProductFeatures == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemPayBinding((LinearLayout) rootView, groupDescDivider, llProductWrapper,
          rbProductItem, tvCurrentPrice, tvOldPrice, tvProductDesc, tvProductFeatures,
          tvProductName);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
