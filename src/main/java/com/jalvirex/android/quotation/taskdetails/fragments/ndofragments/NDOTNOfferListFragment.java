/*
 * Hosts the option contract lists for one underlying: it reads the stock list and selected index
 * from its arguments, puts a placeholder entry at index 0, and hands the selected bean and the
 * full list to two child fragments, showing the T-type one first. The presenter created in
 * initObject fetches the underlying's quote and calls back into showData. Clicks registered
 * through the presenter open the details, filter or search screens, go back, or swap the two
 * children. Filter choices return through a w013 widget message and are kept for the next time the
 * filter screen opens, while the N-type child reports through FilterStateChangeInterface whether
 * the filter icon shows.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.event.NDOFilterEvent;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class NDOTNOfferListFragment extends BaseTkHqFragment implements NDONTypeOfferTaskContract.NTTypeOfferView
        , BackPressInterface, FilterStateChangeInterface {

    private NDONTypeOfferTaskContract.NTTypeOfferPresenter presenter;
    private ArrayList<BasicStockBean> basicStockBeans;
    private String mJumpBeanName, mJumpBeanCode, mJumpBeanMarket;
    /**
     * selectIndex indexes basicStockBeans including the placeholder at 0; the three temp types are
     * the filter values sent to the filter screen and replaced by w013 messages, starting at 1, 7
     * and 11.
     */
    private int mJumpBeanType, selectIndex = -1, tacticsTempType = 1,
            leverTempType = 7, tempDoingType = 11;
    private NDOTTypeOfferListFragment mTTypeFragment;
    private NDONTypeOfferListFragment mNTypeFragment;
    private TextView titleTv, nameTv, priceTv, upDownTv, ratioTv;
    private RadioButton mTTypeRb, mNTypeRb;
    private ImageView mBackImg, mFilterImg, mSearchImg;
    private View selectRl;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_ndo_nt_type_offer_list_layout;
    }

    @Override
    public void setPresenter(NDONTypeOfferTaskContract.NTTypeOfferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initObject() {
        Bundle bundle = getArguments();
        // Creating the presenter also calls setPresenter on this view, and the presenter must
        // exist before setListeners and initData use it.
        presenter = new NDOTNOfferListPresenter(this);
        if (bundle != null) {
            // With no StockListIndex the default -1 becomes 0 after the shift below and lands on
            // the placeholder; a caller index of 2, for example, becomes 3.
            this.selectIndex = bundle.getInt("StockListIndex", -1);
            this.basicStockBeans = bundle.getParcelableArrayList("StockList");

            if (basicStockBeans == null) {
                basicStockBeans = new ArrayList<>();
                // Without a stock list the placeholder itself is the selection.
                selectIndex = 0;
            } else {
                // shift past the "all" entry inserted at position 0
                selectIndex++;
            }

            // The placeholder goes to index 0 in both branches, so a passed stock's index into this
            // list is one higher than the caller's.
            OptionalBean bean = new OptionalBean();
            bean.setName("全部标的");
            basicStockBeans.add(0, bean);

            // Jump fields are filled only when at least one real stock is present; with just the
            // placeholder they stay null and the type stays 0, and if the placeholder is the
            // selection only its name is set.
            if (basicStockBeans.size() > 1) {
                BasicStockBean jumpBean = basicStockBeans.get(selectIndex);

                this.mJumpBeanName = jumpBean.getName();
                this.mJumpBeanCode = jumpBean.getCode();
                this.mJumpBeanMarket = jumpBean.getMarket();
                this.mJumpBeanType = jumpBean.getType();
            }
        } else {
            basicStockBeans = new ArrayList<>();
            OptionalBean bean = new OptionalBean();
            bean.setName("全部标的");
            basicStockBeans.add(0, bean);
            selectIndex = 0;
        }

        // Both children get the same selected bean and the same list instance; only the N-type
        // child is wired to report filter icon state back to this fragment.
        mTTypeFragment = NDOTTypeOfferListFragment.newInstance(basicStockBeans.get(selectIndex), basicStockBeans);
        mNTypeFragment = NDONTypeOfferListFragment.newInstance(basicStockBeans.get(selectIndex), basicStockBeans);
        mNTypeFragment.setFilterStateChangeInterface(this);
    }

    @Override
    protected void findViews() {
        this.mBackImg = (ImageView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_back);
        this.selectRl = findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_selectRl);
        this.titleTv = (TextView) findViewById(R.id.fragment_ndo_t_type_offer_list_layout_title);
        this.mFilterImg = (ImageView) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_filter);
        this.mSearchImg = (ImageView) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_search_img);
        this.nameTv = (TextView) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_name);
        this.priceTv = (TextView) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_now);
        this.upDownTv = (TextView) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_up);
        this.ratioTv = (TextView) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_up_percent);
        this.mTTypeRb = (RadioButton) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_TRB);
        this.mNTypeRb = (RadioButton) findViewById(R.id.fragment_ndo_nt_type_offer_list_layout_NRB);
    }

    @Override
    protected void setListeners() {
        // Every control uses code 1, so the presenter's onClick routes them all by view id.
        presenter.registerListener(1, this.selectRl);
        presenter.registerListener(1, this.mTTypeRb);
        presenter.registerListener(1, this.mNTypeRb);
        presenter.registerListener(1, this.mFilterImg);
        presenter.registerListener(1, this.mSearchImg);
        presenter.registerListener(1, this.mBackImg);
    }

    @Override
    protected void initData() {
        presenter.loadData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // The title uses the jump name; the name view below is set only when a code is also
        // present, so a placeholder selection leaves it unchanged.
        this.titleTv.setText(mJumpBeanName + "期权合约");

        if (!VerifyUtils.isEmptyStr(this.mJumpBeanName) && !VerifyUtils.isEmptyStr(this.mJumpBeanCode)) {
            this.nameTv.setText(mJumpBeanName);
        }

        // Only the T-type child is attached at start; the N-type child is added the first time
        // showNFragment runs.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mTTypeFragment != null) {
            if (!mTTypeFragment.isAdded()) {
                transaction.add(R.id.fragment_ndo_nt_type_offer_list_layout_frame, mTTypeFragment);
            }
            transaction.show(mTTypeFragment).commit();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showData(StockFieldBean fieldBean) {
        // Quotes without a stock code are ignored, so an empty result leaves the previous values
        // on screen.
        if (!VerifyUtils.isEmptyStr(fieldBean.getStockCode())) {
            // changePer is a fraction scaled to percent, e.g. 0.0123 becomes 1.23 before
            // formatting to two places; the plus sign and up color are used only above zero, the
            // down color below zero and the neutral color at exactly zero.
            double ratio = fieldBean.getChangePer() * 100;
            priceTv.setText(NumberUtils.format(fieldBean.getCurPri(), fieldBean.getType()));
            upDownTv.setText(NumberUtils.format(fieldBean.getChange(), fieldBean.getType()));
            if (ratio > 0) {
                ratioTv.setText("+" + NumberUtils.format(ratio, 2, true) + "%");
                priceTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                upDownTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                ratioTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            } else if (ratio < 0) {
                ratioTv.setText(NumberUtils.format(ratio, 2, true) + "%");
                priceTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                upDownTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                ratioTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                ratioTv.setText(NumberUtils.format(ratio, 2, true) + "%");
                priceTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                upDownTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                ratioTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        presenter.onResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        presenter.onStop();
    }

    @Override
    public String getJumpName() {
        return this.mJumpBeanName;
    }

    @Override
    public String getJumpCode() {
        return this.mJumpBeanCode;
    }

    @Override
    public String getJumpMarket() {
        return this.mJumpBeanMarket;
    }

    @Override
    public int getJumpType() {
        return this.mJumpBeanType;
    }

    @Override
    public void openStockUnderlying() {
        // The details screen gets a one-item list at index 0 built from the jump fields, so it
        // sees only this underlying.
        Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
        ArrayList<OptionalBean> os = new ArrayList<>();
        OptionalBean bean = new OptionalBean();
        bean.setCode(this.mJumpBeanCode);
        bean.setMarket(this.mJumpBeanMarket);
        bean.setType(this.mJumpBeanType);
        bean.setName(this.mJumpBeanName);
        os.add(bean);
        intent.putExtra("StockListIndex", 0);
        intent.putParcelableArrayListExtra("StockList", os);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void openChooseFragment() {
        // The current selection and filter values go out here and come back through a w013 message
        // handled in onWidgetMsgHandler; etfCheckIndex counts the placeholder, so the first real
        // stock is 1.
        Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
        intent.putExtra("isShowTitle", false);
        intent.putExtra("title", "期权筛选");
        intent.putExtra("etfCheckIndex", selectIndex);
        intent.putExtra("tacticsTempType", tacticsTempType);
        intent.putExtra("leverTempType", leverTempType);
        intent.putExtra("tempDoingType", tempDoingType);
        intent.putExtra("stockBeans", basicStockBeans);
        intent.putExtra("fragmentPath", NDONTypeOfferChooseFragment.class.getName());
        getContext().startActivity(intent);
    }

    @Override
    public void openSearchFragment() {
        // Search receives the same list, placeholder included.
        Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
        intent.putExtra("isShowTitle", true);
        intent.putExtra("isNeedRefresh", false);
        intent.putExtra("title", "期权搜索");
        intent.putExtra("fragmentPath", NDOSearchFragment.class.getName());
        intent.putExtra("stockBeans", basicStockBeans);
        getContext().startActivity(intent);
    }

    @Override
    public void showTFragment() {
        // The T-type child is added on first use and then shown with the N-type child hidden; in
        // this mode search is offered and the filter icon is hidden.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mTTypeFragment != null) {
            if (!mTTypeFragment.isAdded()) {
                transaction.add(R.id.fragment_ndo_nt_type_offer_list_layout_frame, mTTypeFragment);
            }
            transaction.hide(mNTypeFragment).show(mTTypeFragment).commit();
            mFilterImg.setVisibility(View.GONE);
            mSearchImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mNTypeFragment != null) {
            if (!mNTypeFragment.isAdded()) {
                transaction.add(R.id.fragment_ndo_nt_type_offer_list_layout_frame, mNTypeFragment);
            }
            // In N-type mode the filter icon follows the child's own filter state and search is
            // hidden.
            transaction.hide(mTTypeFragment).show(mNTypeFragment).commit();
            mFilterImg.setVisibility(mNTypeFragment.getFilterShowState() ? View.VISIBLE : View.GONE);
            mSearchImg.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showFilterIcon(boolean isShow) {
        // mFilterImg is assigned only in findViews, so a state report that arrives before then is
        // dropped.
        if (mFilterImg != null) {
            mFilterImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onWidgetMsgHandler(WidgetMessage widgetMessage) {
        super.onWidgetMsgHandler(widgetMessage);
        switch (widgetMessage.getMsgNo()) {
            case "w013":
                Object object = widgetMessage.getObject();

                // Only w013 messages carrying an NDOFilterEvent update the stored selection and
                // filter values; the child fragments and the quote are not reloaded here.
                if (object != null && object instanceof NDOFilterEvent) {
                    NDOFilterEvent filterEvent = (NDOFilterEvent) object;
                    selectIndex = filterEvent.getCheckIndex();
                    tacticsTempType = filterEvent.getTactics();
                    leverTempType = filterEvent.getLever();
                    tempDoingType = filterEvent.getDoing();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns true for every back press and does nothing else.
        return true;
    }
}
