/*
 * Default implementation of ITradeViewAction and TradeCDRPermission. getView builds a placeholder
 * TextView: full width, 170 dp tall, red centered text on blue. setData only repaints a given
 * view's background red, and the start, stop, destroy, clear and click methods do nothing.
 * showCDRPermissionDialog shows a message dialog with one confirm button, saying the
 * depositary-receipt shareholder account permission is not yet opened.
 */
package com.jalvirex.android.trade_science_creation.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_science_creation.view.ITradeViewAction;
import com.jalvirex.android.trade_science_creation.view.TradeCDRPermission;

public class TradeViewManager implements ITradeViewAction,TradeCDRPermission{

    /**
     * Holds the last view made by getView and is replaced on each call; no other method here reads
     * it.
     */
    private TextView mVIew;

    @Override
    public View getView(Context context) {

        mVIew = new TextView(context);
        mVIew.setText("分时图");
        // ScreenUtil converts 170 dp to pixels, and the int cast drops any fraction.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)ScreenUtil.dpToPx(context, 170.0F));
        mVIew.setLayoutParams(layoutParams);
        mVIew.setTextColor(Color.RED);
        // The single-argument setTextSize takes sp, so this is 18 sp.
        mVIew.setTextSize(18);
        mVIew.setGravity(Gravity.CENTER);
        mVIew.setBackgroundColor(Color.BLUE);
        return mVIew;

    }

    @Override
    public void startView(View view) {

    }

    @Override
    public void stopView(View view) {

    }

    @Override
    public void destroyView(View view) {

    }

    @Override
    public void setData(View view, String stockName, String stockCode, String stockType) {
        // A null view is ignored instead of throwing.
        if(view != null) {
            view.setBackgroundColor(Color.RED);
        }

    }


    @Override
    public void clearData(View view) {
    }

    @Override
    public void setOnClickListener(View view, View.OnClickListener onClickListener) {
    }

    @Override
    public void showCDRPermissionDialog() {
        String content = "您尚未开通存托凭证股东账号权限，如需进行交易，请到业务办理完成对应权限开通";
        // Needs a current activity from JalvirexInitializer. The dialog, its text color and its
        // confirm color all come from that activity.
        TradeMessageDialog dialog = new TradeMessageDialog(JalvirexInitializer.getInstance().getCurActivity());
        dialog.setContentText(content);
        dialog.setContentColor(JalvirexInitializer.getInstance().getCurActivity().getResources().getColor(
                R.color.trade_black
        ));
        dialog.setConfirmText("确定");
        dialog.setConfirmColor(JalvirexInitializer.getInstance().getCurActivity().getResources().getColor(
                R.color.trade_theme_color
        ));

        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }
        });
        dialog.show();
    }
}
