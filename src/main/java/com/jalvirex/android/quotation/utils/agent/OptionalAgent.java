/*
 * Keeps a list of stocks, keyed by market and code, in a local cached store, mirrors that list to
 * a server, and manages server-side price warnings for those stocks. Local reads and writes go
 * through the shared OptionalCatchDataRepository as Flowables. OptionalType.CC maps to the
 * t_position table and every other type maps to t_optional, and many calls are scoped by the fixed
 * group label "我的自选". Server traffic goes through RequestHelper. optionalSynQuery compares an MD5
 * of the local list with the server and, on a difference, writes the server list locally;
 * optionalSynUpdate uploads the whole local list and runs after several local edits so the server
 * copy follows. The sync and warning calls read the login phone from TransactionJumpHelper and are
 * skipped or failed without it.
 */
package com.jalvirex.android.quotation.utils.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.Log;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.db.data.OptionalCatchDataRepository;
import com.jalvirex.android.aqf.db.data.OptionalCatchDataSource;
import com.jalvirex.android.aqf.db.manager.TkOptionalDBManager;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.BeanUtils;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBean;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionalAgent implements IOptionalAgent<OptionalBean> {

	/**
	 * Copied from QuotationConfigUtils.DEBUG when the agent is built; it only gates Log.d output.
	 */
	private boolean DEBUG = QuotationConfigUtils.DEBUG;

	/**
	 * The single instance handed out by get(), created on the first call.
	 */
	private static OptionalAgent mAgent;
	private Context mContext;

	/**
	 * Used only by optionalDbQueryOld; every other local operation goes through catchDataSource.
	 */
	private TkOptionalDBManager mOptionalDBManager;

	/**
	 * Shared cached data source that all Flowable-returning local operations delegate to.
	 */
	private   OptionalCatchDataSource<OptionalBean> catchDataSource;
	private OptionalAgent() {
		mContext = JalvirexInitializer.getInstance().getContext();
		catchDataSource = OptionalCatchDataRepository.getInstance();
		if (mOptionalDBManager == null) {
			mOptionalDBManager = new TkOptionalDBManager(mContext);
		}
	}

	/**
	 * Built lazily on first call. The constructor reads the context from JalvirexInitializer, so
	 * the initializer must be set up before the first call.
	 */
	public static OptionalAgent get() {
		if (mAgent == null) {
			mAgent = new OptionalAgent();
		}

		return mAgent;
	}

	@Override
	public Flowable<Boolean> isAddedOptional(final String market,
											 final String code) {
		// A stock counts as added only when the returned bean has both a non-empty market and a
		// non-empty code. firstElement keeps only the first answer and then completes, and it
		// completes without a value if the query emits nothing.
		return 	optionalDbQuery(market,code).flatMap(new Function<OptionalBean, Flowable<Boolean>>() {
			@Override
			public Flowable<Boolean> apply(OptionalBean optionalBean) throws Exception {
				return Flowable.just(!TextUtils.isEmpty(optionalBean.getMarket()) && !TextUtils.isEmpty(optionalBean.getCode()));
			}
		}).firstElement().toFlowable();

	}

	@Override
	public void addDefaultOptional() {
		// The config value holds entries separated by "_", and each entry splits on ":" into
		// market, code, name and type. For example, "A:1:N:2_B:3:M:4" adds two stocks. An entry
		// with fewer than four parts throws ArrayIndexOutOfBoundsException, and isNeedUpdate=false
		// means nothing is sent to the server.
		String defaultOptionalStr = QuotationConfigUtils
				.getConfigValue("OPTION_DEFAULT_ADD_STOCK");
		if (StringUtils.isNotEmptyAsString(defaultOptionalStr)) {
			String[] stockStrArray = defaultOptionalStr.split("_");
			String[] stockStr;
			for (String s : stockStrArray) {
				stockStr = s.split(":");
				addOptional(stockStr[0], stockStr[1], stockStr[2],stockStr[3],false);
			}
		}
	}


	@Override
	public OptionalBean optionalDbQueryOld(String market, String code) {
		// Returns null when the query throws; the exception is only printed.
		OptionalBean optionalBean = null;
		try {
			optionalBean = mOptionalDBManager
					.query(market, code);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return optionalBean;
	}

	@Override
	public Flowable<OptionalBean> optionalDbQuery(String market, String code) {
		return catchDataSource.query(market,code, "我的自选");
	}

	@Override
	public Flowable<List<OptionalBean>> optionalDbQuery(OptionalType optionalType) {
		// Passes "_stock_sort" and then "desc" positionally through the typed optionalDbQuerySort
		// to the data source.
		return optionalDbQuerySort(optionalType,"_stock_sort","desc");
	}

	@Override
	public Flowable<List<OptionalBean>> optionalDbQuerySort(String order, String orderBy) {
		// Passes orderBy before order to querySort, while the typed overload below passes them in
		// declared order.
		return catchDataSource.querySort(orderBy,order, "我的自选");
	}
	@Override
	public Flowable<List<OptionalBean>> optionalDbQuerySort(OptionalType optionalType, String order, String orderBy) {
		return  catchDataSource.querySort(optionalType,order,orderBy, "我的自选");
	}

	@Override
	public Flowable<Integer> optionalDbQueryCount() {
		// Counts across every type by using OptionalType.ALL.
		return optionalDbQueryCount(OptionalType.ALL);
	}


	@Override
	public Flowable<Integer> optionalDbQueryCount(OptionalType optionalType) {
		return catchDataSource.count(optionalType, "我的自选");
	}





	@Override
	public Flowable<Boolean> optionalDbInsert(String tabName, OptionalBean bean) {

		// The int type becomes a String by concatenation, and the data source receives name, type,
		// market and code in that order.
		return catchDataSource.insert(tabName,bean.getName(),bean.getType()+"",bean.getMarket(),bean.getCode(), "我的自选");
	}

	@Override
	public Flowable<Boolean> optionalDbInsert(String tabName, List<OptionalBean> bean) {

		return catchDataSource.insert( tabName, bean, "我的自选");
	}

	@Override
	public Flowable<Boolean> optionalDbInsertByServer(String tabName, List<OptionalBean> bean) {

		return catchDataSource.insertByServer( tabName, bean, "我的自选");
	}

	@Override
	public Flowable<Boolean> optionalDbInsert(OptionalType optionalType, List<OptionalBean> bean) {
		// Table rule shared by the typed methods: CC goes to t_position, and anything else, ALL
		// included, goes to t_optional.
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";
		return optionalDbInsert(tableName,bean);
	}

	@Override
	public Flowable<Boolean> optionalDbInsertByServer(OptionalType optionalType, List<OptionalBean> bean) {
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";
		return optionalDbInsertByServer(tableName,bean);
	}

	@Override
	public Flowable<Boolean> optionalDbInsert(OptionalType optionalType, String market, String code, String name, String type) {
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";
		return catchDataSource.insert( tableName, name, type,market,code, "我的自选");
	}

	@Override
	public void optionalDbDelete(OptionalBean bean) {
		// Always deletes from t_optional, whatever the bean's type.
		catchDataSource.delete("t_optional",bean.getMarket(),bean.getCode(), "我的自选");
	}

	@Override
	public Flowable<Boolean> optionalDbDelete(OptionalType optionalType) {
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";

		// Clears the whole table, with no group label passed.
		return catchDataSource.deleteAll( tableName);
	}


	@Override
	public void optionalDbDelete(List<OptionalBean> bean) {
		catchDataSource.deleteArray("t_optional", bean);
	}

	@Override
	public void optionalDbUpdate(List<OptionalBean> bean) {
		// ALL maps to t_optional, so this updates the t_optional rows.
		optionalDbUpdate(OptionalType.ALL, bean);
	}

	@Override
	public void optionalDbUpdateSort(OptionalBean bean,int sort) {
		// This sort update targets the t_position table, not t_optional.
		catchDataSource.updateSort("t_position",bean.getCode(),bean.getMarket(),sort, "我的自选");
	}

	@Override
	public void optionalDbUpdateSort(OptionalType optionalType, List<OptionalBean> bean) {
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";
		catchDataSource.updateSort(tableName, bean);
	}

	@Override
	public void optionalDbUpdateWarn(OptionalBean bean,int isWarn) {
		catchDataSource.updateWarn(bean.getCode(), bean.getMarket(), isWarn,"我的自选");

	}
	@Override
	public void optionalDbUpdate(OptionalBean bean) {
		catchDataSource.updateData(bean);
	}


	/**
	 * Holds the subscription from optionalDbUpdateSort(List) so its own consumer can dispose it
	 * after the first list arrives.
	 */
	private Disposable  disposable;
	@Override
	public void optionalDbUpdateSort(List<OptionalBean> bean) {

		// Stores the new order locally, then re-reads the full ALL list and uploads it through
		// optionalSynUpdate. Disposing after the first emission means later list changes do not
		// trigger more uploads from this call.
		catchDataSource.updateSort(bean);
		disposable = optionalDbQuery(OptionalType.ALL).observeOn(SchedulerProvider.getInstance().io()).subscribe(new Consumer<List<OptionalBean>>() {
			@Override
			public void accept(List<OptionalBean> optionalBeans) throws Exception {
				optionalSynUpdate(optionalBeans,null);
				if (null!=disposable&&!disposable.isDisposed()){
					disposable.dispose();
				}
			}
		});


	}
	@Override
	public Flowable<Boolean> optionalDbUpdateWarn(List<OptionalBean> bean) {

			return 	catchDataSource.updateWarn(bean);

	}
	@Override
	public void optionalDbUpdate(OptionalType optionalType, List<OptionalBean> beans) {
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";
		catchDataSource.updateData(tableName, beans);
	}

	@Override
	public void optionalDbUpdate(OptionalType optionalType, OptionalBean bean, @NonNull String[] colNames, @NonNull String[] colValue) {
		final String tableName = OptionalType.CC==optionalType? "t_position" :"t_optional";
		// colNames and colValue are passed through unchanged along with the chosen table.
		catchDataSource.updateData(tableName, bean,colNames,colValue);
	}

	@Override
	public void earlyNetQuery(final ICallBack callBack) {
		// Both the login phone and the SUID must be non-empty. The SUID, not the phone, is what
		// gets sent as UserID here.
		String sUserId=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
		String sUserSUID=TransactionJumpHelper.getInstance().getExternalCall().getSynchronizeSUID();
		if(!(VerifyUtils.isEmptyStr(sUserId)||VerifyUtils.isEmptyStr(sUserSUID))){
			Parameter param=new Parameter();

			// Pairs the names used for EarlyWarnBean with the response column names, as
			// BeanUtils.createBeanList consumes them.
			final Map<String, String> mapper = new HashMap<String, String>();
			mapper.put("validWarnCount", "ValidWarnCount");
			mapper.put("codeMarket", "StockCode");
			mapper.put("warnCount", "WarnCount");
			mapper.put("userId", "UserId");
			mapper.put("warnValue", "WarnValue");
			mapper.put("warnType", "WarnType");
			mapper.put("name", "StockName");
			param.addParameter("UserID", sUserSUID);
			param.addParameter("funcNo", "1112202");
			param.addParameter("urlName", "HQ_WARN_URL");
			param.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
			RequestHelper.requestString(false, true, false,CacheType.DISK_W, param, new ICallBack() {
				@Override
				public void successCallBack(Object data) {
					try {
						JSONObject dataJob = new JSONObject(String.valueOf(data));
						JSONArray dataArray = dataJob
								.optJSONArray("results");
						ArrayList<EarlyWarnBeans> earlyWarnBeanses = new ArrayList<EarlyWarnBeans>();
						ArrayList<EarlyWarnBean> list=new ArrayList<EarlyWarnBean>() ;
						// A missing or empty "results" array is not a failure: successCallBack
						// receives an empty list.
						if (dataArray!=null&&dataArray.length()>0) {
							list  = BeanUtils.createBeanList(mapper,
									EarlyWarnBean.class, dataArray);

							// group warnings by stock code
							HashMap<String,EarlyWarnBeans> earlyWarnBeansHashMap=new HashMap<>();
							for (int i = 0; i <list.size() ;i++) {
								EarlyWarnBean earlyWarnBean=list.get(i);
								String key=earlyWarnBean.getStockCode();
								if(earlyWarnBeansHashMap.containsKey(key)){
									EarlyWarnBeans warnBeans= earlyWarnBeansHashMap.get(key);
									warnBeans.getEarlyWarnBeanList().add(earlyWarnBean);
								}else{
									EarlyWarnBeans  warnBeans=new EarlyWarnBeans();
									warnBeans.getEarlyWarnBeanList().add(earlyWarnBean);
									warnBeans.setKey(key);
									earlyWarnBeansHashMap.put(key,warnBeans);
								}

							}
							for(Map.Entry<String, EarlyWarnBeans> entry:earlyWarnBeansHashMap.entrySet()){
								EarlyWarnBeans   warnBeans=entry.getValue();
								earlyWarnBeanses.add(warnBeans);


							}

						}

						callBack.successCallBack(earlyWarnBeanses);
					} catch (Exception e) {
						e.printStackTrace();
						// Any exception while parsing or grouping is reported as code "-997".
						callBack.failCallBack("-997",
								" 解析JSON数据出现错误，错误信息:");
					}


				}

				@Override
				public void failCallBack(String errorNo, String errorInfo) {
					callBack.failCallBack(errorNo, errorInfo);

				}
			});
		}else{
			// Without login data the request is not sent, and the failure carries an empty error
			// code.
			if(callBack!=null){
				callBack.failCallBack("", "用户未登录");
			}
		}

	}

	@Override
	public void earlyNetQuery(String marketType, String code, ICallBack callBack) {

	}

	@Override
	public void earlyNetSetUp(String marketType, String code,
							  String warnNumber, final ICallBack callBack) {
		// Unlike earlyNetQuery, this sends the login phone as UserID.
		String sUserId=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
		if(VerifyUtils.isEmptyStr(sUserId)){
			callBack.failCallBack("", "用户未登录");
		}else{
			Parameter param=new Parameter();
			param.addParameter("UserID", sUserId);
			// For market "HK" a "0" is inserted before the code, so "HK" with "1234" gives
			// "HK:01234"; other markets give "M:1234".
			if("HK".equals(marketType)){
				param.addParameter("StockCode", marketType+":0"+code);
			}else{
				param.addParameter("StockCode", marketType+":"+code);
			}

			param.addParameter("WarnInfo", warnNumber);
			param.addParameter("funcNo", "1112201");
			param.addParameter("urlName", "HQ_WARN_URL");
			param.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
			RequestHelper.requestString(true, false,
					false,CacheType.DISK_W, param, new ICallBack() {

						@Override
						public void successCallBack(Object data) {
							try {
								JSONObject dataJob = new JSONObject(String.valueOf(data));
								// The result depends on error_no: "0" calls successCallBack(null)
								// and any other value reports "-999". If error_no is absent, or
								// the JSON fails to parse, neither callback is invoked.
								if(dataJob.has("error_no")){
									if("0".equals(dataJob.optString("error_no"))){
										callBack.successCallBack(null);
									}else{
										callBack.failCallBack("-999", "提交失败");
									}

								}
							} catch (JSONException e) {
								e.printStackTrace();
						 }
						}

						@Override
						public void failCallBack(String errorNo, String errorInfo) {
							callBack.failCallBack(errorNo, errorInfo);
						}
					});
		}
	}

	@Override
	public void earlyNetDelete(ICallBack callBack) {

	}

	@Override
	public void earlyNetDelete(String marketType, String code, final ICallBack callBack) {
		// Sends a single "market:code" entry as StockCodeList, without the HK zero padding used by
		// earlyNetSetUp.
		String sUserId=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
		if(VerifyUtils.isEmptyStr(sUserId)){
			callBack.failCallBack("", "用户未登录");
		}else{
			Parameter param=new Parameter();
			param.addParameter("UserID", sUserId);
			param.addParameter("StockCodeList", marketType+":"+code);
			param.addParameter("funcNo", "1112203");
			param.addParameter("urlName", "HQ_WARN_URL");
			param.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
			RequestHelper.requestString(true, true, false,CacheType.DISK_W, param, new ICallBack() {

				@Override
				public void successCallBack(Object data) {
					// The raw response is passed through unchanged.
					callBack.successCallBack(data);
				}

				@Override
				public void failCallBack(String errorNo, String errorInfo) {
					callBack.failCallBack(errorNo,errorInfo);
				}
			});
		}

	}

	//查询数据库接口 与 请求服务器数据接口，供统一调用
	@Override
	public void optionalSynQuery(final ICallBack callBack) {
		// Reads the full local list on the io scheduler and hashes it. For example, beans (A,1)
		// and (B,2) become "A:1|B:2" before the MD5. An empty local list sends an empty md5Str.
		// The server's ifDiffer answer decides whether anything else happens.
		optionalDbQuery(OptionalType.ALL).subscribeOn(SchedulerProvider.getInstance().io()).subscribe(new Consumer<List<OptionalBean>>() {
			@Override
			public void accept(List<OptionalBean> selfBeans) throws Exception {
				// Despite the variable name, this holds the login phone. If it cannot be read or
				// is empty, the whole sync is skipped and callBack never hears back.
				String sUserSUID=null;
				try {
					sUserSUID=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(!StringUtils.isEmptyAsString(sUserSUID)){
					String md5Str="";
					if(selfBeans.size()>0){
						StringBuilder mdStockCode=new StringBuilder();
						for(OptionalBean bean : selfBeans){
							mdStockCode.append(bean.getMarket());
							mdStockCode.append(":");
							mdStockCode.append((bean.getCode()));
							mdStockCode.append("|");
						}
						// Drops the trailing "|" left by the loop.
						if(mdStockCode.length()>0){
							mdStockCode.deleteCharAt(mdStockCode.length()-1);
						}
						md5Str=EncryptUtil.encryptToMD5(mdStockCode.toString());
					}

					// Pairs OptionalBean property names with the response columns for
					// BeanUtils.createBeanList.
					final Map<Object, Object> map = new HashMap<>();
					map.put("marketCodeName", "StockCode");
					map.put("stockIndex", "StockIndex");
					map.put("warnCount", "WarnCount");
					map.put("name", "StockName");
					map.put("userId", "UserId");
					map.put("optionType", "OptionType");
					map.put("type", "StockType");
					Parameter parameter = new Parameter();
					parameter.addParameter("UserID", sUserSUID);
					parameter.addParameter("md5Str", md5Str);
					parameter.addParameter("funcNo", "1112107");
					parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
					parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
					RequestHelper.requestString(false,false,false, CacheType.DISK_W, parameter,new ICallBack() {
						@Override
						public void successCallBack(Object obj) {
							JSONObject jsonObject=null;
							try {
								jsonObject = new JSONObject(String.valueOf(obj));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if(jsonObject!=null){
								// "ifDiffer" is an array whose first object carries an "ifDiffer"
								// string.
								JSONArray results= jsonObject.optJSONArray("ifDiffer");
								if(results!=null){
									JSONObject ob=results.optJSONObject(0);
									if(ob!=null){
										String differValue=ob.optString("ifDiffer");
										// Only "1" continues. Any other value, a missing value, or
										// an unparsable response ends here without invoking
										// callBack.
										if("1".equals(differValue)){
											JSONArray beanJSONArray = jsonObject.optJSONArray("resultList");
											ArrayList<OptionalBean>	optionalBean;
											try {
												optionalBean = BeanUtils.createBeanList(map,
														OptionalBean.class, beanJSONArray);
											} catch (JSONException e) {
												e.printStackTrace();
												// A bad resultList ends the sync silently, with no
												// callback.
												return;
											}
											// A non-empty server list is written locally and then
											// reported. An empty server list instead uploads the
											// local list, and the caller receives an empty list.
											if(optionalBean.size()>0){
												writeIntoDataBase(optionalBean,callBack);
											}else{
												optionalDbQuery(OptionalType.ALL).subscribe(new Consumer<List<OptionalBean>>() {
													@Override
													public void accept(List<OptionalBean> selfBeans) throws Exception {
														optionalSynUpdate(selfBeans,null);
														callBack.successCallBack(new ArrayList<OptionalBean>());
													}
												});
											}
											if (DEBUG){
												Log.d("zk_新版_自选股_查询成功:获取到："+optionalBean.size()+"条自选");
											}

										}
									}

								}
							}

						}

						@Override
						public void failCallBack(String errorNo, String errorInfo) {
							if(callBack!=null){
								callBack.failCallBack(errorNo, errorInfo);
							}
							if (DEBUG){
								Log.d("zk_新版_服务器自选股查询失败 errorCode ="+errorNo+
										" errorInfo ="+errorInfo);
							}
						}
					});
				}
			}
		});


	}

	@Override
	public void optionalSynUpdate(List<OptionalBean> list, final ICallBack callBack) {
		// Requires a login phone and QuotationConfigUtils.sDBUpdateSuccess; otherwise no request
		// is sent and callBack is not called. list must be non-null, because size() is read first.
		String  sUserSUID=null;
		try {
			sUserSUID=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(	!StringUtils.isEmptyAsString(sUserSUID)&& QuotationConfigUtils.sDBUpdateSuccess){
			// Builds "market:code-type-0" entries joined by "|". For example, (A,1,type 2) and
			// (B,3,type 4) give "A:1-2-0|B:3-4-0". An empty list sends an empty StockInfoList.
			StringBuilder sbCodes = new StringBuilder();
			int size = list.size();
			for(int i =0 ; i<size;i++){
				sbCodes.append(list.get(i).getMarket());
				sbCodes.append(":");
				sbCodes.append(list.get(i).getCode());
				sbCodes.append("-");
				sbCodes.append(list.get(i).getType());
				sbCodes.append("-");
				sbCodes.append("0");
				sbCodes.append("|");
			}
			if(sbCodes.length()>0){
				sbCodes.deleteCharAt(sbCodes.length()-1);
			}
			Parameter parameter = new Parameter();
			parameter.addParameter("UserID", sUserSUID);
			parameter.addParameter("StockInfoList", sbCodes.toString());
			parameter.addParameter("funcNo", "1112111");
			parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
			parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
			RequestHelper.requestString(false,false,false, CacheType.DISK_W,parameter ,new ICallBack() {
				@Override
				public void successCallBack(Object obj) {
					if(callBack!=null){
						callBack.successCallBack(obj);
					}
					if (DEBUG){
						Log.d("zk_新版_服务器自选股更新成功"+obj+"------------"+ sbCodes);
					}
				}

				@Override
				public void failCallBack(String errorNo, String errorInfo) {
					if(callBack!=null){
						callBack.failCallBack(errorNo, errorInfo);
					}
					if (DEBUG){
						Log.d("zk_新版_服务器自选股查询失败  errorCode = "+errorNo+
								" errorInfo =" + errorInfo);
					}
				}
			});
		}
	}

	@Override
	public void optionalSynAdd(final String optionalStr, final ICallBack callBack) {
		String   sUserSUID=null;
		try {
			sUserSUID=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Skipped, with no callback, when there is no login phone or optionalStr is empty.
		if(StringUtils.isNotEmptyAsString(sUserSUID)&&StringUtils.isNotEmptyAsString(optionalStr)){
			Parameter parameter = new Parameter();
			parameter.addParameter("UserID", sUserSUID);
			// The caller supplies the entries already formatted, in the "market:code-type-0" form
			// that addOptional builds.
			parameter.addParameter("StockInfoList", optionalStr);
			parameter.addParameter("funcNo", "1112103");
			parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
			parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
			RequestHelper.requestString(false,false,false, CacheType.DISK_W, parameter ,new ICallBack() {
				@Override
				public void successCallBack(Object obj) {
					if(callBack!=null){
						callBack.successCallBack(obj);
					}
					if (DEBUG){
						Log.d( "新版_服务器自选股添加成功"+obj+"------------"+ optionalStr);
					}
				}
				@Override
				public void failCallBack(String errorNo, String errorInfo) {
					if(callBack!=null){
						callBack.failCallBack(errorNo, errorInfo);
					}
					if (DEBUG){
						Log.d("新版_服务器添加自选股失败  errorCode = "+errorNo+
								" errorInfo =" + errorInfo);
					}
				}
			});
		}
	}

	@Override
	public void optionalSynDel(final String optionalStr, final ICallBack callBack) {
		String   sUserSUID=null;
		try {
			sUserSUID=TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(StringUtils.isNotEmptyAsString(sUserSUID)&&StringUtils.isNotEmptyAsString(optionalStr)){
			Parameter parameter = new Parameter();
			parameter.addParameter("UserID", sUserSUID);
			// The delete call sends its entries as stockcodeStr; deleteOptional(String, String,
			// boolean) builds them as "market:code-0" with no type.
			parameter.addParameter("stockcodeStr", optionalStr);
			parameter.addParameter("funcNo", "1112106");
			parameter.addParameter("urlName", "HQ_SYSC_OPTIONAL_URL");
			parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
			RequestHelper.requestString(false,false,false, CacheType.DISK_W, parameter ,new ICallBack() {
				@Override
				public void successCallBack(Object obj) {
					if(callBack!=null){
						callBack.successCallBack(obj);
					}
					if (DEBUG){
						Log.d("新版_服务器自选股删除成功"+obj+"------------"+ optionalStr);
					}
				}

				@Override
				public void failCallBack(String errorNo, String errorInfo) {
					if(callBack!=null){
						callBack.failCallBack(errorNo, errorInfo);
					}
					if (DEBUG){
						Log.d("新版_服务器自选股删除失败  errorCode = "+errorNo+
								" errorInfo =" + errorInfo);
					}
				}
			});
		}
	}

	@Override
	public void optionalSynDelete(ICallBack callBack) {
		// Goes through deleteOptionalAll(true): it clears t_optional locally, then uploads
		// whatever the ALL query returns.
		deleteOptionalAll(true);
	}

	@Override
	@Deprecated
	public void queryQuotation(String marketCode, String fields, final ICallBack callBack) {

	}


	@Override
	public Flowable<Map<String,Object>> superQuery(OptionalType type, String code, String market, String name, String customizeName) {
		return catchDataSource.superQuery(type,code,market,name,customizeName);
	}



	@Override
	public void searchOptionalListOnServer(final ICallBack callBack,String  paramStr) {
		// A LinkedHashMap keeps these server field ids in insertion order for any iteration over
		// it. The same map builds the "field" parameter and drives the type adapter, so request
		// and parse share one id-to-property mapping.
		LinkedHashMap<Integer,String> fieldHashMap=new LinkedHashMap<Integer,String>();
		fieldHashMap.put(22, "stockName");
		fieldHashMap.put(24, "stockCode");
		fieldHashMap.put(23, "market");
		fieldHashMap.put(21, "type");
		fieldHashMap.put(2, "curPri");
		fieldHashMap.put(3, "change");
		fieldHashMap.put(1, "changePer");
		fieldHashMap.put(120, "subType");
		fieldHashMap.put(12, "prec");
		Parameter param = new Parameter();
		param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
		param.addParameter("stock_list",paramStr);
		param.addParameter("funcno", "26000");
		param.addParameter("urlName", "HQ_URL_SOCKET");
		RequestHelper.requestObjectDeserializationByGson(false,
				CacheType.DISK_W, false, false, param,
				new HighEfficiencyAnalysisTypeAdapter(OptionalBean.class,fieldHashMap),
				new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>(){}.getType(),
				new ICallBack() {

					@Override
					public void successCallBack(Object data) {
						// Only getResults() of the deserialized wrapper reaches the caller.
						HighEfficiencyAnalysisObjectBean<OptionalBean> objectBean=(HighEfficiencyAnalysisObjectBean<OptionalBean>)data;
						if(callBack!=null){
							callBack.successCallBack(objectBean.getResults());
						}
					}

					@Override
					public void failCallBack(String errorNo, String errorInfo) {
						if(callBack!=null){
							callBack.failCallBack(errorNo, errorInfo);
						}
					}
				});
	}

	@Override
	public Flowable<Boolean> addOptional(String market, String code, final String name, final String type, final boolean isNeedUpdate) {
		// Inserts into t_optional. The single "market:code-type-0" entry is sent to the server
		// only when the insert reported true and isNeedUpdate is set. The analytics event and the
		// emitted result follow every insert result, true or false.
		return optionalDbInsert( OptionalType.ALL, market,code, name, type).flatMap(new Function<Boolean, Flowable<Boolean>>() {
			@Override
			public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
				if (aBoolean&&isNeedUpdate){
					StringBuilder addStock = new StringBuilder(market);
					addStock.append(":");
					addStock.append(code);
					addStock.append("-");
					addStock.append(type);
					addStock.append("-");
					addStock.append("0");
					optionalSynAdd(addStock.toString(), null);
				}
				// Logs an "添加" event for each insert result, including a false one.
				EventHelper.getInstance()
						.setObjID("tk.hq.app.1.100006")
						.setActionID("tk.hq.app.1.10005")
						.addEventParamValue("i_stock_info", market + code)
						.addEventParamValue("i_focus_type", "添加")
						.putEvent(1);

				return Flowable.just(aBoolean);
			}
		});
	}

	@Override
	public void deleteOptional(BasicStockBean bean, boolean isNeedUpdate) {
		// After the local delete, isNeedUpdate uploads the full remaining list, whereas the String
		// overload sends a single delete entry.
		catchDataSource.delete("t_optional",bean.getMarket(),bean.getCode(), "我的自选");
		if (isNeedUpdate){
			optionalDbQuery(OptionalType.ALL).subscribe(new Consumer<List<OptionalBean>>() {
				@Override
				public void accept(List<OptionalBean> optionalBeans) throws Exception {
					optionalSynUpdate(optionalBeans,null);
				}
			});
		}
		EventHelper.getInstance()
				.setObjID("tk.hq.app.1.100006")
				.setActionID("tk.hq.app.1.10005")
				.addEventParamValue("i_stock_info", bean.getMarket() + bean.getCode())
				.addEventParamValue("i_focus_type", "删除")
				.putEvent(1);
	}

	@Override
	public void deleteOptional(String market, String code, boolean isNeedUpdate) {
		catchDataSource.delete("t_optional",market,code, "我的自选");
		if (isNeedUpdate){
			// Despite the name addStock, this builds a delete entry "market:code-0" with no type
			// field.
			StringBuilder addStock = new StringBuilder(market);
			addStock.append(":");
			addStock.append(code);
			addStock.append("-");
			addStock.append("0");
			optionalSynDel(addStock.toString(), null);
		}
		EventHelper.getInstance()
				.setObjID("tk.hq.app.1.100006")
				.setActionID("tk.hq.app.1.10005")
				.addEventParamValue("i_stock_info", market + code)
				.addEventParamValue("i_focus_type", "删除")
				.putEvent(1);
	}

	@Override
	public void deleteOptionalAll(boolean isNeedUpdate) {
		// ALL maps to t_optional, so only that table is cleared; t_position is untouched.
		optionalDbDelete(OptionalType.ALL);
		if (isNeedUpdate){
			optionalDbQuery(OptionalType.ALL).subscribe(new Consumer<List<OptionalBean>>() {
				@Override
				public void accept(List<OptionalBean> optionalBeans) throws Exception {
					optionalSynUpdate(optionalBeans,null);
				}
			});
		}
	}



	@SuppressLint("StaticFieldLeak")
	private void writeIntoDataBase(final ArrayList<OptionalBean> dataList,final ICallBack callBack) {

		// Inserts the server list into t_optional, re-reads the full list, and hands it to
		// callBack on the ui scheduler. It then uploads that list back through optionalSynUpdate.
		// callBack must be non-null because it is called unchecked.
		optionalDbInsertByServer(OptionalType.ALL,dataList).flatMap(new Function<Boolean, Flowable<List<OptionalBean>>>() {
			@Override
			public Flowable<List<OptionalBean>> apply(Boolean aBoolean) throws Exception {
				return optionalDbQuery(OptionalType.ALL);
			}
		}).observeOn( SchedulerProvider.getInstance().ui()).subscribe(new Consumer<List<OptionalBean>>() {
			@Override
			public void accept(final List<OptionalBean> optionalBeans) throws Exception {
				callBack.successCallBack(optionalBeans);
				optionalSynUpdate(optionalBeans,null);
			}
		});
	}

	/**
	 * 	持仓解析接口数据
	 * @param jsonStr jsonStr
	 * @param callBack callBack
	 */
	@Override
	public void sysCCDataList(String jsonStr,final ICallBack callBack){
		// A null or empty jsonStr does nothing, and callBack is never called.
		if (!TextUtils.isEmpty(jsonStr)) {
			ArrayList<OptionalBean> ccLists = new ArrayList<>();

			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				if (jsonObject.has("results")) {
					JSONArray resultArray = jsonObject.optJSONArray("results");
					// Walks results from the end, so [a,b,c] becomes ccLists [c,b,a].
					for (int i = resultArray.length() - 1; i >= 0; i--) {
						OptionalBean optionalBean = new OptionalBean();
						JSONObject beanJson = resultArray.optJSONObject(i);
						optionalBean.setMarket(beanJson.optString("market"));
						optionalBean.setCode(beanJson.optString("stock_code"));
						optionalBean.setName(beanJson.optString("stock_name"));
						// stock_type arrives as a string and is converted with
						// StockTypeUtils.type2int.
						optionalBean.setType(StockTypeUtils.type2int(beanJson.optString("stock_type")));
						ccLists.add(optionalBean);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A one-element array lets the consumers below reach the Disposable that is assigned
			// only after they are created.
			final Disposable[] disposables = new Disposable[1];
			DisposableUtils.disposableClear(disposables[0]);

			disposables[0] = Flowable.just(ccLists).concatMap(new Function<List<OptionalBean>, Flowable<? extends Boolean>>() {
				@Override
				public Flowable<? extends Boolean> apply(final List<OptionalBean> optionalBeans) throws Exception {
					// Clears t_position and takes its first result. If the clear reports true, the
					// same list is inserted into both t_position and t_optional; otherwise false
					// is emitted.
					return optionalDbDelete(OptionalType.CC)
							.take(1).flatMap(new Function<Boolean, Flowable<Boolean>>() {
								@Override
								public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
									if (aBoolean){
										Flowable<Boolean> isIns1 = optionalDbInsert( OptionalType.CC,optionalBeans).take(1);
										Flowable<Boolean> isIns2 = optionalDbInsert( OptionalType.ALL,optionalBeans).take(1);
										return
												isIns1.zipWith(isIns2, new BiFunction<Boolean, Boolean, Boolean>() {
													@Override
													public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
														// Succeeds if either insert reported true; for
														// example, true and false give true.
														return aBoolean||aBoolean2;
													}
												}).flatMap(new Function<Boolean, Flowable<Boolean>>() {
													@Override
													public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
														return Flowable.just(aBoolean);
													}
												});
									}else {
										return Flowable.just(false);
									}
								}
							});
				}
			}).concatMap(new Function<Boolean, Flowable<List<OptionalBean>>>() {
				@Override
				public Flowable<List<OptionalBean>> apply(Boolean aBoolean) throws Exception {
					// The boolean is not consulted: the t_position list is re-read once whether or
					// not the inserts succeeded.
					return  optionalDbQuery(OptionalType.CC).take(1);
				}
			}).subscribeOn(SchedulerProvider.getInstance().io()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<List<OptionalBean>>() {
				@Override
				public void accept(List<OptionalBean> optionalBeans) throws Exception {
					// The watchlist is re-synced through OptionalModuleImpl only when a callBack
					// was given.
					if (callBack!=null){
						callBack.successCallBack(optionalBeans);
						//请求后，更新持仓列表，同时更新后台数据更新首页自选数据
						OptionalModuleImpl.getInstance().optionalSynQuery();
					}
					DisposableUtils.disposableClear(disposables[0]);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					// Errors only release the subscription; callBack is not notified.
					DisposableUtils.disposableClear(disposables[0]);
				}
			});

		}
	}
}
