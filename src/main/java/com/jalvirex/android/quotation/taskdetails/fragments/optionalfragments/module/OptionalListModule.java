/*
 * Declares the contract for loading, merging, sorting and caching the user's watch list quotes,
 * along with shared constants for sort columns, sort directions and security types. Callers reach
 * an implementation either directly or through the nested factory. The factory keeps one
 * implementation in a single static instance and routes a numeric data-source code to the network
 * loader or to the SZ loader. The factory's dispatch methods do nothing until an implementation
 * has been registered through getInstance(module), and each registration replaces the module for
 * every later caller.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;

import java.util.List;

public interface OptionalListModule<T> {

    /**
     * 获取自选的基本行情数据数据
     * @param optionalType 自选类型，SD、DB …
     */
    void getOptionalData(@NonNull OptionalType optionalType);

        void getOptionalRefreshData();

    /**
     * 获取自选的基本行情数据数据
     * @param optionalType 自选类型，SD、DB …
     */
    void getOptionalSZData(@NonNull OptionalType optionalType);

    /**
     * 深度网络行情页数据 - 获取
     */
    void getOptionalNetData(OptionalType optionalType);

    /**
     * 深度&港股网络行情页数据 - 获取
     */
    void getSDHkNetData(OptionalType optionalType);

    /**
     * 数据库自选 - 获取网络数据后更新本地数据
     *
     * @param optionalBeens 网络获取到的基本数据
     */
    void writeIntoDataBaseUpdate(OptionalType optionalType, List<T> optionalBeens);

    /**
     * 内存缓存中的自选数据 - 排序
     */
    List<OptionalBean> sortFromMemoryCacheOptionalList();

    /**
     * 网络数据和本地数据 - 合并和排序
     * @param optionalBeens 网络基本行情数据
     */
    void sortFromNetOptionalList(List<T> optionalBeens);

    /**
     * 深度行情页数据 - 生成深圳本地数据的股票数据字符串
     * @param optionalType 自选类型
     */
    void generateSDStockCodes(OptionalType optionalType,List<T> optionalList);
    void generateSZStockCodes(OptionalType optionalType,List<T> optionalList);
    void generateStockCodes(OptionalType optionalType,List<T> optionalList);

    /**
     * 市场代码和股票代码的 key = value - 初始化
     */
    void initializationCodeMap(List<T> optionalBeens);
    /**
     * 生成深度行情页数据查询参数
     * @param exchange 交易所类型
     * @param type 数据源获取类型， 1 深度行情网络获取， 2 深圳行情本地获取
     */
    String generateStockCodesForSync(OptionalType exchange, int type);

    /**
     * 关闭RXJava的订阅者
     */
    void shutDownRXContact();

    /**
     * 排序和对应属性
     */
    int SORT_BY_NORM = -1;//无排序
    /**
     * Sort-column codes run from 0 to 22, with -1 meaning no sort column.
     */
    int SORT_BY_ZDF = 0;//涨跌幅
    int SORT_BY_ZDE = 1;//涨跌额
    int SORT_BY_ZSZ = 2;//总市值
    int SORT_BY_PRICE = 3;//现价
    int SORT_BY_CODE = 4;//代码
    int SORT_BY_FLUX = 5;//涨幅
    int SORT_BY_HSL = 6;//换手率
    int SORT_BY_VOLRATE = 7;//量比
    int SORT_BY_WB = 8;//委比
    int SORT_BY_ZD = 9;//主动卖出
    int SORT_BY_ZS = 10;//昨收
    int SORT_BY_CJL = 11;//成交量
    int SORT_BY_CJE = 12;//成交额
    int SORT_BY_HIGH = 13;//最高
    int SORT_BY_LOW = 14;//最低
    int SORT_BY_SY = 15;//市盈

    int SORT_BY_SJ = 16;//涨速
    int MAIN_FUNDS_FLOW = 17;//主力资金流
    int MAIN_FUNDS_FLOW_IN= 18;//主力资金流入
    int MAIN_FUNDS_FLOW_OUT= 19;//主力资金流出
    int MIN5CHANGE = 20;//5分钟涨幅
    int F5_DAY_UPPERCENT = 21;//5日涨幅
    int F10_DAY_UPPERCENT = 22;//10日涨幅
    /**
     * Direction codes share numeric values with column codes (2 is both SORT_ASC_INT and
     * SORT_BY_ZSZ), so a column code and a direction code must never be stored in the same
     * variable.
     */
    int SORT_ASC_INT = 2;
    int SORT_DESC_INT = 1;
    int SORT_NORM_INT = 0;


    String SORT_ASC_STRING = "ASC";
    String SORT_DESC_STRING = "DESC";
    String SORT_NORM_STRING = "DESC";

    /**
     * Static dispatcher that forwards a numeric data-source code to the matching method of
     * whichever module was last registered.
     */
    public static final class OptionalListFactory {
        /**
         * Shared by every caller, because only one factory instance exists; it is null until the
         * first getInstance(module) call.
         */
        private OptionalListModule<OptionalBean> optionalListModule;

        private void setOptionalListModule(@NonNull OptionalListModule<OptionalBean> optionalListModule) {
            this.optionalListModule = optionalListModule;
        }

        /**
         * Registers the module on the shared factory and returns that factory, so the newest
         * registration wins for all holders.
         */
        public static OptionalListFactory getInstance(@NonNull OptionalListModule<OptionalBean> optionalListModule){
            optionalListFactory.setOptionalListModule(optionalListModule);
            return optionalListFactory;
        }
        /**
         * Returns the shared factory without changing its module, so dispatch calls are silent
         * no-ops if no module was ever registered.
         */
        public static OptionalListFactory getInstance(){
            return optionalListFactory;
        }
        private static OptionalListFactory optionalListFactory = new OptionalListFactory();
        /**
         * dataSource 1 loads through getOptionalNetData and 2 through getOptionalSZData; any other
         * value, or a missing module, returns without making a call.
         */
        public void getOptionalData(int dataSource, @NonNull OptionalType optionalType){
            if (optionalListModule == null) {
                return;
            }
            if (dataSource == 1) {
                optionalListModule.getOptionalNetData(optionalType);
            } else if (dataSource == 2) {
                optionalListModule.getOptionalSZData(optionalType);
            }
        }
        /**
         * Uses the same 1/2 coding as getOptionalData: 1 builds the SD code string and 2 builds
         * the SZ one; other values are ignored.
         */
        public void generateStockCodes(int dataSourceType, @NonNull OptionalType optionalType,
                                       @NonNull List<OptionalBean> optionalList){
            if (optionalListModule == null) {
                return;
            }
            if (dataSourceType == 1) {
                optionalListModule.generateSDStockCodes(optionalType,optionalList);
            } else if (dataSourceType == 2) {
                optionalListModule.generateSZStockCodes(optionalType,optionalList);
            }
        }
    }

    Integer[] reMoveFromCatch(String stockCode);

    /**
     * 发起请求
     * @param params 接口参数体
     * @param requestFeild 请求请求字段
     * @param socketType 请求的socket类型
     * @param requestCode 请求的报文号
     */
    void makeRequest(Parameter params, int[] requestFeild, SocketType socketType, int requestCode);

    void notifyCacheMapUpData();
    /**
     * Security-type codes 0 to 5, kept apart from the sort codes above even where the numbers
     * overlap.
     */
    final int HS_TYPE = 0;//hs股票类型
    final int HK_TYPE = 1;//hk股票类型
    final int HK_INDEX_TYPE = 2;//hk指数类型
    final int QQH_TYPE = 3;//权证类型
    final int BK_TYPE = 4;//板块类型
    final int NDOCONTRACT_TYPE = 5;//主连类型

}
