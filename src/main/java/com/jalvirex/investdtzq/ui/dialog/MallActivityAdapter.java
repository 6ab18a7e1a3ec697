/*
 * Binds each MallActivityBean to one item_mall_activity row. The card type decides what
 * tv_card_money shows: type "2" shows a discount as tenths with a "折" suffix, and type "3" shows a
 * deduction amount after "¥". Any other type leaves that view untouched. The name, the description
 * and an icon built from the mall H5 base URL are filled for every type. setDataList refreshes the
 * whole list after each replacement.
 */
package com.jalvirex.investdtzq.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.GlideImageLoader;
import com.jalvirex.investdtzq.beans.MallActivityBean;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class MallActivityAdapter extends BaseRvAdapter<MallActivityBean> {

    public MallActivityAdapter(Context context) {
        super(context, R.layout.item_mall_activity);
    }

    @Override
    protected void convert(ViewHolder holder, MallActivityBean itemData, int position) {

        String type = itemData.getCard_type();
        if ("2".equals(type)) {
            try {
                String discount = itemData.getDiscount();
                // The discount string must parse as an integer number of tenths. For example, "80"
                // gives remainder 0 and shows "8折", while "85" goes to the else branch and shows
                // "8.5折". A non-integer such as "8.5" throws here, and the catch below skips
                // setting the text.
                int remainder = Integer.parseInt(discount) % 10;
                if (remainder == 0) {
                    discount = Integer.parseInt(discount) / 10 + "折";
                } else {
                    // Dividing the parsed value by 10 gives 8.5 for "85". formatDouble1 then keeps
                    // exactly one decimal place.
                    String formatted = formatDouble1(Double.parseDouble(discount) / 10) + "折";
                    discount = formatted;
                }
                SpannableString sp = new SpannableString(discount);
                // The span covers only the last character, the "折" suffix, and sets it to 14,
                // where true makes the unit dip rather than px.
                sp.setSpan(new AbsoluteSizeSpan(14, true), discount.length() - 1, discount.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView discountView = holder.getView(R.id.tv_card_money);
                discountView.setText(sp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(type)) {
            SpannableString sp = new SpannableString("¥" + itemData.getDeduction_money());
            // Here the span covers index 0 to 1, so only the "¥" sign is sized at 14dip.
            sp.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView moneyView = holder.getView(R.id.tv_card_money);
            moneyView.setText(sp);
        }

        holder.setText(R.id.tv_card_name, itemData.getCard_name());
        holder.setText(R.id.tv_card_describe, itemData.getClaim_describe());

        ImageView iocAvatar = holder.getView(R.id.iv_mall_ioc);
        // The icon path is the result of SplitUrlUtil.formatUrlToIp on the mall H5 URL with the
        // card's card_img_s appended directly, with no separator added.
        String icoPath = SplitUrlUtil.formatUrlToIp(AppUrlUtils.getMallH5Url()) + itemData.getCard_img_s();

        GlideImageLoader.getInstance()
                .setImageView(JalvirexInitializer.getInstance().getCurActivity(), iocAvatar, icoPath, R.drawable.home_mall_ioc);
    }

    /**
     * The "##0.0" pattern always gives at least one integer digit and exactly one decimal,
     * rounding half up. For example, 8.25 becomes "8.3" and 0.5 stays "0.5".
     */
    public static String formatDouble1(Double d) {
        // 四舍五入
        DecimalFormat df = new DecimalFormat("##0.0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(d);

    }

    @Override
    public void setDataList(List<MallActivityBean> datas) {
        super.setDataList(datas);
        // notifyDataSetChanged runs after the base class stores the list, so each replacement,
        // including the shrunken list after a claim, causes a full rebind.
        notifyDataSetChanged();
    }
}
