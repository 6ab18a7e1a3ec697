/*
 * Binds a dialog's list of plate rows. Each row shows the plate name, its leading stock's name,
 * and two signed percentage changes coloured by their sign. The constructor and setData keep the
 * raw rows in mDatas and build a matching list of OptionalBean entries in mTempData, using the
 * same order. A tap uses that list to open one of two screens, chosen by the current DataSource
 * source type, and then cancels the owning dialog.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class StockPlateDialogContainer extends RecyclerListAdapter.RecyclerGeneralContainer {

    private Context mContext;
    /**
     * Rows as handed in; bindView and getCount read from here.
     */
    private List<StockFieldBean> mDatas;
    /**
     * Index-aligned copy of mDatas holding only type, market, code and name. The click handler
     * reads from it, so position n here must match row n of mDatas.
     */
    private List<BasicStockBean> mTempData = new ArrayList<>();
    /**
     * Cancelled after any click; may be null, in which case nothing is cancelled.
     */
    private SelfAdaptionDialog mDialog;


    public StockPlateDialogContainer(Context context, SelfAdaptionDialog dialog, List<StockFieldBean> data) {
        mContext = context;
        mDialog = dialog;
        mDatas = data;
        // For a null or empty list the loop is skipped and mTempData stays empty.
        if (data != null && data.size() > 0) {
            mTempData.clear();
            for (StockFieldBean fieldBean : data) {
                OptionalBean bean = new OptionalBean();
                bean.setType(fieldBean.getType());
                bean.setMarket(fieldBean.getMarket());
                bean.setCode(fieldBean.getStockCode());
                bean.setName(fieldBean.getStockName());
                mTempData.add(bean);
            }
        }
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        mDatas = data;
        // mTempData is cleared and rebuilt only for a non-empty list, so its order again follows
        // the new rows.
        if (data != null && data.size() > 0) {
            mTempData.clear();
            for (StockFieldBean fieldBean : mDatas) {
                OptionalBean bean = new OptionalBean();
                bean.setType(fieldBean.getType());
                bean.setMarket(fieldBean.getMarket());
                bean.setCode(fieldBean.getStockCode());
                bean.setName(fieldBean.getStockName());
                mTempData.add(bean);
            }
        }

    }

    public void setDialog(SelfAdaptionDialog dialog) {
        mDialog = dialog;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, int position) {

        // A position past the end of mDatas returns without touching the row's views.
        if (mDatas.size() <= position) {
            return;
        }
        // The cast holds because newHolder only creates StockPlateRecycleHolder instances.
        StockPlateRecycleHolder plateRecycleHolder = (StockPlateRecycleHolder) holder;
        StockFieldBean fieldBean = mDatas.get(position);
        //板块名称
        plateRecycleHolder.plateName.setText(fieldBean.getStockName() + "");
        //领涨股
        plateRecycleHolder.plateFirstName.setText(fieldBean.getTopStockName() + "");

        //板块涨跌
        double ratio = fieldBean.getChangePer();
        // The ratio is a fraction, so it is scaled by 100 before formatting. For example, 0.0123
        // becomes 1.23 and then "+1.23%". A ratio of exactly 0 also gets "+" because the test is
        // >= 0. Negative values get no prefix here.
        String ratioStr = (ratio >= 0 ? "+" : "") + NumberUtils.format(100 * ratio, 2, true) + "%";
        plateRecycleHolder.plateRatio.setText(ratioStr);
        // Up colour for positive ratios and down colour for negative ones. Zero takes
        // sPricelowColorInt.
        if (ratio > 0) {
            plateRecycleHolder.plateRatio.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        } else if (ratio < 0) {
            plateRecycleHolder.plateRatio.setTextColor(QuotationConfigUtils.sPriceDownColorInt);

        } else {
            plateRecycleHolder.plateRatio.setTextColor(QuotationConfigUtils.sPricelowColorInt);
        }

        //板块领涨
        double first = fieldBean.getTopStockChangePer();
        // Same signing and scaling as the plate ratio, applied to the leading stock's change.
        String firstStr = (first >= 0 ? "+" : "") + NumberUtils.format(100 * first, 2, true) + "%";
        plateRecycleHolder.plateFirstRatio.setText(firstStr);
        if (first > 0) {
            plateRecycleHolder.plateFirstRatio.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        } else if (first < 0) {
            plateRecycleHolder.plateFirstRatio.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
        } else {
            plateRecycleHolder.plateFirstRatio.setTextColor(QuotationConfigUtils.sPricelowColorInt);
        }
    }

    @Override
    public int getCount() {
        // A null mDatas counts as no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, so the list can attach it itself.
        return new StockPlateRecycleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stock_plate_layout, parent, false));
    }

    @Override
    public void onItemClickListener(View itemView, int position) {
        // Only source types 2 and 1 start a screen. Any other value just cancels the dialog.
        int whichSource = DataSource.getInstance().getSourceType();
        if (whichSource == 2) {
            // Reads mTempData at the same position, which relies on it being built in step with
            // mDatas.
            BasicStockBean stockBean = mTempData.get(position);
            Intent intent = new Intent(mContext, OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("isShowTitle", false);
            intent.putExtra("serviceType", 9007);

            // The plate is passed as market and code joined into one string, with no separator.
            intent.putExtra("plate_code", stockBean.getMarket() + stockBean.getCode());
            // NEW_TASK lets the activity start even when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        } else if (whichSource == 1) {
            Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
            // The clicked index and the whole list are passed, so the detail screen opens on the
            // tapped entry within the list.
            intent.putExtra("StockListIndex", position);
            // mTempData is always created as an ArrayList, so this cast succeeds.
            intent.putParcelableArrayListExtra("StockList", (ArrayList) mTempData);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        // Cancels the dialog after starting the new screen, whichever source type was handled.
        if (mDialog != null) {
            mDialog.cancel();
        }

    }

    /**
     * Caches the four TextViews of one row so bindView does not look them up again on each bind.
     */
    private final static class StockPlateRecycleHolder extends RecyclerListAdapter.RecyclerGeneralHolder {

        TextView plateName, plateFirstName, plateRatio, plateFirstRatio;

        StockPlateRecycleHolder(View itemView) {
            super(itemView);
            plateName = (TextView) itemView.findViewById(R.id.item_stock_plate_plate_name_tv);
            plateFirstName = (TextView) itemView.findViewById(R.id.item_stock_plate_first_stockName_tv);
            plateRatio = (TextView) itemView.findViewById(R.id.item_stock_plate_plate_raion_tv);
            plateFirstRatio = (TextView) itemView.findViewById(R.id.item_stock_plate_first_stockRatio_tv);
        }
    }
}
