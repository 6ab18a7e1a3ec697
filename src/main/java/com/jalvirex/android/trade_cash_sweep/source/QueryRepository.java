/*
 * Process-wide facade that forwards every call, with the same arguments, to one TKQueryRepository.
 * Callers reach it only through getInstance because the constructor is private. The instance lives
 * in a nested holder class, so it is created when getInstance first loads that class. Java class
 * initialization then ensures a single instance even when the first calls are concurrent.
 */
package com.jalvirex.android.trade_cash_sweep.source;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;

import java.util.List;

public class QueryRepository implements NotionalPoolingSource
{
    /**
     * Created together with the singleton, so the network API proxy inside TKQueryRepository is
     * built only once.
     */
    private final NotionalPoolingSource mRepository = new TKQueryRepository();

    private QueryRepository() {

    }

    /**
     * The first call triggers the Holder class initialization; later calls return the same object.
     */
    public static QueryRepository getInstance() {
        return QueryRepository.Holder.INSTANCE;
    }

    @Override
    public void queryRevocationList(final String type, final TKValueCallback<List<AccountBean>> valueCallback) {
        // Passes the callback through untouched, so null handling and threading are those of
        // TKQueryRepository.
        mRepository.queryRevocationList(type, valueCallback);
    }

    /**
     * 一键归集
     */
    @Override
    public void SubmitOneKeyCollection(final String money_type, final TKValueCallback<List<SubmitOneKeyCollectionBean>> valueCallback) {
        mRepository.SubmitOneKeyCollection(money_type, valueCallback);
    }

    /**
     * 提交从一个账户转账到另一个账户：
     * @param outAccount  转出资金账户
     * @param inAccount   转入资金账户
     * @param moneytype   货币代码
     * @param tranamt     转账金额
     * @param valueCallback  结果回调
     */
    @Override
    public void SubmitTransfer(final String outAccount, final String inAccount, final String moneytype, final String tranamt, final TKValueCallback<List<SubmitOneKeyCollectionBean>> valueCallback) {
        mRepository.SubmitTransfer(outAccount, inAccount, moneytype, tranamt, valueCallback);
    }

    /**
     * 归集流水查询(传入选择日期范围，返回数据)：
     * @param begin_date  查询日期--起始日
     * @param end_date    查询日期--截止日
     * @param valueCallback  结果回调
     */
    @Override
    public void queryHistoryStreamList(final String begin_date, final String end_date, final TKValueCallback<List<FlowingWaterBean>> valueCallback) {
        mRepository.queryHistoryStreamList(begin_date, end_date, valueCallback);
    }

    //单例内部类
    private static class Holder {
        /**
         * Initialized only when Holder is first referenced, and that happens only inside
         * getInstance.
         */
        private static final QueryRepository INSTANCE = new QueryRepository();
    }
}
