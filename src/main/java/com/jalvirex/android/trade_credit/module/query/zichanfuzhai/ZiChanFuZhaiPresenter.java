/*
 * Fetches the account figures, turns the first record of the response into three lists of label
 * and value rows, and hands back the list for the view's checked tab on request. query starts the
 * request. On success it rebuilds the lists and calls onGetResult, which in turn calls
 * getCurrentResult; on failure it passes the error text to queryError. Callbacks are dropped when
 * no view is attached, and the lists are kept between calls so tab changes need no new request.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.ArrayList;
import java.util.List;

public class ZiChanFuZhaiPresenter extends TBPresenter<ZiChanFuZhaiContract.IView> implements ZiChanFuZhaiContract.IPresenter {

    /**
     * Each list is null until the first response with at least one record, then replaced whole by
     * splitResult on every later one.
     */
    private List<ZiChanFuZhaiItemBean> mZiChanResult;
    private List<ZiChanFuZhaiItemBean> mFuZhaiResult;
    private List<ZiChanFuZhaiItemBean> mEDuResult;

    @Override
    public void query() {
        // A new repository is made for each query; only the cached lists carry over between
        // queries.
        QueryRepository repository = new QueryRepository();
        repository.queryZiCangFuZhai("").subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().queryError(e.getError_info());
                }
            }

            @Override
            public void onNext(List<ZiCangFuZhaiBean> list) {
                if (isViewAttached()) {
                    // Only the first element is used. A null or empty list keeps the previous
                    // lists, but the view is still told, so its loading ends.
                    if (list != null && list.size() >= 1) {
                        splitResult(list.get(0));
                    }
                    getView().onGetResult();
                }
            }
        });
    }

    /**
     * Asks getView for the checked tab, so a view must be attached; the fragment calls this from
     * onGetResult while attached.
     */
    @Override
    public List<ZiChanFuZhaiItemBean> getCurrentResult() {
        List<ZiChanFuZhaiItemBean> result = null;
        int currentTab = getView().getCurrentTab();
        switch (currentTab) {
            case ZiChanFuZhaiContract.TYPE_ZI_CHAN:
                result = mZiChanResult;
                break;
            case ZiChanFuZhaiContract.TYPE_FU_ZHAI:
                result = mFuZhaiResult;
                break;
            case ZiChanFuZhaiContract.TYPE_E_DU:
                result = mEDuResult;
                break;
            // An unknown tab code gives null, as does any tab before the first successful
            // response.
            default:
                break;
        }

        return result;
    }

    /**
     * Builds new lists rather than clearing the old ones, so a list already handed to the view is
     * not changed under it.
     */
    private void splitResult(ZiCangFuZhaiBean bean) {
        //资产
        mZiChanResult = new ArrayList<>();
        mZiChanResult.add(new ZiChanFuZhaiItemBean("信用账户总资产", bean.getAssure_asset()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("信用账户净资产", bean.getNet_asset()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("维持担保比例", bean.getPer_assurescale_value()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("证券市值", bean.getMarket_value()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可用保证金", bean.getEnable_bail_balance()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("资金余额", bean.getCurrent_balance()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可用资金", bean.getEnable_balance()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可取资金", bean.getFetch_balance()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("可转出担保资产", bean.getEnable_out_asset()));
        mZiChanResult.add(new ZiChanFuZhaiItemBean("融券卖出剩余资金", bean.getSlo_sell_balance()));
        //负债
        mFuZhaiResult = new ArrayList<>();
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("信用账户总负债", bean.getTotal_debit()));
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资负债", bean.getFin_debit()));
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融券负债", bean.getSlo_debit()));
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资当前市值", bean.getFin_market_value()));
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资利息", bean.getFin_compact_interest()));
        // With counter type 1 the liability list drops two rows and has 8 instead of 10; the asset
        // list always has 10 rows and the quota list 5.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() != 1) {
            mFuZhaiResult.add(new ZiChanFuZhaiItemBean("应付融券市值", bean.getSlo_market_value()));
        }
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融券息费", bean.getSlo_compact_interest()));
        // The three rate rows show -- when the field is null or empty, since TextUtils.isEmpty
        // covers both; other values are shown as received.
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融资利率", android.text.TextUtils.isEmpty(bean.getFin_rate()) ? "--" : bean.getFin_rate()));
        mFuZhaiResult.add(new ZiChanFuZhaiItemBean("融券利率", android.text.TextUtils.isEmpty(bean.getSlo_rate()) ? "--" : bean.getSlo_rate()));
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() != 1) {
            mFuZhaiResult.add(new ZiChanFuZhaiItemBean("罚息利率", android.text.TextUtils.isEmpty(bean.getPunishintr_rate()) ? "--" : bean.getPunishintr_rate()));
        }
        //额度
        mEDuResult = new ArrayList<>();
        mEDuResult.add(new ZiChanFuZhaiItemBean("总授信额度", bean.getTotal_max_quota()));
        mEDuResult.add(new ZiChanFuZhaiItemBean("总可用额度", bean.getTotal_enable_quota()));
        mEDuResult.add(new ZiChanFuZhaiItemBean("总冻结额度", bean.getTotal_used_quota()));
        mEDuResult.add(new ZiChanFuZhaiItemBean("融资冻结额度", bean.getFin_used_quota()));
        mEDuResult.add(new ZiChanFuZhaiItemBean("融券冻结额度", bean.getSlo_used_quota()));
    }
}
