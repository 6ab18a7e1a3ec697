/*
 * Shows one tab of the reverse-repo list: each row gives the term in days, code, annual rate, the
 * income on a fixed principal, the interest days and the date the money can be used. The "flag"
 * argument chooses the principal ("4" means 1,000 yuan, anything else 100,000 yuan) and is passed
 * to the presenter to fetch the list. Loading happens on resume and on pull-to-refresh; the
 * presenter calls back showData, showNOData or closeNOData, and the list adapter calls getViewBack
 * and createViewHolder for each row. The presenter is told to resume on show and to stop on pause.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.debtreverse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.interfaces.UniversalUseAdapterCallGetBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.bases.BaseHQListAdapter;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.debtreverse.bean.DebtReverseBean;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 逆回购列表子项
 */
public class DebtReverseChildFragment extends BaseTkHqFragment implements DebtReverseChildFragmentTaskContract.DebtReverseChildView<DebtReverseChildFragmentTaskContract.DebtReverseChildFragmentPresenter>,
        UniversalUseAdapterCallGetBack<DebtReverseChildFragment.DebtListHolder, DebtReverseBean> {

    private SmartRefreshLayout mRefreshView; // 刷新控件
    private ListView mListView;
    private DebtReverseChildFragmentTaskContract.DebtReverseChildFragmentPresenter mPresenter;
    private BaseHQListAdapter<DebtListHolder, DebtReverseBean> mAdapter;
    private ArrayList<DebtReverseBean> mDataList;
    private TextView mTipTv; // 无数据时显示
    private ProgressBar mProgressBar;
    private TkAutoTextView mShouYiTitleTv;
    private View mFootView;

    /**
     * Filled in initObject; "3" is used when no argument bundle or key is present.
     */
    private String flag = ""; // 默认 "3"，为 "4" 时收益按1千元计算

    public static DebtReverseChildFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", type);
        DebtReverseChildFragment debtReverseChildFragment = new DebtReverseChildFragment();
        debtReverseChildFragment.setArguments(bundle);
        return debtReverseChildFragment;
    }

    @Override
    public void setPresenter(DebtReverseChildFragmentTaskContract.DebtReverseChildFragmentPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_debt_reverse_list_child;
    }

    @Override
    public void onRefresh() {
        initData();//刷新
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Data is only requested once a presenter exists, created in initObject if none was set.
        if (mPresenter != null) {
            initData(); //加载数据
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mPresenter != null) {
            mPresenter.onHide();
        }
    }

    @Override
    public void initObject() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getString("flag", "3");
        } else {
            flag = "3";
        }

        if (mPresenter == null) {
            mPresenter = new DebtReverseChildPresenter(this);
        }

        mDataList = new ArrayList<>();
        mAdapter = new BaseHQListAdapter<>(getContext(), DebtListHolder.class, R.layout.fragment_debt_reverse_list_item, mDataList);
        mAdapter.setUseAdapterCallGetBack(this);
    }

    @Override
    protected void findViews() {
        mRefreshView = (SmartRefreshLayout) findViewById(R.id.tk_hq_debt_reverse_child_list_refreshView);
        mListView = (ListView) findViewById(R.id.tk_hq_debt_reverse_child_list_lv);
        mTipTv = (TextView) findViewById(R.id.fragment_new_stock_list_tv);
        mShouYiTitleTv = (TkAutoTextView) findViewById(R.id.tk_hq_debt_reverse_child_list_title_shouYi_tv);
        mProgressBar = (ProgressBar) findViewById(R.id.fragment_new_stock_list_progressbar);
        mFootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_debt_child_list_footer, null);

        mListView.addFooterView(mFootView);
    }

    @Override
    protected void setListeners() {
        // Relies on mPresenter, which initObject creates when none was injected; the numbers pick
        // the listener kind inside the presenter.
        mPresenter.registerListener(4, mListView);
        mPresenter.registerListener(8, mRefreshView);
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.getReverseListData(flag);
        }
    }

    @Override
    public void showData(ArrayList<DebtReverseBean> data) {
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
        }

        // A non-null list hides the tip even when it is empty; only null shows "暂无数据".
        if (data != null) {
            closeNOData();

            // Both lists are cleared before the new rows are added, so old rows never stay.
            mDataList.clear();
            mAdapter.getDataList().clear();
            mAdapter.getDataList().addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            showNOData();
        }

    }

    @Override
    public void showNOData() {
        if (mTipTv != null) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            ((View) mTipTv.getParent()).setVisibility(View.VISIBLE);
            // The text is only set when the tip view itself is not GONE; its parent is made
            // visible either way.
            if (mTipTv.getVisibility() != View.GONE) {
                mTipTv.setVisibility(View.VISIBLE);
                mTipTv.setText("暂无数据");
            }
        }
    }

    @Override
    public void closeNOData() {
        if (mTipTv != null) {
            ((View) mTipTv.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }

        if (mShouYiTitleTv != null) {
            // The column title must agree with the formula chosen in getViewBack for the same
            // flag.
            if ("4".equals(flag)) {
                mShouYiTitleTv.setText("1千收益(元)");
            } else {
                mShouYiTitleTv.setText("10万收益(元)");
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getViewBack(DebtListHolder debtListHolder, DebtReverseBean object, int position) {

        String varietyType = "天期";
        // The last three characters of the name are read as the number of days, so a name ending
        // in "007" shows "7天期"; a name shorter than three characters throws.
        debtListHolder.varietyNameTv.setText(NumberUtils.parseInt(object.getName().substring(object.getName().length() - 3, object.getName().length())) + varietyType);
        debtListHolder.mCodeTv.setText(object.getCode());
        debtListHolder.annualBenefitRateTv.setText(NumberUtils.format(object.getAnnualBenefitRate(), 3, true) + "%");
        debtListHolder.shiWanReturnTv.setText("4".equals(flag) ? getPrice1q(object.getAnnualBenefitRate(), object.getInterestCycle()) : getPrice10w(object.getAnnualBenefitRate(), object.getInterestCycle()));
        debtListHolder.interestCycleTv.setText(String.valueOf(object.getInterestCycle() + "天"));
        // Turns the raw value into two display lines, or "--" when it cannot be split.
        debtListHolder.moneyCanUseDayTv.setText(parseMoneyCanUseDay(object.getMoneyCanUseDay()));

    }

    @Override
    public DebtListHolder createViewHolder(Class<DebtListHolder> debtListHolderClass, View view) throws Fragment.InstantiationException, IllegalAccessException {
        DebtListHolder debtListHolder = new DebtListHolder();
        debtListHolder.varietyNameTv = (TkAutoTextView) view.findViewById(R.id.hq_fragment_optional_item_name);
        debtListHolder.mCodeTv = (TextView) view.findViewById(R.id.hq_fragment_optional_item_code);
        debtListHolder.annualBenefitRateTv = (TkAutoTextView) view.findViewById(R.id.tk_hq_debt_reverse_child_list_item_annualBenefitRateTv);
        debtListHolder.shiWanReturnTv = (TkAutoTextView) view.findViewById(R.id.tk_hq_debt_reverse_child_list_item_shiWanReturnTv);
        debtListHolder.interestCycleTv = (TkAutoTextView) view.findViewById(R.id.tk_hq_debt_reverse_child_list_item_interestCycleTv);
        debtListHolder.moneyCanUseDayTv = (TextView) view.findViewById(R.id.tk_hq_debt_reverse_child_list_item_moneyCanUseDayTv);
        return debtListHolder;
    }

    static class DebtListHolder {

        TkAutoTextView varietyNameTv;
        TextView mCodeTv;
        TkAutoTextView annualBenefitRateTv;
        TkAutoTextView shiWanReturnTv;
        TkAutoTextView interestCycleTv;
        TextView moneyCanUseDayTv;

    }

    private String parseMoneyCanUseDay(String nextData) {
        String result = "--";
        try {
            // An eight-character value "abcdefgh" becomes "abcd", a newline, then "ef-gh"; null or
            // fewer than six characters throws and "--" is kept.
            result = nextData.substring(0, 4) + "\n" + nextData.substring(4, 6) + '-' + nextData.substring(6, nextData.length());
        } catch (Throwable throwable) {
            // 格式不符时显示 "--"
        }
        return result;
    }

    /**
     * 获取10万元价格
     */
    private String getPrice10w(float annualBenefitRateTv, int interestCycleTv) {
        String price = "";
        // The rate is a percentage, so 100,000 × rate / 100 × days / 365 reduces to rate × 1000 ×
        // days / 365; for 2.5 and 7 days that is 17500 / 365 ≈ 47.945.
        double benfit = annualBenefitRateTv * 1000f * interestCycleTv / 365f; // 年化收益率为百分比数值，按365天计算，保留三位小数
        try {
            // On a format failure the empty string is returned and the cell shows nothing.
            price = NumberUtils.format(benfit, 3, true);
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return price;
    }

    /**
     * 获取1千元价格
     */
    private String getPrice1q(float annualBenefitRateTv, int interestCycleTv) {
        String price = "";
        // Same formula for a 1,000-yuan principal: 1000 × rate / 100 = rate × 10; for 2.5 and 7
        // days that is 175 / 365 ≈ 0.479.
        double benfit = annualBenefitRateTv * 10f * interestCycleTv / 365f; // 年化收益率为百分比数值，按365天计算，保留三位小数
        try {
            price = NumberUtils.format(benfit, 3, true);
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return price;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so a late showData after destroy skips finishRefresh through its null check.
        mRefreshView = null;
    }
}
