/*
 * Renders a list of CheckableBean<ProductVO> entries as item_pay rows for choosing a product. The
 * row whose layout position equals selectPosition, starting at 0, gets the checked background and
 * an enabled radio button, and every other row the plain background and a disabled one;
 * setSelectPosition redraws all rows. Each row shows name, description, old and current price and
 * a feature list, with the description and features hidden when blank.
 */
package com.mh.adblock.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.api.common.net.common.vo.ProductVO;
import com.api.common.util.Linq;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mh.adblock.R;
import com.mh.adblock.bean.CheckableBean;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, BaseViewHolder> {
    private Context context;

    public PayAdapter(List<CheckableBean<ProductVO>> data, Context context) {
        super(R.layout.item_pay, data);
        this.context = context;

        // The field has no initializer, so this assignment gives the starting selection: the first
        // row.
        selectPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckableBean<ProductVO> item) {
        ProductVO data = item.getData();

        if (helper.getLayoutPosition() == selectPosition) {
            helper.setBackgroundResource(R.id.ll_product_wrapper, R.drawable.bg_common_product_item_checked)
                    .setEnabled(R.id.rb_product_item, true);
        } else {
            helper.setBackgroundResource(R.id.ll_product_wrapper, R.drawable.bg_common_product_item)
                    .setEnabled(R.id.rb_product_item, false);
        }

        helper.setText(R.id.tv_product_name, data.getName())
                .setText(R.id.tv_product_desc, data.getDescription())
                .setText(R.id.tv_old_price, data.getOldPrice().toString())
                .setText(R.id.tv_current_price, data.getPrice().toString())
                .setText(R.id.tv_product_features, getProductFeatureStr(data));

        // Runs after setText so visibility follows the text just bound for this row, not text left
        // over from a recycled row.
        visibleOrGone(helper.getView(R.id.tv_product_features));
        visibleOrGone(helper.getView(R.id.tv_product_desc));
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    private int selectPosition;

    /**
     * Rebinds every row, so the old row loses its highlight and the new one gains it in the same
     * pass.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Whitespace-only text counts as empty, so a description of spaces hides the view.
     */
    private void visibleOrGone(TextView textView) {
        if (textView.getText().toString().trim().length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each feature becomes one line: a check mark and its desc, then the amount desc if limited,
     * then the expire length and unit desc if time-limited; a feature with desc A, amount desc B,
     * length 30 and unit desc C gives "✔ A, B，有效期30C", and lines are joined with newlines.
     */
    private String getProductFeatureStr(ProductVO item) {
        String desc = Linq.of(item.getProductFeatures())
                .map(pf -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append("\u2714 " + pf.getFeature().getDesc());
                    if (pf.isLimitAmount()) {
                        sb.append(", " + pf.getAmountDesc());
                    }

                    if (pf.isLimitExpireTime()) {
                        sb.append("，有效期" + pf.getExpireLength() + pf.getExpireUnit().getDesc());
                    }
                    return sb.toString();
                })
                .join("\n");
        return desc;
    }
}
