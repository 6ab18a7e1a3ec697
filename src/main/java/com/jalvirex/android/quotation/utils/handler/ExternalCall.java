/*
 * Declares the calls the quotation module makes outward to its host: opening screens, editing and
 * reading the optional-stock list, search, settings and colour changes, login state and stored
 * identifiers, and a dialog. Most calls pass their arguments as one String. The lookups that take
 * a ModuleCallback hand their answer back through that callback instead of a return value. Only
 * the login getters and showSmartWatchDialog return something. ExternalCallImpl wraps an instance
 * of this interface and gives each method a fallback for when no host instance was supplied.
 */
package com.jalvirex.android.quotation.utils.handler;

import android.app.Dialog;
import android.content.Context;

import com.android.thinkive.framework.module.ModuleCallback;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragment;

/**
 * Has no default methods, so any method added here must also be implemented in ExternalCallImpl,
 * which forwards it, and in every other class implementing this interface.
 */
public interface ExternalCall {

    /**
     * 跳转标的详情
     */
    void OpenDetails(String data);

    /**
     * 添加到自选股
     */
    void addOptional(String data);

    /**
     * 从自选列表删除
     */
    void deleteOptional(String data);

    /**
     * 跳转交易系统
     */
    void jumpOptionStockModule(String data, TkQuotationFragment tkQuotationFragment);

    /**
     * 通知交易系统跳转到行情模块
     */
    void jumpQuotesModule(String data, TkQuotationFragment tkQuotationFragment);
    /**
     * 取出自选股
     */
    void getOptionalStock(ModuleCallback mCallback, String data);
    /**
     * 打开搜索页面
     */
    void openSearchView(String data);
    /**
     * 将搜索结果列表展现
     */
    void getSearchList(ModuleCallback mCallback, String data);

    /**
     * 查询股票信息
     */
    void queryStockData(ModuleCallback mCallback, String data);

    /**
     * 打开最新报价
     */
    void openOptionalStockInformation(String data);

    /**
     * 新股日历
     */
    void openNewStockCalendar(String data);

    /**
     * 打开大单交易
     */
    void openLargeTransactions(String data);

    /**
     * 打开主力动向
     */
    void openMainPositions(String data);

    /**
     * 打开两融数据
     */
    void openTwoFinancialScale(String data);

    /**
     * 打开限售解禁
     */
    void openRestricted(String data);

    /**
     * 打开A/AH股比价
     */
    void openAHSharePrice(String data);

    /**
     * 打开新股申购
     */
    void openNewShares(String data);

    /**
     * 打开行情列表
     */
    void openQuotesList(QuotationListOthersBean data);

    /**
     * 涨跌预警
     */
    void openWarnManager();

    /**
     * 打开行情设置页面
     */
    void openQuoteSetting(int tag);

    /**
     * 修改涨跌颜色
     */
    void changeColor(String data);

    /**
     * 在b2b行情模块没有登录的情况下通知登录成功
     */
    public void sendLoginSuccess();


    /**
     * 在b2b行情模块成功登录的情况下通知退出登录
     */
    public void sendUnLogin();

    /**
     * 保存登录手机号
     */
    @Deprecated
    public void saveLoginPhone(String phone);

    /**
     * 保存个推的UID
     */
    @Deprecated
    public void savePushSUID(String pushSUID);

    /**
     * 获取登录手机号
     */
    public String getLoginPhone();

    /**
     * 获取个推的SUID
     */
    public String getPushSUID();

    /**
     * 手机号修改后，同步SUID
     */
    public String getSynchronizeSUID();

    /**
     * 获取登录状态
     */
    public boolean getLoginState();

    /**
     * 判断股票是否已经在自选股列表中，是则需要提示已经添加
     * @param mCallback 是否已添加
     * @param data stockCode
     */
    public void isInOptionalList(ModuleCallback mCallback, String data);

	/**
	 * 专供智能手表
	 */
    public Dialog showSmartWatchDialog(Context mContext, CharSequence title, CharSequence tipValue, boolean gravityCenter, String stockName,
			String gId, String gtId, String stockTypeForReport);
}
