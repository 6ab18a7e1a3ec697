/*
 * Loads the credit account's asset and debt data and splits the first returned record into three
 * labelled row lists: assets; debts with fees and rates; and credit quotas. The lists are kept in
 * fields, so after a successful load the view can switch tabs and call getCurrentResult to fetch
 * another list without re-querying. Results reach the view through onGetResult or queryError, and
 * only while a view is attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.zichanfuzhai;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_res.R;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_credit.module.query.zichanfuzhai.ZiChanFuZhaiItemBean;

import java.util.ArrayList;
import java.util.List;

public class ZiChanFuZhaiPresenter extends TBPresenter<ZiChanFuZhaiContract.IView> implements ZiChanFuZhaiContract
        .IPresenter
{

    /**
     * All three lists are rebuilt together on each successful query and are null until then.
     */
    private List<ZiChanFuZhaiItemBean> mZiChanResult;
    private List<ZiChanFuZhaiItemBean> mFuZhaiResult;
    private List<ZiChanFuZhaiItemBean> mEDuResult;

    @Override
    public void query()
    {
        new QueryRepository().queryZiCangFuZhai("")
                .subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>()
                {
                    @Override
                    public void onFailed(NetResultErrorException e)
                    {
                        // Only the server's error text is passed on, and it is dropped if the view
                        // has detached.
                        if (isViewAttached())
                        {
                            getView().queryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZiCangFuZhaiBean> cyBeanList)
                    {
                        // Only the first record is used. A null or empty list neither updates the
                        // lists nor calls back the view.
                        if (isViewAttached() && cyBeanList != null && cyBeanList.size() >= 1)
                        {
                            ZiCangFuZhaiBean cangFuZhaiBean = cyBeanList.get(0);
                            // The lists are filled before onGetResult, so the view's
                            // getCurrentResult call inside it reads the new data.
                            splitResult(cangFuZhaiBean);
                            getView().onGetResult();
                        }
                    }

                });
    }

    @Override
    public List<ZiChanFuZhaiItemBean> getCurrentResult()
    {
        List<ZiChanFuZhaiItemBean> result = null;
        // Picks the cached list for the view's checked tab; for example, TYPE_E_DU (2) returns the
        // quota list. Any other code leaves the result null.
        int type = getView().getCurrentTab();
        switch (type)
        {
            case ZiChanFuZhaiContract.TYPE_ZI_CHAN:
                result = mZiChanResult;

                break;
            case ZiChanFuZhaiContract.TYPE_FU_ZHAI:
                result = mFuZhaiResult;

                break;
            case ZiChanFuZhaiContract.TYPE_E_DU:
                result = mEDuResult;

                break;
        }
        return result;
    }

    private void splitResult(ZiCangFuZhaiBean bean)
    {
        // Builds ten asset rows, each pairing a fixed label with the matching bean field, in
        // display order.
        mZiChanResult = new ArrayList<ZiChanFuZhaiItemBean>();
        //资产
        //信用账户总资产
        mZiChanResult.add(new ZiChanFuZhaiItemBean("信用账户总资产",bean.getAssure_asset()));
        //信用账户净资产
        mZiChanResult.add(new ZiChanFuZhaiItemBean("信用账户净资产",bean.getNet_asset()));
        //维持担保比例
        mZiChanResult.add(new ZiChanFuZhaiItemBean("维持担保比例",bean.getPer_assurescale_value()));
        //担保证券市值
        mZiChanResult.add(new ZiChanFuZhaiItemBean("担保证券市值",bean.getMarket_value()));
        //可用保证金
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可用保证金",bean.getEnable_bail_balance()));
        //资金余额
        mZiChanResult.add(new ZiChanFuZhaiItemBean("资金余额",bean.getFund_asset()));
        //可用资金
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可用资金",bean.getEnable_balance()));
        //可取资金
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可取资金",bean.getFetch_balance()));
        //可转出担保资产
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可转出担保资产",bean.getEnable_out_asset()));
        //融券卖出资金
        mZiChanResult.add(new ZiChanFuZhaiItemBean("融券卖出资金",bean.getSlo_sell_balance()));

        // Debt rows cover totals, principal, interest and fees, then rates: nine rows, or ten when
        // the penalty rate is included. The rate rows show "--" in place of a null or empty rate.
        mFuZhaiResult = new ArrayList<ZiChanFuZhaiItemBean>();
        //负债
        //信用账户总负债
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("信用账户总负债",bean.getTotal_debit()));
        //融资负债
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资负债",bean.getFin_debit()));
        //融券负债
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融券负债",bean.getSlo_debit()));

        //融资本金
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资本金",bean.getFin_enable_balance()));
        //融资息费
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资息费",bean.getFfee()));
        // This label comes from a string resource rather than a literal, unlike every other label
        // in these lists.
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean(getResString(R.string.tc_fin_compact_fare_text),bean.getFin_compact_fare()));
        //融券息费
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融券息费",bean.getDfee()));

        //融资利率
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资利率",TextUtils.isEmpty(bean.getFin_rate())?"--":bean.getFin_rate()));
        //融券利率
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融券利率",TextUtils.isEmpty(bean.getSlo_rate())?"--":bean.getSlo_rate()));
        //罚息利率
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        // The penalty-rate row is left out when the configured counter type is 1. The quota list
        // that follows always has eight rows.
        if (counterType != 1)
        {
            // Like the other rate rows, a null or empty penalty rate is shown as "--".
            mFuZhaiResult.add(new ZiChanFuZhaiItemBean("罚息利率",TextUtils.isEmpty(bean.getPunishintr_rate())?"--":bean.getPunishintr_rate()));
        }
        //额度
        mEDuResult = new ArrayList<ZiChanFuZhaiItemBean>();
        //总授信额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("总授信额度",bean.getTotal_max_quota()));
        //融资授信额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("融资授信额度",bean.getFin_max_quota()));
        //融券授信额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("融券授信额度",bean.getSlo_max_quota()));

        //总可用额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("总可用额度",bean.getTotal_enable_quota()));
        //融资可用额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("融资可用额度",bean.getFin_enable_quota()));
        //融券可用额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("融券可用额度",bean.getSlo_enable_quota()));
        //融资冻结额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("融资冻结额度",bean.getFin_used_quota()));
        //融券冻结额度
        mEDuResult.add(new ZiChanFuZhaiItemBean("融券冻结额度",bean.getSlo_used_quota()));
    }

}
