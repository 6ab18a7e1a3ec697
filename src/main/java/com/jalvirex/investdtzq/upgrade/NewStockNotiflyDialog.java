/*
 * A non-cancellable dialog announces today's new stock and new bond subscriptions, read from a map
 * whose lists are keyed by `NewStock` and `NewDebt`. The whole view is built in the constructor,
 * so the map must already be filled when the dialog is created. Each non-empty list adds one
 * section, showing its count and its code and name lines, and makes its buy button visible. Each
 * buy button dismisses the dialog and reports "0" for stocks or "1" for bonds to the listener,
 * while the close icon only dismisses.
 */
package com.jalvirex.investdtzq.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.NewStockBean;

import java.util.HashMap;
import java.util.List;

/**
 * 新股申购的通知Dialog
 */
public class NewStockNotiflyDialog extends Dialog {

    private ImageView    mIvClose;
    private TextView     mTvNewSock;
    private TextView     mTvNewDebt;
    private TextView     mTvDebtInfo;
    private Context      mContext;
    /**
     * Map keys for the stock list and the bond list respectively.
     */
    public static final String NewStock = "NewStock";
    public static final String NewDebt  = "NewDebt";

    /**
     * Only read while the constructor builds the view; later changes to the map have no effect on
     * the dialog.
     */
    private HashMap<String, List<NewStockBean>> newStockListHashMap;
    private OnGotoBuyListener onGotoBuyListener;

    /**
     * The map must not be null, since `createView` and `initView` call `get` on it; a missing key
     * is treated as an empty list.
     */
    public NewStockNotiflyDialog(Context context, HashMap<String, List<NewStockBean>> newStockList) {
        super(context, R.style.IOSAlertDialogStyle);
        this.newStockListHashMap = newStockList;
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        createView();
        setListener();
    }

    private void createView() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_stock_notifly, null);
        initView(layout);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // On a 1080x1920 screen this gives 864 px wide and 1267.2 px high, truncated to 1267 when
        // cast below.
        double width = metrics.widthPixels * 0.8; // 宽度设置为屏幕的0.8
        double heght = metrics.heightPixels * 0.66; // 高度设置为屏幕的0.66
        List<NewStockBean> newStockList = newStockListHashMap.get(NewStock);
        List<NewStockBean> newDebtList = newStockListHashMap.get(NewDebt);
        int maxCount = 0;
        if (newStockList != null) {
            maxCount = maxCount + newStockList.size();
        }
        if (newDebtList != null) {
            maxCount = maxCount + newDebtList.size();
        }
        // Absent lists count as zero; with 3 stocks and 2 bonds the total 5 fixes the height at
        // 66% of the screen, while 4 or fewer wrap to the content.
        if (maxCount > 4) {
            setContentView(layout, new ViewGroup.LayoutParams((int) width, (int)heght));
        } else {
            setContentView(layout, new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void initView(View layout) {
        LinearLayout llAddView = (LinearLayout)layout.findViewById(R.id.ll_addView);
        mTvNewSock = (TextView)layout.findViewById(R.id.tv_new_sock);
        mTvNewDebt = (TextView)layout.findViewById(R.id.tv_new_debt);
        mTvDebtInfo = (TextView)layout.findViewById(R.id.tv_debt_info);
        mIvClose = (ImageView)layout.findViewById(R.id.iv_close);

        List<NewStockBean> stockList = newStockListHashMap.get(NewStock);
        List<NewStockBean> bebtList = newStockListHashMap.get(NewDebt);
        // A section is added only for a non-empty list; otherwise its buy button keeps the
        // visibility set in the layout.
        if (stockList != null && stockList.size() > 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_stock_dialog, null);
            TextView tvNewStock = (TextView)view.findViewById(R.id.tv_new_stock);
            TextView tvNewStockCode = (TextView)view.findViewById(R.id.tv_stock_code);

            // Each entry is "code\r\r\rname", and entries are separated by newlines with none
            // after the last one.
            String listNewStockStr = "";
            for (int i = 0; i< stockList.size(); i++){
                NewStockBean newStockBean = stockList.get(i);
                if (i == stockList.size() - 1){
                    listNewStockStr = listNewStockStr + newStockBean.getSubscribe_code() + "\r\r\r" + newStockBean.getStock_name();
                } else {
                    listNewStockStr = listNewStockStr + newStockBean.getSubscribe_code() + "\r\r\r" + newStockBean.getStock_name() + "\n";
                }
            }
            SpannableString sp = new SpannableString("今日发行新股" + stockList.size() + "支");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.home_new_stock_color));
            // The span runs from index 6 (after the six-character prefix) to just before "支"; for
            // 3 stocks the text "今日发行新股3支" has length 8, so only "3" at index 6 is coloured, and a
            // two-digit count colours both digits.
            sp.setSpan(colorSpan, 6, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNewStock.setText(sp);
            tvNewStockCode.setText(listNewStockStr);
            llAddView.addView(view);
            mTvNewSock.setVisibility(View.VISIBLE);
        }
        // Same construction as the stock section, plus a risk notice shown only when bonds are
        // listed.
        if (bebtList != null && bebtList.size() > 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_stock_dialog, null);
            TextView tvNewStock = (TextView)view.findViewById(R.id.tv_new_stock);
            TextView tvNewStockCode = (TextView)view.findViewById(R.id.tv_stock_code);

            String listNewStockStr = "";
            for (int i = 0; i< bebtList.size(); i++){
                NewStockBean newStockBean = bebtList.get(i);
                if (i == bebtList.size() - 1){
                    listNewStockStr = listNewStockStr + newStockBean.getSubscribe_code() + "\r\r\r" + newStockBean.getStock_name();
                } else {
                    listNewStockStr = listNewStockStr + newStockBean.getSubscribe_code() + "\r\r\r" + newStockBean.getStock_name() + "\n";
                }
            }
            SpannableString sp = new SpannableString("今日发行新债" + bebtList.size() + "支");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.home_new_stock_color));
            sp.setSpan(colorSpan, 6, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNewStock.setText(sp);
            tvNewStockCode.setText(listNewStockStr);
            llAddView.addView(view);
            mTvNewDebt.setVisibility(View.VISIBLE);
            mTvDebtInfo.setText("风险提示：新债首日上市可能存在破发风险");
        }
        // When bonds are listed but there are no stocks, the bond button gets the buy-button
        // background drawable.
        if ((stockList == null || stockList.size() == 0) && (bebtList != null && bebtList.size() > 0)) {
            mTvNewDebt.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_new_stock_notifly_gotobuy));
        }
    }

    private void setListener(){
        // The dialog is dismissed before the callback, and "0" identifies the stock choice.
        mTvNewSock.setOnClickListener(v -> {
            dismiss();
            if (onGotoBuyListener != null){
                onGotoBuyListener.onClickNewStock("0");
            }
        });

        // "1" identifies the bond choice.
        mTvNewDebt.setOnClickListener(v -> {
            dismiss();
            if (onGotoBuyListener != null){
                onGotoBuyListener.onClickNewStock("1");
            }
        });

        mIvClose.setOnClickListener(v -> dismiss());
    }

    /**
     * May be called after construction, because the click lambdas read the field only when
     * clicked.
     */
    public void setOnClicklistener(OnGotoBuyListener onClickListener){
        this.onGotoBuyListener = onClickListener;
    }

    public interface OnGotoBuyListener{
        void onClickNewStock(String newStock);
    }
}
