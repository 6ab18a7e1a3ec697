/*
 * Chooses one quotation source when constructed, based on the quotation type in the shared trade
 * config, and sends every stock query through it. Fuzzy searches first turn the fuzz type into a
 * market field string with TradeQuotationTransferTool, then pass that string to the source along
 * with the keyword and market code. Five-level quote queries are forwarded unchanged. All results
 * come back as Flowable streams built by the chosen source.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.jalvirex.android.trade_base.config.TradeConfigManager;

import io.reactivex.Flowable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

public class TradeQuotationHelper {
    /**
     * Set only in the constructor, and each query method delegates to it.
     */
    private TradeQuotationSource mRepository;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FuzzType {

    }

    /**
     * 查询股票的所有类型：包括A股、债券、基金、港股、美股
     * **/
    public static final int STOCK_FUZZY_TYPE_ALL = 0;
    /**
     * 查询股票的所有类型：包括A股、债券、基金
     * **/
    public static final int STOCK_FUZZY_TYPE_NORMAL = 1;
    /**
     * 查询股票的所有类型：包括港股、美股
     * **/
    public static final int STOCK_FUZZY_TYPE_HKSC = 2;

    public TradeQuotationHelper(){
        // The type is read once here, so a later config change affects only helpers constructed
        // afterwards.
        int quotationType = TradeConfigManager.getInstance().getItemConfig().getTradeQuotationType();
        switch (quotationType){
            case 0 :
                mRepository = new TradeQuotationRepository();
                break;
            case 1 :
            case 2 :
            case 3 :
                mRepository = new HLHttpRepository();
                break;
            case 4:
                mRepository = new TradeSocketHqRepository();
                break;
            default :
                break;

        }
    }

    /**
     * 股票模糊查询
     * @param keyword   关键字
     * @return
     */
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String keyword,@FuzzType int fuzzType){
        return queryStockFuzzy(keyword, fuzzType, "");
    }

    /**
     * 股票模糊查询
     * @param keyword   关键字
     * @return
     */
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String keyword,@FuzzType int fuzzType, String localCode){
        // Type 0 asks for the normal and HKSC lists joined together, 1 for the normal list and 2
        // for the HKSC list; any other value falls back to the normal list.
        final String quotationField = TradeQuotationTransferTool.getQuotationField(fuzzType);
        return mRepository.queryStockFuzzy(keyword,quotationField, localCode);
    }

    /**
     * 查询单个股票五档
     * @param type         查询的报价类型
     * @param code         股票代码
     * @param stockType    市场代码
     * @return
     */
    public Flowable<StockWudangBean> queryStockWudang(int type, String code, String stockType){

        return mRepository.queryStockWudang(type, code, stockType);
    }

    /**
     * 查询批量股票五档
     * @param type
     * @param code
     * @param localCode         交易市场代码
     * @return
     */
    public Flowable<StockWudangBean> queryBatchStockWudang(String type, String code, String localCode){

        return mRepository.queryBatchStockWudang(type, code, localCode);
    }

    /**
     * 查询批量股票五档
     * @param type
     * @param mapStockCode
     * @return
     */
    public Flowable<List<StockWudangBean>> queryBatchStockWudang(String type, HashMap<String, String> mapStockCode){

        return mRepository.queryBatchStockWudang(type, mapStockCode);
    }


}
