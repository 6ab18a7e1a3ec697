/*
 * Builds the per-security modules for a quote detail screen from a single int stock type. Three of
 * the five create methods first map the type through StockTypeUtils.getStockInfoType and switch on
 * the result to pick a concrete class. The plate and Ndo methods build the same class for any
 * type. Every module built here receives the caller's original stockType through setStockType, not
 * the mapped value. The proxies are constructed with DataSource's source type, which is read again
 * on every call. The factory holds no state of its own, so each call returns a new module.
 */
package com.jalvirex.android.quotation.utils.factory;

import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.BkIndexElementModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.HkIndexElementModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.PlateIndexModule;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.SzIndexElementModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.NdoModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouBkModuleProxy;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouHkModuleProxy;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouHsModuleProxy;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouNdoModuleProxy;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.StockNdoModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.StockPlateModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.StockPlateModuleProxy;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.module.StockBkChartModuleProxy;
import com.jalvirex.android.view.quotationchartviews.module.StockHkChartModuleProxy;
import com.jalvirex.android.view.quotationchartviews.module.StockHsChartModuleProxy;
import com.jalvirex.android.view.quotationchartviews.module.StockNdoChartModuleProxy;

public class ServicesModuleFactory {

    /**
     * Created when the class is initialised, so getInstance needs no locking and never returns
     * null; the private constructor below keeps this the only instance.
     */
    private static ServicesModuleFactory servicesModuleFactory = new ServicesModuleFactory();

    private ServicesModuleFactory() {
    }

    public static ServicesModuleFactory getInstance() {
        return servicesModuleFactory;
    }

    /**
     * 创建盘口信息模块
     */
    public PanKouModule createPanKouModule(int stockType) {
        // Starts as null because the case 8 branch assigns nothing, so for that mapped value the
        // method returns null and callers must check before using the result.
        PanKouModule panKouModule = null;
        // The switch keys on the mapped value, but setStockType gets the raw stockType. For
        // example, if getStockInfoType returns 7, a PanKouHkModuleProxy is built and handed the
        // caller's original number, not 7.
        int stockInfoType = StockTypeUtils.getStockInfoType(stockType);
        switch (stockInfoType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
                panKouModule = new PanKouHsModuleProxy(DataSource.getInstance().getSourceType());
                panKouModule.setStockType(stockType);
                break;
            case 6:
            case 7:
                panKouModule = new PanKouHkModuleProxy(DataSource.getInstance().getSourceType());
                panKouModule.setStockType(stockType);
                break;
            case 8:
                break;
            case 10:
                panKouModule = new PanKouNdoModuleProxy(DataSource.getInstance().getSourceType());
                panKouModule.setStockType(stockType);
                break;
            case 11:
                panKouModule = new PanKouBkModuleProxy(DataSource.getInstance().getSourceType());
                panKouModule.setStockType(stockType);
                break;
            // Any mapped value not listed above, such as 0 or 12, gets the same Hs proxy as cases
            // 1 to 5 and 9, so only case 8 yields null.
            default:
                panKouModule = new PanKouHsModuleProxy(DataSource.getInstance().getSourceType());
                panKouModule.setStockType(stockType);
                break;
        }
        return panKouModule;
    }

    /**
     * 创建分时k线图信息模块
     */
    public SimpleChartModule createChartModule(int stockType) {
        // Uses the same value-to-branch mapping as createPanKouModule, with chart proxies in place
        // of pan-kou proxies; mapped value 8 again leaves this null and the method returns null.
        SimpleChartModule simpleChartModule = null;
        int stockInfoType = StockTypeUtils.getStockInfoType(stockType);
        switch (stockInfoType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
                simpleChartModule = new StockHsChartModuleProxy(DataSource.getInstance().getSourceType());
                simpleChartModule.setStockType(stockType);
                break;
            case 6:
            case 7:
                simpleChartModule = new StockHkChartModuleProxy(DataSource.getInstance().getSourceType());
                simpleChartModule.setStockType(stockType);
                break;
            case 8:
                break;
            case 10:
                simpleChartModule = new StockNdoChartModuleProxy(DataSource.getInstance().getSourceType());
                simpleChartModule.setStockType(stockType);
                break;
            case 11:
                simpleChartModule = new StockBkChartModuleProxy(DataSource.getInstance().getSourceType());
                simpleChartModule.setStockType(stockType);
                break;
            default:
                simpleChartModule = new StockHsChartModuleProxy(DataSource.getInstance().getSourceType());
                simpleChartModule.setStockType(stockType);
                break;
        }
        return simpleChartModule;
    }

    /**
     * 创建股票所在板块的模块
     */
    public StockPlateModule createPlateModule(int stockType) {
        // No mapping is done here: every stock type gets a StockPlateModuleProxy bound to the
        // source type current at this call.
        StockPlateModule<StockFieldBean> stockPlateModule = new StockPlateModuleProxy(DataSource.getInstance().getSourceType());
        stockPlateModule.setStockType(stockType);
        return stockPlateModule;
    }

    /**
     * 创建指数信息模块
     */
    public NdoModule createNdoModule(int stockType) {
        // Unlike the proxies, StockNdoModuleImpl is built without a source type; only the stock
        // type is set on it.
        StockNdoModuleImpl stockNdoModuleImpl = new StockNdoModuleImpl();
        stockNdoModuleImpl.setStockType(stockType);
        return stockNdoModuleImpl;
    }

    /**
     * 创建股票所属指数的模块
     */
    public PlateIndexModule createPlateIndexModule(int stockType) {
        PlateIndexModule plateIndexModule;
        // Only mapped values 3, 6 and 11 get their own class. Every other value, including 1, 2, 4
        // and 5, falls to the Sz implementation. Because every branch assigns a module, this
        // method never returns null, unlike the two methods above.
        int stockInfoType = StockTypeUtils.getStockInfoType(stockType);
        switch (stockInfoType) {
            case 3:
                plateIndexModule = new SzIndexElementModuleImpl();
                plateIndexModule.setStockType(stockType);
                break;
            case 6:
                plateIndexModule = new HkIndexElementModuleImpl();
                plateIndexModule.setStockType(stockType);
                break;
            case 11:
                plateIndexModule = new BkIndexElementModuleImpl();
                plateIndexModule.setStockType(stockType);
                break;
            default:
                plateIndexModule = new SzIndexElementModuleImpl();
                plateIndexModule.setStockType(stockType);
                break;
        }
        return plateIndexModule;
    }
}
