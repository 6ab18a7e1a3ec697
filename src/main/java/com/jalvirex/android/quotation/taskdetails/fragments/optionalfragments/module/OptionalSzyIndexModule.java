/*
 * Fetches quotes for a set of index codes through the SZY quote callback handler and converts each
 * returned QuoteItem into an OptionalBean. Each bean gets a code, name, market, type, suspension
 * state, financing flag and price fields. getIndexListData sends the request, keeps only the first
 * reply, moves to the computation scheduler and maps the QuoteResponse items through
 * transactionSZData. The class is a lazily created singleton, and unlike the SD index module it
 * reports that a refresh is always due.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.support.annotation.NonNull;

import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class OptionalSzyIndexModule extends BaseModuleImpl implements OptionalIndexModule {

    private static volatile OptionalSzyIndexModule optionalSzyIndexModule;

    private OptionalSzyIndexModule(){

    }

    public static OptionalSzyIndexModule getInstance(){
        if (optionalSzyIndexModule == null) {
            synchronized (OptionalSzyIndexModule.class) {
                if (optionalSzyIndexModule == null) {
                    optionalSzyIndexModule = new OptionalSzyIndexModule();
                }
            }
        }
        return optionalSzyIndexModule;
    }

    @Override
    public Flowable<List<OptionalBean>> getIndexListData(String[] indexStocks) {
        // A null or empty code array completes without emitting, so no request is sent.
        if (ObjectUtil.isEmpty(indexStocks)){
            return Flowable.empty();
        }
        return getSZListOptional(indexStocks)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(r -> {
                    // Copies quoteItems into a new list before converting it, so the conversion
                    // works on its own list.
                    ArrayList<QuoteItem> beans = new ArrayList<>(((QuoteResponse) r).quoteItems);
                    return transactionSZData(beans);
                });
    }
    private Flowable getSZListOptional(@NonNull String[] codeMarkets) {
        // The Object[] cast spreads the codes as separate varargs instead of passing the whole
        // array as one argument.
        return new SzyCallBackEnqueueHandler(2008, (Object[])codeMarkets).firstElement().toFlowable();
    }


    private ArrayList<OptionalBean> transactionSZData(ArrayList<QuoteItem> mArrayList) {
        ArrayList<OptionalBean> optionalBeen = new ArrayList<>();
        for (QuoteItem item : mArrayList) {
            String market;
            String id;
            String subType;
            OptionalBean mBean = new OptionalBean();
            id = item.id;
            if (!StringUtils.isEmpty(id)){//代码
                // Keeps the part before the first dot; for example, an id of "000001.sz" gives
                // "000001", and an id with no dot is kept whole.
                mBean.setCode(id.split("\\.")[0]);
            }
            mBean.setName(item.name);
            market = item.market;
            // The market is translated for every item first; the hk branch below then overwrites
            // it with "HK".
            mBean.setMarket(SzyTransUtil.transSZMarket(market));

            // For bj, transBjType sets the type directly on the bean from item.st and
            // item.subtype, so no setType call follows.
            if ("bj".equals(market)) {
                SzyTransUtil.transBjType(mBean, item.st, item.subtype);
            } else if ("hk".equals(market)) {
                mBean.setMarket("HK");
                mBean.setType(SzyTransUtil.transHkStockType(item.subtype));
            } else {
                subType = item.subtype;
                mBean.setType(SzyTransUtil.transSZStockType(market, subType));
            }

            // The financing state becomes "1" when either flag is "1"; otherwise it is left at the
            // bean's default.
            if ("1".equals(item.bu) || "1".equals(item.su)) {
                mBean.setFinancingState("1");
            }

            mBean.setIsSuspend(String.valueOf(SzyTransUtil.transSuspend(item.status)));

            String mDouble = item.lastPrice;
            mBean.setNow(NumberUtils.parseFloat(mDouble));

            mDouble = item.change;
            // An empty string gives 0. Any other text goes to Float.parseFloat, which throws
            // NumberFormatException on non-numeric input.
            mBean.setChangeValue(SzyTransUtil.isEmptyAsString(mDouble) ? 0 : Float.parseFloat(mDouble));

            String mSign = item.upDownFlag;
            mDouble = item.changeRate;
            // The rate is divided by 100 and then multiplied by the sign factor from upDownFlag;
            // for example, "2.5" with a factor of -1 gives -0.025.
            mBean.setChangeRatio(NumberUtils.parseFloat(mDouble)/100 * NumberUtils.determineSZSign(mSign));

            mDouble = item.totalValue;
            mBean.setTotalValue(NumberUtils.parseFloat(mDouble));

            mDouble = item.preClosePrice;
            mBean.setLastClosePrice(SzyTransUtil.isEmptyAsString(mDouble) ? 0 : Float.parseFloat(mDouble));

            mDouble = item.openPrice;
            mBean.setOpen(NumberUtils.parseFloat(mDouble));

            optionalBeen.add(mBean);
        }
        return optionalBeen;
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long mCurrentTime) {
        // Always reports that a refresh is due, whatever the time passed in.
        return true;
    }
}
