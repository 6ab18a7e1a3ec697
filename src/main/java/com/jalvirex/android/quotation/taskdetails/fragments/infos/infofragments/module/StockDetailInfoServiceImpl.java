/*
 * Fetches detail data for one stock, such as news, notice and research lists and their bodies,
 * company profile, financial data, shareholders, dividends, fund flow, ranking lists, indicators
 * and buy-back data, and hands each result to an ICallBack. Both getDataList overloads switch on
 * the InfoParam service type and call one request method per type. Each request method fills a
 * Parameter with request fields and a "urlName", usually adds a valueMap that ties bean fields to
 * response columns or keys, and then calls RequestHelper. The one-argument getDataList reads the
 * parameter stored through setDetailParam. The timer started in onResume reads that same
 * parameter, reloads only the ranking lists and pushes the results to observers through
 * notifyDataObserver.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module;

import android.os.Bundle;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.bean.ListCacheBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FHPSBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FundsBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ProfileBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ShareHolderBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.RequestInfoAnalysisUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.StockDetailPanKouBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on BasicListService for startTimer, stopTimer, notifyDataObserver, getMarket,
 * reFreshTimeInterval and the _Observers, _TimerTasks, _Timer and mHandler fields that
 * releaseMemory tears down.
 */
public class StockDetailInfoServiceImpl extends BasicListService {

	public static final int SORT_UP               = 1;
	public static final int SORT_DOWN             = 0;
	/**
	 * The no-argument getDataList sends these sort-column codes as the "sort" request field. The
	 * parameter-based overload sends the caller's getSortBy() value instead.
	 */
	public static final int SORT_BY_UP_PERCENT    = 1;//涨幅
	public static final int SORT_BY_NOW_PRICE     = 2;//现价
	public static final int SORT_BY_HSL           = 8;//换手率
	public static final int SORT_BY_AMOUNT        = 14;//成交额

	/**
	 * Both getDataList switches and the timer compare InfoParam.getServiceType() against these
	 * codes. A type that matches none of them makes getDataList return without ever calling the
	 * callback.
	 */
	public static final int GET_NEW_LIST       = 1;//新闻列表
	public static final int GET_SINGLE_NEW     = 2;//拉取单条新闻
	public static final int GET_REPORT_LIST    = 3;//研报列表
	public static final int GET_SINGLE_REPORT  = 4;//拉取单条研报
	public static final int GET_NOTICE_LIST    = 5;//公告列表
	public static final int GET_SINGLE_NOTICE  = 6;//拉取单条公告
	public static final int GET_PROFILE        = 7;//公司简介
	public static final int GET_FINANCIAL_AFFAIRS = 8;//基本财务
	public static final int GET_SHAREHOLDER    = 9;//公司股东
	public static final int GET_ZFB_LIST       = 10;//涨幅榜
	public static final int GET_DFB_LIST       = 11;//跌幅榜
	public static final int GET_HSLB_LIST      = 12;//换手率榜
	public static final int GET_FHPS           = 13;//分红配送
	public static final int GET_ZIJIN          = 14;//个股诊断->资金流向
	public static final int GET_CJE_LIST       = 15;//成交额榜
	public static final int GET_STOCK_INFO     = 16;//个股指标列表
	public static final int GET_BUY_BACK_INFO  = 17;//回购

	/**
	 * Timer key; onResume registers its task under it and onStop stops it, so both must use the
	 * same key.
	 */
	public static final String INFO_SERVICE_TYPE = "INFO_SERVICE_TYPE";

	/**
	 * Stays true until the first timer run. That run loads without checking the market time and
	 * then sets reFreshTimeInterval. Nothing in this class sets it back to true, so after a later
	 * onResume every run depends on DateUtils.isRefreshTime.
	 */
	private boolean isFirst = true;

	/**
	 * 绑定参数
	 */
	private BasicServiceParameter infoParam;

	public BasicServiceParameter getDetailParam() {
		return infoParam;
	}

	/**
	 * The no-argument getDataList and the timer cast the stored value to InfoParam, so anything
	 * other than an InfoParam or null makes them throw ClassCastException.
	 */
	public void setDetailParam(BasicServiceParameter detailParam) {
		this.infoParam = detailParam;
	}

	@Override
	public void getDataList(int type, ICallBack callBack) {

	}

	@Override
	public void getDataList(BasicServiceParameter parameter, ICallBack callBack) {
		// A null parameter or one that is not an InfoParam is ignored, and the callback is never
		// invoked.
		if (parameter != null && parameter instanceof InfoParam) {
			InfoParam infoParam = (InfoParam) parameter;
			int serviceType = infoParam.getServiceType();
			switch (serviceType) {
			case GET_NEW_LIST:
			case GET_NOTICE_LIST:
			case GET_REPORT_LIST:
				getInfoList((InfoParam) parameter, callBack);
				break;

			case GET_SINGLE_NEW:
			case GET_SINGLE_NOTICE:
			case GET_SINGLE_REPORT:
				getSingleInfo((InfoParam) parameter, callBack);
				break;

			case GET_PROFILE:
				getProfile((InfoParam) parameter, callBack);
				break;

			case GET_FINANCIAL_AFFAIRS:
				getFinancialAffairs(infoParam, callBack);
				break;

			case GET_SHAREHOLDER:
				getShareholder(infoParam, callBack);
				break;

			// In this overload the ranking lists use the caller's paging and sorting, turned into
			// strings by concatenation; for example getOrder() 0 and getCurPage() 2 are sent as
			// "0" and "2".
			case GET_DFB_LIST:
				getInfoIndexList(GET_DFB_LIST, infoParam, infoParam.getStockCode(), infoParam.getOrder() + "",
						infoParam.getSortBy() + "", infoParam.getRowOfPage() + "", infoParam.getCurPage() + "", callBack);
				break;

			case GET_HSLB_LIST:
				getInfoIndexList(GET_HSLB_LIST, infoParam, infoParam.getStockCode(), infoParam.getOrder() + "",
						infoParam.getSortBy() + "", infoParam.getRowOfPage() + "", infoParam.getCurPage() + "", callBack);
				break;

			case GET_ZFB_LIST:
				getInfoIndexList(GET_ZFB_LIST, infoParam, infoParam.getStockCode(), infoParam.getOrder() + "",
						infoParam.getSortBy() + "", infoParam.getRowOfPage() + "", infoParam.getCurPage() + "", callBack);
				break;

			case GET_FHPS:
				getFHPS(infoParam, callBack);
				break;

			case GET_ZIJIN:
				getZijin(infoParam, callBack);
				break;

			case GET_CJE_LIST:
				getInfoIndexList(GET_CJE_LIST, infoParam, infoParam.getStockCode(), infoParam.getOrder() + "",
						infoParam.getSortBy() + "", infoParam.getRowOfPage() + "", infoParam.getCurPage() + "", callBack);
				break;

			case GET_STOCK_INFO:
				getStockInfo(infoParam, callBack);
				break;

			case GET_BUY_BACK_INFO:
				getBuyBackDate(infoParam, callBack);
				break;
			}

		}
	}

	@Override
	public void getDataCache(int type, ICallBack callBack) {

	}

	@Override
	public void getDataCache(BasicServiceParameter parameter, ICallBack callBack) {

	}

	@Override
	public void refreshData(ICallBack uiCallBack) {

	}

	@Override
	public void refreshData(int type, ICallBack uiCallBack) {

	}

	public final void getDataList(ICallBack callBack) {

		// Uses the parameter stored through setDetailParam rather than a passed one; when none is
		// stored, nothing is requested and the callback never fires.
		InfoParam infoParam = (InfoParam) getDetailParam();
		if (infoParam != null) {
			int serviceType = infoParam.getServiceType();
			switch (serviceType) {
			case GET_NEW_LIST:
			case GET_NOTICE_LIST:
			case GET_REPORT_LIST:
				getInfoList(infoParam, callBack);
				break;

			case GET_SINGLE_NEW:
			case GET_SINGLE_NOTICE:
			case GET_SINGLE_REPORT:
				getSingleInfo(infoParam, callBack);
				break;

			case GET_PROFILE:
				getProfile(infoParam, callBack);
				break;

			case GET_FINANCIAL_AFFAIRS:
				getFinancialAffairs(infoParam, callBack);
				break;

			case GET_SHAREHOLDER:
				getShareholder(infoParam, callBack);
				break;

			// Ranking lists here always ask for page "1" with "20" rows. GET_ZFB_LIST and
			// GET_DFB_LIST sort on the same column with opposite order values, "0" and "1", which
			// gives the list in the other direction.
			case GET_ZFB_LIST:
				getInfoIndexList(GET_ZFB_LIST, infoParam, infoParam.getStockCode(), 0 + "",
						SORT_BY_UP_PERCENT + "", 20 + "", 1 + "", callBack);
				break;

			case GET_DFB_LIST:
				getInfoIndexList(GET_DFB_LIST, infoParam, infoParam.getStockCode(), 1 + "",
						SORT_BY_UP_PERCENT + "", 20 + "", 1 + "", callBack);
				break;

			case GET_HSLB_LIST:
				getInfoIndexList(GET_HSLB_LIST, infoParam, infoParam.getStockCode(), 0 + "",
						SORT_BY_HSL + "", 20 + "", 1 + "", callBack);
				break;

			case GET_CJE_LIST:
				getInfoIndexList(GET_CJE_LIST, infoParam, infoParam.getStockCode(), 0 + "",
						SORT_BY_AMOUNT + "", 20 + "", 1 + "", callBack);
				break;

			case GET_FHPS:
				getFHPS(infoParam, callBack);
				break;

			case GET_ZIJIN:
				getZijin(infoParam, callBack);
				break;

			case GET_STOCK_INFO:
				getStockInfo(infoParam, callBack);
				break;

			case GET_BUY_BACK_INFO:
				getBuyBackDate(infoParam, callBack);
				break;
			}

		}

	}

	/**
	 * Fund flow request for the last "5" records. The valueMap ties each FundsBean field to a
	 * column index, 0 to 11, of every result row.
	 */
	private void getZijin(final InfoParam infoParam, final ICallBack callBack) {
		Map<String, Object> valueMap = new HashMap<>();
		valueMap.put("date", 0);//日期
		valueMap.put("capitaLinFlows", 1);//主力净流向
		valueMap.put("capitalOutFlow", 2);//主力净流出
		valueMap.put("netCapitalFlows", 3);//主力净流入
		valueMap.put("largeOutFlow", 4);//大单净流出
		valueMap.put("largeInflow", 5);//大单净流入
		valueMap.put("smallOutflow", 6);//小单净流出
		valueMap.put("smallFlow", 7);//小单净流入
		valueMap.put("singleOutOfProportion", 8);//主力流出占比
		valueMap.put("largeInflowsAccountedFor", 9);//大单流入占比
		valueMap.put("smallProportionOfOutflow", 10);//小单流出占比
		valueMap.put("smallProportionOfInflow", 11);//小单流入占比
		Parameter parameter = new Parameter();
		parameter.addParameter("stock_code", infoParam.getStockCode());
		parameter.addParameter("count","5");//获取数据条数
		// Hong Kong stock types are sent with the fixed market "HK" to the HK socket URL name.
		// Every other type sends the parameter's own market to the main socket URL name.
		if(StockTypeUtils.isHK(infoParam.getStockType())){//港股
			parameter.addParameter("stock_market", "HK");
			parameter.addParameter("funcno", "9027");//资金流向
			parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
		}else{
			parameter.addParameter("stock_market", infoParam.getMarket());
			parameter.addParameter("funcno", "70002");//资金流向
			parameter.addParameter("urlName", "HQ_URL_SOCKET");
		}

		RequestHelper.requestList(true, CacheType.DISK_W, parameter, valueMap, FundsBean.class, new ICallBack() {
			@Override
			public void successCallBack(Object o) {
				// Any exception thrown by the caller's successCallBack is caught and printed, so
				// it never reaches RequestHelper. Failures are passed on unchanged. The other list
				// requests below wrap their callbacks the same way.
				try {
					callBack.successCallBack(o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failCallBack(String s, String s1) {
				callBack.failCallBack(s, s1);
			}
		});
	}

	/**
	 * Here the valueMap ties bean fields to response keys by name instead of column index; for
	 * example FHPSBean's "nd" is read from the key "year".
	 */
	public void getFHPS(final InfoParam infoParam, final ICallBack callBack) {
		Map<String, Object> valueMap = new HashMap<>();
		valueMap.put("nd", "year");
		valueMap.put("fa", "design");
		valueMap.put("cqr", "exdividate");

		Parameter parameter = new Parameter();
		parameter.addParameter("stock_code", infoParam.getStockCode());
		parameter.addParameter("market", infoParam.getMarket());
		// When the config value ZX_INTERFACE_COMMUNICATION_PROTOCOL is "1", the function number
		// goes under lowercase "funcno" together with a C_SYSTEM_ID_TYPE header. Otherwise it goes
		// under "funcNo". Most info requests in this class repeat this switch.
		if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
			parameter.addParameter("funcno", "200007");
			parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
		}else {
			parameter.addParameter("funcNo", "200007");
		}
		parameter.addParameter("urlName", "HQ_INFO_URL");
		RequestHelper.requestList(true, CacheType.DISK_W, parameter, valueMap, FHPSBean.class, new ICallBack() {
			@Override
			public void successCallBack(Object o) {
				try {
					callBack.successCallBack(o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failCallBack(String s, String s1) {
				callBack.failCallBack(s, s1);
			}
		});
	}

	/**
	 * Ranking-list request. The valueMap reads eight columns per row into ListCacheBean: name,
	 * code, type and market in columns 0 to 3, and cacheCol1 to cacheCol4 in columns 4 to 7.
	 */
	private void getInfoIndexList(final int type, InfoParam infoParam, String stockindex, String order,
			String sortby, String rowOfPage, String curPage, final ICallBack callBack) {
		Map<String, Object> valueMap = new HashMap<>();
		valueMap.put("name", 0);// 股票名称
		valueMap.put("code", 1);// 股票代码
		valueMap.put("type", 2);// 类型
		valueMap.put("market", 3);// 市场
		valueMap.put("cacheCol1", 4);//现价
		valueMap.put("cacheCol2", 5);//涨跌幅
		valueMap.put("cacheCol3", 6);//涨跌额
		valueMap.put("cacheCol4", 7);

		final Parameter parameter = new Parameter();
		parameter.addParameter("sort", sortby);// 列名
		parameter.addParameter("order", order);// 0 降序 1 升序
		// stockindex receives infoParam.getStockCode() from both callers.
		parameter.addParameter("stockIndex", stockindex);// 股票代码(为空表示全部,或者使用market)
		parameter.addParameter("curPage", curPage);
		parameter.addParameter("rowOfPage", rowOfPage);
		// An "HKIX" market goes to the HK socket URL name with its own function number, and every
		// other market goes to the main socket. In the HKIX branch a GET_HSLB_LIST request adds no
		// "field". In the other branch a GET_CJE_LIST request adds none. Those requests are sent
		// without that key.
		if("HKIX".equals(infoParam.getMarket())){
			if (type == GET_ZFB_LIST || type == GET_DFB_LIST) {
				parameter.addParameter("field", "22:24:21:23:2:3:1");// [21现价，22涨跌幅，23涨跌，24换手率]
			} else if (type == GET_CJE_LIST) {
				parameter.addParameter("field", "22:24:21:23:2:3:1:14");// [21现价，22涨跌幅，23涨跌，24换手率]
			}
			parameter.addParameter("funcno", "301001");// 列表专用
			parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
		}else{
			if (type == GET_ZFB_LIST || type == GET_DFB_LIST) {
				parameter.addParameter("field", "22:24:21:23:2:3:1");// [21现价，22涨跌幅，23涨跌，24换手率]
			} else if (type == GET_HSLB_LIST ) {
				parameter.addParameter("field", "22:24:21:23:2:3:1:8");// [21现价，22涨跌幅，23涨跌，24换手率]
			}
			parameter.addParameter("funcno", "21002");// 列表专用
			parameter.addParameter("urlName", "HQ_URL_SOCKET");
		}


		RequestHelper.requestList(true, CacheType.DISK_W, parameter, valueMap, ListCacheBean.class,
				new ICallBack() {
					@Override
					public void successCallBack(Object o) {
						try {
							callBack.successCallBack(o);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failCallBack(String s, String s1) {
						callBack.failCallBack(s, s1);
					}
				});

	}

	/**
	 * 获取资讯列表(新闻,公告,研报)
	 *
	 * @param param    当前参数
	 * @param callBack 回调
	 */
	private void getInfoList(InfoParam param, final ICallBack callBack) {
		// Values are response key names here. InfoBean.updateTime, for example, is filled from
		// "updatetime".
		Map<String, Object> valueMap = new HashMap<>();
		valueMap.put("id", "id");//资讯ID
		valueMap.put("name", "stock_name");//股票名称
		valueMap.put("code", "stock_code");//股票代码
		valueMap.put("title", "title");//标题
		valueMap.put("updateTime", "updatetime");//时间
		valueMap.put("media", "media");
		valueMap.put("infopubldate", "infopubldate");
		valueMap.put("is_message", "is_message");//是否需要下拉
		valueMap.put("filepath", "filepath");//研报对象
		valueMap.put("summary", "summary");//摘要
		Parameter parameter = new Parameter();
		// StringUtils.isEmptyAsString decides the function number. An empty market selects one
		// function and any other market selects the other, and the chosen value is written under
		// "funcNo" first.
		if(StringUtils.isEmptyAsString(param.getMarket())){
			parameter.addParameter("funcNo", "200006");
		}else{
			parameter.addParameter("funcNo", "200000");
		}
		parameter.addParameter("catalogid", param.getCatalogId());//新闻 1  研报 2 公告 3
		// The query flag and paging values are turned into strings with String.valueOf.
		// getPageSize() is sent as "rowofpage".
		parameter.addParameter("query_flag", String.valueOf(param.getQueryFlag()));// 0 查询所有资讯;3 查询自选股资讯,需要stock_code
		parameter.addParameter("stock_code", param.getStockCode());
		// The same stock code is sent under both "stock_code" and "market_stockCode".
		parameter.addParameter("market_stockCode", param.getStockCode());
		parameter.addParameter("market", param.getMarket());//市场标识
		parameter.addParameter("curpage", String.valueOf(param.getCurPage()));//页数
		parameter.addParameter("rowofpage", String.valueOf(param.getPageSize()));//每页条目数
		// Protocol "1" moves the function number already stored at "funcNo" to "funcno" and
		// removes the old key, so only one form is sent. In the other case the value is written
		// back under the same key, and the request keeps "funcNo".
		if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
			parameter.addParameter("funcno",parameter.getString("funcNo"));
			parameter.removeParameter("funcNo");
			parameter.addParameter("C_SYSTEM_ID_TYPE",RequestHeadConstant.SYSTEM_INFO);
		}else {
			parameter.addParameter("funcNo",parameter.getString("funcNo"));
		}
		parameter.addParameter("urlName", "HQ_INFO_URL");

		RequestHelper.requestList(true, CacheType.DISK_W, parameter, valueMap, InfoBean.class, new ICallBack() {
			@Override
			public void successCallBack(Object o) {
				try {
					callBack.successCallBack(o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failCallBack(String s, String s1) {
				callBack.failCallBack(s, s1);
			}
		});
	}

	/**
	 * 获取单条信息(新闻,公告,研究报告)
	 *
	 * @param param    当前参数
	 * @param callBack 回调
	 */
	private void getSingleInfo(InfoParam param, final ICallBack callBack) {
		// Loads the body of one news item, notice or report by getId(). Only the "content" key is
		// mapped into InfoBean.
		Map<String, Object> valueMap = new HashMap<>();
		valueMap.put("content", "content");// 新闻内容

		Parameter parameter = new Parameter();
		parameter.addParameter("id", param.getId());
		if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
			parameter.addParameter("funcno", "200001");
			parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
		}else {
			parameter.addParameter("funcNo", "200001");
		}
		parameter.addParameter("urlName", "HQ_INFO_URL");
		RequestHelper.requestList(true,CacheType.DISK_W, parameter, valueMap, InfoBean.class, new ICallBack() {
			@Override
			public void successCallBack(Object o) {

				try {
					callBack.successCallBack(o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failCallBack(String s, String s1) {
				callBack.failCallBack(s, s1);
			}
		});
	}

	/**
	 * 获取公司简介
	 *
	 * @param param    当前参数
	 * @param callBack 回调
	 */
	private void getProfile(InfoParam param,final ICallBack callBack) {
		// The valueMap is filled inside the branch below, because the HK and mainland responses
		// use different key names. For example company_name is read from "comp_name_cn" for HK or
		// GGT stocks and from "company_name" for all others.
		Map<String, Object> valueMap = new HashMap<>();

		Parameter parameter = new Parameter();
		parameter.addParameter("stock_code", param.getStockCode());
		parameter.addParameter("market", param.getMarket());

		// Both HK and GGT types use the HK info URL name and read the separate
		// HKZX_INTERFACE_COMMUNICATION_PROTOCOL config key.
		if (StockTypeUtils.isHK(param.getStockType()) || StockTypeUtils.isGGT(param.getStockType())) {// 港股
			valueMap.put("company_name", "comp_name_cn");// 公司名称
			valueMap.put("company_ename", "comp_name_en");// 英文名称
			valueMap.put("list_date", "list_date");// 上市日期
			valueMap.put("company_url", "com_web");// 公司网站
			valueMap.put("shareHolder", "main_sh_name_cn");// 大股东
			valueMap.put("chairman", "president_cn");// 董事长
			valueMap.put("onelevel_name", "indu_name");// 所属行业
			valueMap.put("businessMajor", "comp_mbusin_cn");// 主营业务
			if ("1".equals(QuotationConfigUtils.getConfigValue("HKZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
				parameter.addParameter("funcno", "200201");
				parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
			}else {
				parameter.addParameter("funcNo", "200201");
			}
			parameter.addParameter("urlName", "HQ_INFO_HK_URL");

		} else {
			valueMap.put("company_name", "company_name");// 公司名称
			valueMap.put("list_date", "list_date");// 上市日期
			valueMap.put("issue_price", "issue_price");// 发行价格
			valueMap.put("issuevol", "issuevol");// 发行量
			valueMap.put("state", "state");// 所在省份
			valueMap.put("onelevel_name", "onelevel_name");// 所属行业
			valueMap.put("businessMajor", "businessMajor");// 主营业务
			valueMap.put("company_text", "company_text");// 简介
			if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
				parameter.addParameter("funcno", "200003");
				parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
			}else {
				parameter.addParameter("funcNo", "200003");
			}
			parameter.addParameter("urlName", "HQ_INFO_URL");
		}
		RequestHelper.requestList(true, CacheType.DISK_W, parameter,valueMap, ProfileBean.class,new ICallBack() {
			@Override
			public void successCallBack(Object o) {
				try {
					callBack.successCallBack(o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failCallBack(String s, String s1) {
				callBack.failCallBack(s, s1);
			}
		});
	}

	/**
	 * 基本财务
	 *
	 * @param param    当前参数
	 * @param callBack 回调
	 */
	private void getFinancialAffairs(InfoParam param,final ICallBack callBack) {

		// Unlike the list requests, this uses requestString and parses the raw response into a
		// Bundle through RequestInfoAnalysisUtils. HK and GGT stocks use doHKAnalysisFinancialData
		// and the other stocks use doAnalysisFinancialData.
		Parameter parameter = new Parameter();
		parameter.addParameter("stock_code", param.getStockCode());
		parameter.addParameter("market", param.getMarket());
		if (StockTypeUtils.isGGT(param.getStockType()) || StockTypeUtils.isHK(param.getStockType())) {
			if ("1".equals(QuotationConfigUtils.getConfigValue("HKZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
				parameter.addParameter("funcno", "200202");
				parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
			}else {
				parameter.addParameter("funcNo", "200202");
			}
			parameter.addParameter("urlName", "HQ_INFO_HK_URL");
			RequestHelper.requestString(true,CacheType.DISK_W, parameter, new ICallBack() {
				@Override
				public void successCallBack(Object o) {
					try {
						// String.valueOf turns a null response into the text "null". That text
						// fails to parse, so the catch below handles it.
						JSONObject jsonObject = new JSONObject(String.valueOf(o));
						Bundle bundle = RequestInfoAnalysisUtils.doHKAnalysisFinancialData(jsonObject);
						callBack.successCallBack(bundle);
					} catch (Exception e) {
						//如果解析出错,搞个空数据,至少能显示表头和背景
						try {
							// A parse failure still reports success, using a Bundle built from an
							// empty JSONObject. failCallBack("-999", "-999") runs only if that
							// empty parse throws as well. An exception from the caller's own
							// successCallBack also lands in this catch, and the caller is then
							// called a second time with the empty Bundle.
							JSONObject jsonObject = new JSONObject();
							Bundle b = RequestInfoAnalysisUtils.doHKAnalysisFinancialData(jsonObject);
							callBack.successCallBack(b);
						} catch (Exception r) {
							callBack.failCallBack("-999", "-999");
						}
					}
				}

				@Override
				public void failCallBack(String errorno, String errorinfo) {
					//请求失败时也搞个空数据,至少能显示表头和背景
					try {
						// A failed request is also turned into success with an empty Bundle, and
						// the server's errorno and errorinfo are dropped.
						JSONObject jsonObject = new JSONObject();
						Bundle b = RequestInfoAnalysisUtils.doHKAnalysisFinancialData(jsonObject);
						callBack.successCallBack(b);
					} catch (Exception e) {
						e.printStackTrace();
						callBack.failCallBack("-999", "-999");
					}
				}
			});
		} else {// 沪深
			// Mainland branch: same flow as the HK branch, but it reads
			// ZX_INTERFACE_COMMUNICATION_PROTOCOL and uses doAnalysisFinancialData.
			if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
				parameter.addParameter("funcno", "200013");
				parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
			}else {
				parameter.addParameter("funcNo", "200013");
			}
			parameter.addParameter("urlName", "HQ_INFO_URL");
			RequestHelper.requestString(true,CacheType.DISK_W, parameter, new ICallBack() {
				@Override
				public void successCallBack(Object o) {
					try {
						JSONObject jsonObject = new JSONObject(String.valueOf(o));
						//解析数据
						Bundle bundle = RequestInfoAnalysisUtils.doAnalysisFinancialData(jsonObject);
						callBack.successCallBack(bundle);
					} catch (Exception e) {
						//如果解析出错,搞个空数据,至少能显示表头和背景
						try {
							JSONObject jsonObject = new JSONObject();
							Bundle b = RequestInfoAnalysisUtils.doAnalysisFinancialData(jsonObject);
							callBack.successCallBack(b);
						} catch (Exception r) {
							//如果一直解析不了,就显示-999
							callBack.failCallBack("-999", "-999");
						}
					}
				}

				@Override
				public void failCallBack(String errorno, String errorinfo) {
					//请求失败时也搞个空数据,至少能显示表头和背景
					try {
						JSONObject jsonObject = new JSONObject();
						Bundle b = RequestInfoAnalysisUtils.doAnalysisFinancialData(jsonObject);
						callBack.successCallBack(b);
					} catch (Exception e) {
						e.printStackTrace();
						callBack.failCallBack("-999", "-999");
					}
				}
			});
		}

	}

	/**
	 * 公司股东 股东人数+自由流通股+ 股东列表
	 *
	 * @param param    当前参数
	 * @param callBack 回调
	 */
	private void getShareholder(InfoParam param, final ICallBack callBack) {
		// Two requests run one after the other and both write to this shared list. The summary
		// result goes to index 0 and the holder list to index 1. The second request is sent only
		// from inside the first one's success callback, which keeps that order.
		final ArrayList<Object> list = new ArrayList<>();
		Map<String, Object> valueMap = new HashMap<>();

		valueMap.put("totalShareCapital", "total_share");// 总股本
		valueMap.put("flowA", "afloats");// 自由流通股
		valueMap.put("numberOfShareholders", "shNum");// 股东数量
		valueMap.put("perCapitaHoldings", "average_holdSum");// 户均持股

		Parameter param01 = new Parameter();
		param01.addParameter("market", param.getMarket());
		param01.addParameter("stock_code", param.getStockCode());
		if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
			param01.addParameter("funcno", "200004");
			param01.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
		}else {
			param01.addParameter("funcNo", "200004");
		}
		param01.addParameter("urlName", "HQ_INFO_URL");


		RequestHelper.requestList(true, CacheType.DISK_W, param01, valueMap, ShareHolderBean.class,new ICallBack() {
			@Override
			public void successCallBack(Object o) {
				// Index 0 holds the summary data from the first request.
				list.add(o);

				Map<String, Object> valueMap = new HashMap<>();

				valueMap.put("nameOfShareholder", "SHList");// 股东名称
				valueMap.put("proportionOfShareholders", "pctOfTotalShares");// 股东权益
				valueMap.put("change", "Change");// 潜在影响

				Parameter parameter = new Parameter();
				parameter.addParameter("market", param.getMarket());
				parameter.addParameter("stock_code",  param.getStockCode());
				if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
					parameter.addParameter("funcno", "200005");
					parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
				}else {
					parameter.addParameter("funcNo", "200005");
				}
				parameter.addParameter("urlName", "HQ_INFO_URL");

					RequestHelper.requestList(true,CacheType.DISK_W, parameter, valueMap, ShareHolderBean.class,new ICallBack() {
						@Override
						public void successCallBack(Object o) {
							list.add(o);
							// Both results are cast to List. When both are empty the caller gets a
							// fresh empty list instead of the two-element list, so an empty result
							// means no shareholder data at all.
							if (((List) list.get(0)).size() == 0 && ((List) list.get(1)).size() == 0) {
								callBack.successCallBack(new ArrayList<>());
							} else {
								callBack.successCallBack(list);
							}
						}

						@Override
						public void failCallBack(String s, String s1) {
							// A failed second request still appends an empty list, so index 1
							// always exists. Only the first result decides between an empty list
							// and the two-element list.
							list.add(new ArrayList<>());
							if (((List) list.get(0)).size() == 0) {
								callBack.successCallBack(new ArrayList<>());
							} else {
								callBack.successCallBack(list);
							}
						}
					});
			}

			@Override
			public void failCallBack(String s, String s1) {
				// If the first request fails, its error is passed straight through and the second
				// request is never sent.
				callBack.failCallBack(s, s1);
			}
		});
	}

	/**
	 * 获取个股指标数据
	 */
	private void getStockInfo(InfoParam infoParam, ICallBack callBack) {
		// A stock code and a market are both required. If either is empty, or the parameter is
		// null, failCallBack("", "") runs without any request.
		if (infoParam != null && !VerifyUtils.isEmptyStr(infoParam.getStockCode())
				&& !VerifyUtils.isEmptyStr(infoParam.getMarket())) {
			Map<String, Object> mapper = new HashMap<>();
			mapper.put("name", 0);
			mapper.put("code", 1);
			mapper.put("market", 2);
			mapper.put("type", 3);
			mapper.put("dataMap", "1:4,2:5,3:6,12:7");

			Parameter param = new Parameter();
			param.addParameter("field", "22:24:23:21:1:2:3:12");
			// The stock is sent as "market:code"; for example market "HK" with code "00700" gives
			// "HK:00700".
			param.addParameter("stock_list", infoParam.getMarket() + ":" + infoParam.getStockCode());
			param.addParameter("funcno", "26000");
			param.addParameter("urlName", "HQ_URL_SOCKET");

			RequestHelper.requestList(true, CacheType.DISK_W, param, mapper, StockDetailPanKouBean.class, new ICallBack() {
				@Override
				public void successCallBack(Object o) {
					// Unlike the other list requests, exceptions thrown by the caller's callback
					// are not caught here.
					callBack.successCallBack(o);
				}

				@Override
				public void failCallBack(String s, String s1) {
					callBack.failCallBack(s, s1);
				}
			});
		} else {
			callBack.failCallBack("", "");
		}

	}

	/**
	 * 获取回购数据
	 */
	private void getBuyBackDate(InfoParam infoParam, final ICallBack callBack) {
		// Requires both a stock code and a market, as getStockInfo does, and fails with empty
		// strings otherwise. The raw string response is parsed here instead of through a valueMap.
		if (infoParam != null && !VerifyUtils.isEmptyStr(infoParam.getStockCode())
				&& !VerifyUtils.isEmptyStr(infoParam.getMarket())) {
			Parameter param = new Parameter();
			param.addParameter("stock_list", infoParam.getMarket() + ":" + infoParam.getStockCode());
			param.addParameter("funcno", "20028");
			param.addParameter("urlName", "HQ_URL_SOCKET");
			RequestHelper.requestString(false, CacheType.DISK_W, param, new ICallBack() {
				@Override
				public void successCallBack(Object o) {
					try {
						JSONObject object = new JSONObject(o.toString());
						JSONArray jsonArray = object.optJSONArray("results");
						// Only the first row of the "results" array is read. Column 3 holds the
						// date string and column 5 the value returned in data[1].
						JSONArray results = jsonArray.optJSONArray(0);
						String[] data = new String[2];
						String date = results.optString(3);
						// Drops the first four characters of the date and puts a dash after the
						// next two; an eight-character value "abcdefgh" becomes "ef-gh". A value
						// shorter than six characters throws, and that is reported as failure.
						data[0] = date.substring(4, 6) + "-" + date.substring(6, date.length());
						data[1] = results.optString(5);
						callBack.successCallBack(data);
					} catch (Exception e) {
						// A missing "results" array or row causes a NullPointerException, and that
						// also ends up here. So does an exception thrown by the caller's callback.
						// All of them are reported as failCallBack("", "").
						callBack.failCallBack("", "");
					}
				}

				@Override
				public void failCallBack(String s, String s1) {
					callBack.failCallBack(s, s1);
				}
			});
		} else {
			callBack.failCallBack("", "");
		}

	}

	@Override
	public void onResume() {
		// reFreshTimeInterval is read when startTimer is called. The new value set by the first
		// run only takes effect on the next onResume.
		startTimer(INFO_SERVICE_TYPE, new TimerTask() {
			@Override
			public void run() {
				// The stored parameter is read again on every run, so a call to setDetailParam
				// changes what later runs load. A stored parameter that is not a ranking type
				// makes each run do nothing.
				if (getDetailParam() != null) {
					final int serviceType = ((InfoParam) getDetailParam()).getServiceType();
					// 只有排行榜类数据需要定时刷新
					if (serviceType == GET_ZFB_LIST || serviceType == GET_DFB_LIST
							|| serviceType == GET_HSLB_LIST || serviceType == GET_CJE_LIST) {
						if (isFirst) {
							getDataList(new ICallBack() {
								@Override
								public void successCallBack(Object data) {
									// The result goes to observers under the service type read at
									// the start of this run. Errors are dropped, so a failed load
									// only means the next run tries again.
									notifyDataObserver(serviceType, data);
								}

								@Override
								public void failCallBack(String rspcode, String rspinfo) {
									//不需要返回错误
								}
							});
							reFreshTimeInterval = QuotationConfigUtils.sPriceRefreshInterval;
							isFirst = false;

						}  else if (DateUtils.isRefreshTime(System.currentTimeMillis(),getMarket(), false)) {
							getDataList(new ICallBack() {
								@Override
								public void successCallBack(Object data) {
									notifyDataObserver(serviceType, data);
								}

								@Override
								public void failCallBack(String rspcode, String rspinfo) {
									//不需要返回错误
								}
							});
						}
					}


				}
			}
		},reFreshTimeInterval);
	}

	@Override
	public void onStop() {
		// Stops the timer registered under the same key that onResume used.
		stopTimer(INFO_SERVICE_TYPE);
	}

	@Override
	public void releaseMemory() {
		// Clears observers and timer tasks, cancels the timer and drops the handler after removing
		// all its pending callbacks and messages. _Timer and mHandler are null afterwards.
		if(_Observers!=null) _Observers.clear();
		if(_TimerTasks!=null) _TimerTasks.clear();
		if(_Timer!=null) {
			_Timer.cancel();
			_Timer = null;
		}
		if(mHandler!=null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
}
