/*
 * Keeps a locally stored list of stocks being compared and turns it into rows of percentage
 * changes. getDBList reads OptionalBean records from ContrastDBManager. The first TransData turns
 * them into TwoWayItemBean rows whose cells are "--" placeholders. The second TransData matches
 * each row to a chart line by its "market:code" key, and parsData overwrites the cells and colors
 * in place. addPresentData and cleanDBlist change the stored list that later reads return.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.module;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.db.manager.ContrastDBManager;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class StockContrastListImpl extends BaseDetailService {
    private static final String TAG = "zk_StockContrastListImpl_";

    /**
     * Set once in the constructor. Every database method checks it for null and does nothing,
     * returns null, or reports failure when it is missing.
     */
    private final ContrastDBManager dbManager;

    public StockContrastListImpl() {
        // The database manager is built from the context held by JalvirexInitializer, not from a
        // caller's context.
        Context context = JalvirexInitializer.getInstance().getContext();
        dbManager = ContrastDBManager.getInstance(context);
    }

    public void getListData(ArrayList<TwoWayItemBean> sourceList, ICallBack iCallBack) {
        if (sourceList != null && sourceList.size() > 0) {

        }
    }

    /**
     * 将数据库中的对比列表转换为以"--"占位的列表
     *
     * @param dbList
     * @param beanListSize
     */
    public ArrayList<TwoWayItemBean> TransData(ArrayList<OptionalBean> dbList, int beanListSize) {
        // A null or empty dbList gives null rather than an empty list, so callers must handle
        // null.
        ArrayList<TwoWayItemBean> datas = null;

        if (dbList != null && dbList.size() > 0) {
            datas = new ArrayList<TwoWayItemBean>();

            for (OptionalBean bean : dbList) {
                TwoWayItemBean itemBean = new TwoWayItemBean();
                itemBean.setName(bean.getName());
                itemBean.setCode(bean.getCode());
                itemBean.setType(bean.getType());
                itemBean.setMarket(bean.getMarket());

                ArrayList<String> beans = new ArrayList<String>();
                ArrayList<String> colors = new ArrayList<String>();

                // Each row gets beanListSize cells and a parallel color list of the same length.
                // parsData later writes into these by index, and its column mapping depends on
                // whether the length is 5 or 6.
                for (int i = 0; i < beanListSize; i++) {
                    beans.add("--");
                    colors.add("#999999");
                }

                itemBean.setItemDatas(beans);
                itemBean.setColors(colors);
                datas.add(itemBean);
            }
        }

        return datas;
    }

    /**
     * 用叠加数据填充列表
     *
     * @param dbList
     * @param data
     * @param isTodayData
     */
    public ArrayList<TwoWayItemBean> TransData(ArrayList<TwoWayItemBean> dbList, ContrastChartBean data, boolean isTodayData) {
        ArrayList<TwoWayItemBean> data_return = null;

        if (data != null && dbList != null) {
            // No copy is made. The rows of the passed list are changed, and that same list object
            // is returned.
            data_return = dbList;

            HashMap<String, ContrastLineBean> hash = data.getLines();
            Set<String> keys = hash.keySet();

            for (int i = 0; i < data_return.size(); i++) {
                ArrayList<String> itemOnceBeans = data_return.get(i).getItemDatas();
                ArrayList<String> itemOnceColors = data_return.get(i).getColors();
                // The key joins market and code with a colon, for example market "SZ" and code
                // "000001" give "SZ:000001", and it must match the keys of data.getLines().
                String market_code = data_return.get(i).getMarket() + ":" + data_return.get(i).getCode();

                // A row with no matching line keeps its current cells, such as the "--"
                // placeholders.
                if (keys.contains(market_code)) {
                    ContrastLineBean dataBean = hash.get(market_code);

                    parsData(isTodayData, itemOnceBeans, itemOnceColors, dataBean);
                }

                // parsData changed these same list objects in place, so these set calls store back
                // the lists the row already held.
                data_return.get(i).setItemDatas(itemOnceBeans);
                data_return.get(i).setColors(itemOnceColors);
            }

        }

        return data_return;
    }

    /**
     * 计算涨跌幅
     *
     * @param isTodayData
     * @param itemOnceBeans
     * @param itemOnceColors
     * @param dataBean
     */
    private void parsData(boolean isTodayData, ArrayList<String> itemOnceBeans, ArrayList<String> itemOnceColors, ContrastLineBean dataBean) {
        float[] oneData = dataBean.getPrice();
        int effectiveIndex = 0;

        if (oneData != null) {
            effectiveIndex = dataBean.getEffectiveIndex();

            // The last element of the price array is used as the latest price in every calculation
            // below.
            int allDataSize = oneData.length;

            try {
                /**
                 * 只有5项时跳过当日一项，防止数组解析越界
                 */
                int difCount = 0;

                // With 6 cells, cell 0 is today and cells 1 to 5 are 5, 30, 90, 180 and 365 days.
                // With 5 cells, difCount shifts k by one so the today period is skipped and cell 0
                // holds the 5-day change. Any other size uses no shift.
                if (itemOnceBeans.size() == 6) {
                    difCount = 0;
                } else if (itemOnceBeans.size() == 5) {
                    difCount = 1;
                }

                // k selects the period and k - difCount is the cell written. For example, with 5
                // cells k runs 1 to 5 and writes cells 0 to 4.
                for (int k = difCount; k < itemOnceBeans.size() + difCount; k++) {
                    float ret;
                    int days = 0;
                    switch (k) {
                        case 0:
                            days = 0;
                            break;
                        case 1:
                            days = 5;
                            break;
                        case 2:
                            days = 30;
                            break;
                        case 3:
                            days = 90;
                            break;
                        case 4:
                            days = 180;
                            break;
                        case 5:
                            days = 365;
                            break;
                    }
                    // In today mode only the days == 0 cell is filled and the period cells are
                    // left unchanged. With 5 cells no k is 0, so nothing is written.
                    if (isTodayData) {
                        if (days == 0) {
                            // A zero previous close gives a change of 0 instead of dividing by
                            // zero.
                            if (dataBean.getYesterdayClose() == 0) {
                                ret = 0;
                            } else {
                                // Example: latest price 10.5 and previous close 10 give 0.05. This
                                // is formatted from 5 (ret * 100) with a "+" prefix and the up
                                // color.
                                ret = (oneData[allDataSize - 1] - dataBean.getYesterdayClose()) / dataBean.getYesterdayClose();
                            }

                            if (ret > 0) {
                                itemOnceBeans.set(k - difCount, "+" + NumberUtils.format(ret * 100, 2, true) + "%");
                                itemOnceColors.set(k - difCount, QuotationConfigUtils.sPriceUpColor);
                            } else if (ret == 0) {
                                itemOnceBeans.set(k - difCount, NumberUtils.format(ret * 100, 2, true) + "%");
                                itemOnceColors.set(k - difCount, QuotationConfigUtils.sPriceNorColor);
                            } else {
                                itemOnceBeans.set(k - difCount, NumberUtils.format(ret * 100, 2, true) + "%");
                                itemOnceColors.set(k - difCount, QuotationConfigUtils.sPriceDownColor);
                            }
                        }
                    } else {
                        // In period mode the today cell is skipped and each period cell compares
                        // the latest price with an earlier one.
                        if (days != 0) {
                            // For days 5 on an array of length 400, the base is index 395 and the
                            // latest is index 399. A zero base price falls back to the price at
                            // effectiveIndex. If the array is shorter than days, the negative
                            // index throws and the catch below ends the loop, so later cells keep
                            // their earlier values.
                            if (oneData[allDataSize - days] == 0) {
                                ret = (oneData[allDataSize - 1] - oneData[effectiveIndex]) / oneData[effectiveIndex];
                            } else {
                                ret = (oneData[allDataSize - 1] - oneData[allDataSize - days]) / oneData[allDataSize - days];
                            }

                            if (ret > 0) {
                                itemOnceBeans.set(k - difCount, "+" + NumberUtils.format(ret * 100, 2, true) + "%");
                                itemOnceColors.set(k - difCount, QuotationConfigUtils.sPriceUpColor);
                            } else if (ret == 0) {
                                itemOnceBeans.set(k - difCount, NumberUtils.format(ret * 100, 2, true) + "%");
                                itemOnceColors.set(k - difCount, QuotationConfigUtils.sPriceNorColor);
                            } else {
                                itemOnceBeans.set(k - difCount, NumberUtils.format(ret * 100, 2, true) + "%");
                                itemOnceColors.set(k - difCount, QuotationConfigUtils.sPriceDownColor);
                            }
                        }
                    }

                }
            } catch (Exception e) {

            }


        }
    }

    @Override
    public void getDataList(BasicServiceParameter basicServiceParameter, ICallBack iCallBack) {

    }

    @Override
    public void getDataList(ICallBack iCallBack) {

    }

    /**
     * 从数据库获取对比列表
     */
    public List<OptionalBean> getDBList() {
        if (dbManager != null) {
            // Returns whatever the manager's query gives for the argument 10, or null when there
            // is no manager.
            return dbManager.query(10);
        } else {
            return null;
        }
    }

    /**
     * 从数据库获取对比列表
     */
    public void getDBList(ICallBack iCallBack) {
        if (dbManager != null) {
            // Same query as the method above, but the result goes to successCallBack. A missing
            // manager calls failCallBack with two nulls.
            iCallBack.successCallBack(dbManager.query(10));
        } else {
            iCallBack.failCallBack(null, null);
        }
    }

    public void addPresentData(String code, String name, String market, String typeName) {

        try {
            if (dbManager != null) {
                // A record already stored for this type name and code is deleted before the
                // insert, so adding a stock again replaces its entry rather than duplicating it.
                // Any exception here or during the insert is swallowed.
                if (dbManager.query(typeName, code) != null) {
                    dbManager.delete(name, typeName, code);
                }

                OptionalBean bean = new OptionalBean();
                bean.setMarket(market);
                // The type is stored as the int that StockTypeUtils.type2int gives for typeName,
                // while the lookup and delete above use the name itself.
                bean.setType(StockTypeUtils.type2int(typeName));
                bean.setName(name);
                bean.setCode(code);
                dbManager.insert(bean);
            }
        } catch (Exception e) {

        }
    }

    public void cleanDBlist() {
        if (dbManager != null) {
            // Removes every stored record, so later getDBList calls return whatever the manager
            // gives for an empty store.
            dbManager.deleteAll();
        }
    }
}
