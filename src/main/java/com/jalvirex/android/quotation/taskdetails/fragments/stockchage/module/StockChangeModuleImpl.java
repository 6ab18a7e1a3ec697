/*
 * Supplies stock change data and keeps the on/off settings for the change types. getDataList tags
 * the caller's Parameter, maps response columns onto StockChangeBean fields and splits each
 * combined market code. getMySelfStocks joins the stocks stored under OptionalType.HS into one
 * string. The type settings live in DatabaseStorage as one string such as "|1:true|2:false", plus
 * a flag that marks the defaults as written. getSelectChangeType creates the storage and seeds the
 * defaults on first use, while openStockChangType and closeStockChangType rewrite single entries
 * and rely on the storage already existing.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage.module;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.concurrent.HqExecutorUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean.StockChangeBean;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;

public class StockChangeModuleImpl extends BaseModuleImpl implements StockChangeModule
{

    /**
     * Created lazily in getSelectChangeType; the open, close and getAllChangeType paths use it
     * without a null check.
     */
    private DatabaseStorage storage;
    /**
     * Storage key of the flag; an empty or "false" value means the defaults have not been written
     * yet.
     */
    private final String TK_HQ_STOCK_CHANGE_INIT = "tk_hq_stock_change_setting_init";
    /**
     * Storage key of the full setting string, which holds one "|code:true" or "|code:false" entry
     * per type.
     */
    private final String TK_HQ_STOCK_CHANGE_SETTING = "tk_hq_stock_change_setting";

    @Override
    public Flowable<ArrayList<StockChangeBean>> getDataList(Parameter parameter)
    {
        Flowable<ArrayList<StockChangeBean>> flowableDataList;
        // A null parameter gives an error Flowable instead of a thrown exception, so the failure
        // reaches the subscriber's error path.
        if (parameter == null)
        {
            flowableDataList = Flowable.error(new NullPointerException("请求入参为空"));
        } else
        {
            // Keys are StockChangeBean field names and values are positions 0 to 6; changeValue,
            // name and type are inherited fields.
            HashMap<String, Integer> mapper = new HashMap<>(7);
            mapper.put("dataPositionNumber", 0);
            mapper.put("marketCode", 1);
            mapper.put("changeType", 2);
            mapper.put("changeValue", 3);
            mapper.put("changeTime", 4);
            mapper.put("name", 5);
            mapper.put("type", 6);
            // These entries are added to the caller's own Parameter object, which is modified.
            parameter.addParameter("funcno", "20020");
            parameter.addParameter("urlName", "HQ_URL_SOCKET");
            flowableDataList = RequestObservableHelper.requestList(true, CacheType.DISK_W, false, false, parameter, mapper, StockChangeBean.class).
                    toFlowable(BackpressureStrategy.BUFFER).
                    observeOn(SchedulerProvider.getInstance().computation()).
                    flatMap(ts ->{
                        // Each emitted item is cast to a ResponseBean carrying the bean list.
                        ResponseBean<ArrayList<StockChangeBean>> responseBean = (ResponseBean<ArrayList<StockChangeBean>>) ts;
                        ArrayList<StockChangeBean> stockChangeBeans = responseBean.getT();
                        Flowable<ArrayList<StockChangeBean>> result;
                        if (stockChangeBeans == null)
                        {
                            // A missing list becomes an empty one, so subscribers never receive
                            // null.
                            result = Flowable.just(new ArrayList<StockChangeBean>());
                        } else
                        {
                            for (StockChangeBean stockChangeBean : stockChangeBeans)
                            {
                                String marketCode = stockChangeBean.getMarketCode();
                                if (!VerifyUtils.isEmptyStr(marketCode))
                                {
                                    // The first two characters become the market and the rest
                                    // becomes the code, e.g. "AB1234" gives "AB" and "1234". A
                                    // non-empty value shorter than two characters makes substring
                                    // throw.
                                    stockChangeBean.setMarket(marketCode.substring(0, 2));
                                    stockChangeBean.setCode(marketCode.substring(2, marketCode.length()));
                                }
                            }
                            result = Flowable.just(stockChangeBeans);
                        }
                        return result;
                    });
        }
        return flowableDataList;
    }

    @Override
    public boolean isForceRefresh()
    {
        // Never forces a refresh; isRefresh likewise answers false for any refresh time.
        return false;
    }

    @Override
    public boolean isRefresh(long refreshTime)
    {
        return false;
    }

    @Override
    public Flowable<StringBuilder> getMySelfStocks()
    {
        // The database query runs on the io scheduler and the joining runs on computation.
        return OptionalAgent.get().optionalDbQuery(OptionalType.HS).
                subscribeOn(SchedulerProvider.getInstance().io()).
                observeOn(SchedulerProvider.getInstance().computation()).
                flatMap(optionalBeen ->{
                    StringBuilder stringBuilder = new StringBuilder();
                    for (OptionalBean bean : optionalBeen)
                    {
                        // Each stock adds "market:code|" and the last bar is removed below. Two
                        // stocks A/1 and B/2 give "A:1|B:2", and no stocks give an empty builder.
                        stringBuilder.append(bean.getMarket()).append(":").append(bean.getCode()).append("|");
                    }
                    if (stringBuilder.length() > 0)
                    {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    return Flowable.just(stringBuilder);
                });

    }

    /**
     * 获取打开的异动类型
     */
    public String getSelectChangeType()
    {
        if (storage == null)
        {
            storage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        }

        String settingIsInit = storage.loadData(TK_HQ_STOCK_CHANGE_INIT);
        String stockSelected;
        // A missing or "false" flag schedules the default write. It returns the same default set,
        // built here from constants without waiting for that write.
        if (VerifyUtils.isEmptyStr(settingIsInit) || "false".equalsIgnoreCase(settingIsInit))
        {
            initStockChangeSetting();

            // Leaves out YDMP_BUY, JJSZ, YDMP_SELL and JJXD (6, 7, 18, 19), matching the entries
            // stored as false. The result is "1:2:3:4:5:8:9:10:11:12:13:14:15:16:17:20:21:22:23".
            stockSelected = HJFS + ":" + KSFT + ":" + DBMR + ":" + FZTB + ":" + DKDTB + ":" + GKWRX + ":" + XSQK + ":" + XG60 + ":" + DFSZ + ":" + ZSJDZ + ":" + GTTS + ":" + JSXD + ":" + DBMC + ":" + FDTB + ":" + DKZTB + ":" + DKWRX + ":" + XXQK + ":" + XD60 + ":" + DFXD;
        } else
        {
            stockSelected = storage.loadData(TK_HQ_STOCK_CHANGE_SETTING);
            // Splitting "|1:true|2:false|3:true" on the bar gives an empty first item, then
            // "1:true", "2:false" and "3:true". The loop keeps 1 and 3, and the result is "1:3".
            // Each non-empty item needs a ":" or itemArray[1] throws.
            String[] items = stockSelected.split("\\|");
            StringBuilder builder = new StringBuilder();
            for (String item : items)
            {
                if (!VerifyUtils.isEmptyStr(item))
                {
                    String[] itemArray = item.split(":");
                    if ("true".equalsIgnoreCase(itemArray[1]))
                    {
                        builder.append(itemArray[0]).append(":");
                    }
                }
            }
            // Drops the last ":"; when no type is enabled the result is an empty string.
            if (builder.length() > 0)
            {
                builder.deleteCharAt(builder.length() - 1);
            }
            stockSelected = builder.toString();
        }


        return stockSelected;
    }

    public void openStockChangType(String stockChangeType)
    {
        // An empty type leaves storage untouched.
        if (VerifyUtils.isEmptyStr(stockChangeType))
        {
            return;
        }
        String all = getAllChangeType();
        // The leading "|" anchors the match, so type "1" matches "|1:false" but not "|11:false" or
        // "|21:false".
        boolean contains = all.contains("|" + stockChangeType + ":false");
        if (contains)
        {
            all = all.replace("|" + stockChangeType + ":false", "|" + stockChangeType + ":true");
        }

        // The whole string is saved even when nothing changed. Setting the flag makes
        // getSelectChangeType read this string instead of the defaults.
        storage.saveData(TK_HQ_STOCK_CHANGE_SETTING, all);
        storage.saveData(TK_HQ_STOCK_CHANGE_INIT, "true");
    }

    public void closeStockChangType(String stockChangeType)
    {
        if (VerifyUtils.isEmptyStr(stockChangeType))
        {
            return;
        }
        String all = getAllChangeType();
        // Mirrors openStockChangType with true and false swapped; a type that is already off is
        // left as it is.
        boolean contains = all.contains("|" + stockChangeType + ":true");
        if (contains)
        {
            all = all.replace("|" + stockChangeType + ":true", "|" + stockChangeType + ":false");
        }

        storage.saveData(TK_HQ_STOCK_CHANGE_SETTING, all);
        storage.saveData(TK_HQ_STOCK_CHANGE_INIT, "true");
    }

    private void initStockChangeSetting()
    {
        // Both writes run later on HqExecutorUtil.EXECUTOR, so getSelectChangeType returns before
        // they are stored.
        HqExecutorUtil.EXECUTOR.execute(() ->{
            // The defaults turn every type on except 6, 7, 18 and 19, and start each entry with
            // "|" as the open and close matching expects.
            storage.saveData(TK_HQ_STOCK_CHANGE_SETTING, "|1:true|2:true|3:true|4:true|5:true|6:false|7:false|8:true|9:true|10:true|11:true|12:true|13:true|14:true|15:true|16:true|17:true|18:false|19:false|20:true|21:true|22:true|23:true");
            storage.saveData(TK_HQ_STOCK_CHANGE_INIT, "true");
        });
    }

    private String getAllChangeType()
    {
        // Returns the raw setting string, e.g. "|1:true|2:false".
        return storage.loadData(TK_HQ_STOCK_CHANGE_SETTING);
    }
}
