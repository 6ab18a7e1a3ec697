/*
 * Lets the user pick a date range and ask for a query. The view inflates its layout and shows a
 * week ago and yesterday as default dates. Every click goes to one handler: the two date rows open
 * a date picker for their TextView, and the query button checks that the start date is not after
 * the end date before calling onQuery, or onError otherwise. The dates exist only as text in the
 * two TextViews, which the getters read back. setInitDate and setQueryListener return this so
 * calls can be chained.
 */
package com.jalvirex.android.trade_base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.tool.DatePickerSelect;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_bz.add.ClickUtil;

public class SelectDateView extends LinearLayout implements View.OnClickListener {
    private Context             mContext;
    private TextView            mTvStartDate;
    private TextView            mTvEndDate;
    private TextView            mTvQuery;
    private LinearLayout        mLlChangeStartDate;
    private LinearLayout        mLlChangeEndDate;
    private OnClickQueryListener  mOnClickQueryListener;

    public SelectDateView(Context context) {
        this(context, null);
    }

    public SelectDateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated without a parent, which is why findViews sets the root's layout
        // params itself. findViews must run before initData and setListener, because both use the
        // fields it fills.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_trade_select_date, null);
        findViews(inflate);
        initData();
        setListener();
        addView(inflate);
    }

    private void findViews(View currentView) {
        mTvStartDate = currentView.findViewById(R.id.tv_start_date); //开始日期
        mTvEndDate = currentView.findViewById(R.id.tv_end_date); //结束日期
        mTvQuery = currentView.findViewById(R.id.tv_query); //查询
        mLlChangeStartDate = currentView.findViewById(R.id.ll_select_start_date); //点击改变开始日期
        mLlChangeEndDate = currentView.findViewById(R.id.ll_select_end_date); //点击改变结束日期
        LinearLayout llParent = currentView.findViewById(R.id.ll_select_date_parent);
        // The root is forced to the full screen width and to a fixed height taken from
        // viewTradeSelectDateHeight.
        LayoutParams llpParams = new LayoutParams((int) ScreenUtil.getScreenWidth(mContext),
                (int) mContext.getResources().getDimension(R.dimen.viewTradeSelectDateHeight));
        llParent.setLayoutParams(llpParams);
    }

    private void initData() {
        // These defaults stay until setInitDate replaces them.
        mTvStartDate.setText(TradeTimeTool.getAWeekAgo());
        mTvEndDate.setText(TradeTimeTool.getYesterday());
    }

    private void setListener() {
        mLlChangeStartDate.setOnClickListener(this);
        mLlChangeEndDate.setOnClickListener(this);
        mTvQuery.setOnClickListener(this);
    }

    /**
     * 对外需要初始化时间的 调用此方法，如不调用默认初始时间为 七天前-昨天
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return SelectDateView
     */
    public SelectDateView setInitDate(String startDate, String endDate) {
        // A null or empty argument keeps the date already shown, so either side can be set alone.
        if (!TextUtils.isEmpty(startDate)) {
            mTvStartDate.setText(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            mTvEndDate.setText(endDate);
        }
        return this;
    }

    public String getCurrentStartDate() {
        return mTvStartDate.getText().toString();
    }

    public String getCurrentEndDate() {
        return mTvEndDate.getText().toString();
    }

    public SelectDateView setQueryListener(OnClickQueryListener onClickQueryListener) {
        this.mOnClickQueryListener = onClickQueryListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ClickUtil.isRightClick(id)) {
            if (id == R.id.ll_select_start_date) {
                DatePickerSelect.getInstance().showdateDialog(mTvStartDate, mTvStartDate.getText().toString());
            } else if (id == R.id.ll_select_end_date) {
                DatePickerSelect.getInstance().showdateDialog(mTvEndDate, mTvEndDate.getText().toString());
            } else if (id == R.id.tv_query && null != mOnClickQueryListener) {
                String currentStartDate = getCurrentStartDate();
                String currentEndDate = getCurrentEndDate();
                boolean rightTime = isRightTime(currentStartDate, currentEndDate);
                if (rightTime){
                    mOnClickQueryListener.onQuery();
                }else{
                    mOnClickQueryListener.onError("开始时间不能大于截止时间");
                }

            }
        }
    }

    /**
     * 判断时间是否正确
     *
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return 开始时间是否小于结束时间
     */
    private boolean isRightTime(String beginTime, String endTime) {
        // Both strings go through TradeTimeTool.getTimeRubs and are compared as longs. The check
        // is inclusive, so a start date equal to the end date passes and onQuery runs.
        long begin = TradeTimeTool.getTimeRubs(beginTime);
        long end = TradeTimeTool.getTimeRubs(endTime);
        return begin <= end;
    }

    /**
     * 查询时间回调
     */
    public interface OnClickQueryListener {
        void onQuery();

        void onError(String msg);
    }
}
