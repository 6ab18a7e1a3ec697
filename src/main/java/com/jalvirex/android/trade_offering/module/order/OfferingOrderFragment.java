/*
 * Hosts the batch subscription list, with a head view for exchange limits and a footer, and routes
 * list events to the presenter given at creation. A refresh runs as a chain: queryLimit fills the
 * two limit texts, which triggers queryCalendar, and the calendar result caps each row's amount by
 * the matching limit and picks the default selections. Selection lives in each bean's checked flag
 * and is kept in line with the select-all box. mIgnoreChecked stops programmatic box changes from
 * re-running the select-all handler. Submission, amount edits and permission opening all go back
 * through the presenter.
 */
package com.jalvirex.android.trade_offering.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingLimitBean;
import com.jalvirex.android.trade_offering.module.dialogs.EditSubscribeNumDialog;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量申购界面的MVP模式的View层，通过newInstance传入Presenter创建
 */
public class OfferingOrderFragment extends TradeListFragment<OfferingCalendarBean> implements IOfferingOrderContract.IView, OfferingCalendarAdapter.OnClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //界面列表适配器
    private OfferingCalendarAdapter mAdapter;
    /**
     * Attached in beforeCreateView and detached in onDestroyView, so presenter callbacks reach
     * this fragment only while its view exists.
     */
    private IOfferingOrderContract.IPresenter mPresenter;
    private LinearLayout mLlLimit;
    /**
     * These two texts also serve as the stored limits: setCalendarList later parses their
     * displayed text to cap each row.
     */
    private TextView mTvSHLimit;
    private TextView mTvSZLimit;
    private CheckBox mCbSelectAll;
    private TextView mTvCommit;
    private View mFootView;

    //为true时忽略全选框选中状态变化的回调
    private boolean mIgnoreChecked = false;

    //创建该类的实例，必须传入Presenter
    public static OfferingOrderFragment newInstance(IOfferingOrderContract.IPresenter presenter) {
        // Rejecting null ensures that a fragment built here has a presenter to attach in
        // beforeCreateView.
        if(presenter == null){
            throw new IllegalArgumentException("批量申购页面的Fragment，必须传入Presenter");
        }else{
            OfferingOrderFragment fragment = new OfferingOrderFragment();
            fragment.setPresenter(presenter);
            return fragment;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapter is created in onAttach, before the view is built, because setListeners in
        // onCreateListView calls into it.
        mAdapter = new OfferingCalendarAdapter(activity);
        setListAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        setLayoutManager(layoutManager);
    }

    @Override
    public void setPresenter(IOfferingOrderContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            // Attaching before the layout exists means the presenter's isViewAttached checks
            // already pass when initViews starts the first refresh.
            mPresenter.attachView(this);
        }
    }

    /**
     * 添加列表头部、底部布局并初始化
     */
    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        View headView = inflater.inflate(R.layout.fragment_offering_subscribe, null);
        mFootView = inflater.inflate(R.layout.fragment_offering_order_foot, null);
        addTradeView(headView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addFootView(mFootView, params);
        // Order matters here: the views must be found before setListeners and initViews run,
        // because initViews starts a refresh that writes to mCbSelectAll and the limit texts.
        findViews(view);
        initData();
        setListeners();
        initViews();
    }

    @Override
    protected void findViews(View view) {
        mLlLimit = (LinearLayout) view.findViewById(R.id.ll_subscribe_amount);
        mTvSHLimit = (TextView) view.findViewById(R.id.tv_subscribe_limit_sh);
        mTvSZLimit = (TextView) view.findViewById(R.id.tv_subscribe_limit_sz);

        mCbSelectAll = (CheckBox) view.findViewById(R.id.cb_select_all);
        mTvCommit = (TextView) view.findViewById(R.id.tv_submit_entrust);
    }

    @Override
    public void doRefresh() {
        if (mPresenter != null) {
            mPresenter.queryLimit();
            // If the box was checked, this change fires onCheckedChanged while mIgnoreChecked is
            // false, and that clears every current row's checked flag before the new data arrives.
            mCbSelectAll.setChecked(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        //Adapter的点击回调OfferingCalendarAdapter.OnClickListener
        mAdapter.setOnClickListener(this);
        mCbSelectAll.setOnCheckedChangeListener(this);
        mTvCommit.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        doRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public List<OfferingCalendarBean> getCalendarList() {
        return mAdapter.getDataList();
    }

    @Override
    public void setLimitList(List<OfferingLimitBean> limitList) {
        // A null list leaves the earlier limit texts as they are, but the calendar query below
        // still runs.
        if (limitList != null) {
            OfferingLimitBean szBean = null;
            OfferingLimitBean shBean = null;
            // 遍历limitList取得深圳上海额度
            for (OfferingLimitBean limitBean : limitList) {
                // 深圳
                if ("0".equals(limitBean.getExchange_type()) || "1".equals(limitBean.getExchange_type())) {
                    // If several entries fall in the same exchange group, the last one in the list
                    // wins.
                    szBean = limitBean;
                }
                // 上海
                else if ("2".equals(limitBean.getExchange_type()) || "3".equals(limitBean.getExchange_type())) {
                    shBean = limitBean;
                }
            }
            if (shBean != null) {
                mTvSHLimit.setText(shBean.getEnable_amount());
            } else {
                // A displayed "0" makes getSmall return "0" for that group's rows whenever their
                // own amount parses as a non-negative integer. Those rows are then not
                // auto-checked, and they clear isSelectAll.
                mTvSHLimit.setText("0");
            }
            if (szBean != null) {
                mTvSZLimit.setText(szBean.getEnable_amount());
            } else {
                mTvSZLimit.setText("0");
            }
        }
        // Calling queryCalendar from here orders the two requests, so the calendar is processed
        // only after the limits are on screen.
        if (mPresenter != null) {
            mPresenter.queryCalendar();
        }
    }

    @Override
    public void setCalendarList(List<OfferingCalendarBean> calendarList) {
        if (calendarList != null && calendarList.size() > 0) {
            // isSelectAll starts true and is cleared by any row left unselected by the steps
            // below. Rows whose exchange type is outside 0–3 keep their own flag and do not affect
            // it.
            boolean isSelectAll = true;
            for (OfferingCalendarBean calendarBean : calendarList) {
                // 根据交易所取对应的额度
                if ("0".equals(calendarBean.getExchange_type()) || "1".equals(calendarBean.getExchange_type())) {

                    // Example: the SZ text is "1000" and a row has exchange "0" and high_amount
                    // "1500". getSmall gives "1000", which becomes both the row's high and entrust
                    // amount, and the row is checked.
                    String highAmount = getSmall(mTvSZLimit.getText().toString(), calendarBean.getHigh_amount());
                    calendarBean.setHigh_amount(highAmount);
                    calendarBean.setEntrustAmount(calendarBean.getHigh_amount());

                    // 如果取得额度不为0则默认选中本行
                    if (!"0".equals(highAmount)) {
                        calendarBean.setChecked(true);
                    }
                    else {
                        isSelectAll = false;
                    }
                } else if ("2".equals(calendarBean.getExchange_type()) || "3".equals(calendarBean.getExchange_type())) {
                    String highAmount = getSmall(mTvSHLimit.getText().toString(), calendarBean.getHigh_amount());
                    calendarBean.setHigh_amount(highAmount);
                    calendarBean.setEntrustAmount(calendarBean.getHigh_amount());

                    if (!"0".equals(highAmount)) {
                        calendarBean.setChecked(true);
                    }
                    else {
                        isSelectAll = false;
                    }
                }
                // This runs after the limit step, so rows flagged by cdr_rights or innovate_rights
                // end up unchecked even when they have an amount.
                if ("1".equals(calendarBean.getCdr_rights()) || "1".equals(calendarBean.getInnovate_rights())) {
                    calendarBean.setChecked(false);
                    isSelectAll = false;
                }
            }

            // The guard keeps this programmatic update from reaching onCheckedChanged, which would
            // overwrite the per-row choices just made.
            mIgnoreChecked = true;
            if (isSelectAll) {
                mCbSelectAll.setChecked(true);
            } else {
                mCbSelectAll.setChecked(false);
            }
            mIgnoreChecked = false;

            if (mFootView != null) {
                mFootView.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty list hides the footer, and setDataList below still receives that
            // list.
            if (mFootView != null) {
                mFootView.setVisibility(View.GONE);
            }
        }

        // The adapter receives the same bean objects changed above, so the rows display the capped
        // amounts and the checked flags.
        setDataList(calendarList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    /**
     * Confirming passes the tapped bean to openPermission, whose success path refreshes the whole
     * screen. Cancel does nothing.
     */
    private void showOpenPermissionDialog(final OfferingCalendarBean bean) {
        String msg = "新股申购列表中存托凭证、创新企业股票无交易权限。如需申购,请开通对应交易权限";
        TradeMessageDialog tradeMessageDialog = new TradeMessageDialog(_mActivity);
        tradeMessageDialog.setContentText(msg);
        tradeMessageDialog.setTitleText("温馨提示");
        tradeMessageDialog.setConfirmText("开通权限");
        tradeMessageDialog.setCancelVisibility(true);
        tradeMessageDialog.setTitleVisibility(true);
        tradeMessageDialog.setTitleColor(getColor(R.color.trade_black));
        tradeMessageDialog.setConfirmColor(getColor(R.color.trade_theme_color));

        tradeMessageDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                if (mPresenter != null && mPresenter.isViewAttached()) {
                    mPresenter.openPermission(bean);
                }
            }
        });

        tradeMessageDialog.show();
    }

    @Override
    public void setLimitError(String msg) {
        // A limit failure does not stop the chain: the calendar is still queried and is capped by
        // whatever limit texts are currently shown.
        showError(msg);

        if (mPresenter != null) {
            mPresenter.queryCalendar();
        }
    }

    @Override
    public void setCalendarError(String msg) {
        //显示错误页面
        error();
        //停止刷新
        stopRefreshing();
        showError(msg);
    }

    @Override
    public void setBuySuccess(List<OfferingBuyBean> orderResultList) {
        // A null result is ignored. For a list, the screen refreshes first and then the result
        // page opens. The cast requires the list to be an ArrayList of Parcelable beans.
        if(orderResultList != null){
            doRefresh();
            //跳转委托结果页面
            Intent intent = new Intent(_mActivity, OfferingOrderResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("orderResultList", (ArrayList<? extends Parcelable>) orderResultList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void setBuyError(String msg) {
        showError(msg);
    }

    @Override
    public Context getThisContext() {
        return _mActivity;
    }

    private void showError(String errorMsg) {
        ToastUtils.toast(_mActivity, errorMsg);
    }

    /**
     * 修改申购数量回调
     */
    @Override
    public void onChangeBuyCount(final OfferingCalendarBean bean) {
        // An empty amount from the dialog is ignored. Any other text replaces the row's entrust
        // amount unchanged, and the checked flag and high amount stay as they were.
        new EditSubscribeNumDialog(_mActivity, bean, new EditSubscribeNumDialog.IChangeEntrustAmountListener() {
            @Override
            public void onGetNum(String newEntrustAmount) {
                if (!TextUtils.isEmpty(newEntrustAmount)) {
                    bean.setEntrustAmount(newEntrustAmount);
                    notifyDataSetChanged();
                }
            }
        }).show();
    }

    /**
     * 提交申购按钮点击回调
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks that ClickUtil.isRightClick rejects for this id are dropped before any action.
        if(!ClickUtil.isRightClick(viewId)){
            return;
        }
        if(viewId == R.id.tv_submit_entrust){
            if (mPresenter != null) {
                mPresenter.commitBuy();  //提交申购
            }
        }
    }

    /**
     * 列表条目点击选中和取消回调，
     */
    @Override
    public void onItemClick(OfferingCalendarBean calendarBean) {

        // A checked row is always unchecked. An unchecked row becomes checked only when
        // accounts_list is empty. Otherwise the permission dialog opens and the method returns
        // without touching the box or the list.
        if(calendarBean.isChecked()){
            calendarBean.setChecked(!calendarBean.isChecked());
        }else if(TextUtils.isEmpty(calendarBean.getAccounts_list())){
            //accounts_list有值就说明需要开通权限才能申购
            calendarBean.setChecked(!calendarBean.isChecked());
        }else{  //弹窗，提示开通权限
            showOpenPermissionDialog(calendarBean);
            return;
        }
        // The box is recomputed from all rows, so any one unchecked row keeps it off, including
        // zero-amount rows and permission-flagged rows.
        boolean isSelectAll = true;
        for(OfferingCalendarBean tempCalendarBean : mAdapter.getDataList()){
            if(!tempCalendarBean.isChecked()){
                isSelectAll = false;
                break;
            }
        }
        mIgnoreChecked = true;
        if(isSelectAll){
            mCbSelectAll.setChecked(true);
        }else{
            mCbSelectAll.setChecked(false); //没有全部选中时取消全选框
        }
        mIgnoreChecked = false;
        notifyDataSetChanged(); //刷新列表的选中标识
    }

    /**
     * Returns whichever of the two integer strings is smaller, as given, and returns first when
     * they are equal. If either string fails to parse (null, empty, or a decimal such as "10.5"),
     * it returns "0". Example: ("500", "300") gives "300".
     */
    private static String getSmall(String first, String second) {
        String str = "0";
        try {
            int firstInt = Integer.valueOf(first);
            int secondInt = Integer.valueOf(second);
            if (firstInt > secondInt) {
                str = second;
            }
            else {
                str = first;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return str;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs only for user changes. Checking the box sets every row checked, then unchecks each
        // row with a non-empty accounts_list and shows the dialog once, for the first such row.
        // Unlike setCalendarList, it ignores amounts and the cdr/innovate flags, and the box stays
        // checked.
        if (!mIgnoreChecked) {
            List<OfferingCalendarBean> entrustList = mAdapter.getDataList();
            if (entrustList != null) {
                for (OfferingCalendarBean entrustBean : entrustList) {
                    entrustBean.setChecked(isChecked);
                }

                if (isChecked) {
                    boolean hasShowPermission = false;
                    for (OfferingCalendarBean calendarBean : entrustList) {
                        if (!TextUtils.isEmpty(calendarBean.getAccounts_list())) {
                            calendarBean.setChecked(false);

                            if (!hasShowPermission) {
                                showOpenPermissionDialog(calendarBean);
                                hasShowPermission = true;
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
