package com.jalvirex.android.quotation.utils.agent;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * T is the element type returned by the query methods. Database methods return Flowable streams,
 * and network methods report through ICallBack.
 */
public interface IOptionalAgent<T> {

	// ======================同步数据库接口==============================
	/**
	 * 添加默认自选股
	 */
	void addDefaultOptional();

	/**
	 * 添加自选
	 *
	 * @param market
	 *            市场代码
	 * @param code
	 *            股票代码
	 * @param name
	 *            股票名称
	 * @param type
	 *            类型
	 * @param synchronization
	 *            是否需要同步自选股到服务器
	 */
	Flowable<Boolean> addOptional(String market, String code, String name, String type, boolean synchronization);

	/**
	 * @param stockInfo
	 *            删除自选股
	 * @param synchronization
	 *            是否需要同步自选股到服务器
	 */
	void deleteOptional(BasicStockBean stockInfo, boolean synchronization);

	/**
	 * 删除自选
	 *
	 * @param market
	 *            市场代码
	 * @param code
	 *            股票代码
	 * @param synchronization
	 *            是否需要同步自选股到服务器
	 */
	void deleteOptional(String market, String code, boolean synchronization);

	/**
	 * 清空自选股
	 */
	void deleteOptionalAll(boolean synchronization);

	/**
	 * 判断这支股票是否为自选股
	 *
	 * @param market
	 *            市场代码
	 * @param code
	 *            股票代码
	 * @return 返回判断值
	 */
	Flowable<Boolean> isAddedOptional(String market, String code);


	/**
	 * 查询自选个数
	 */
	Flowable<Integer> optionalDbQueryCount();

	/**
	 * 查询自选个数
	 */
	Flowable<Integer> optionalDbQueryCount(OptionalType glupId);

	/**
	 * 获取自选列表信息
	 */
	Flowable<List<T>> optionalDbQuery(OptionalType glupId);

	/**
	 * Returns the bean directly, not through a Flowable and not as T.
	 */
	OptionalBean optionalDbQueryOld(String market, String code);

	/**
	 * 获取自选列表信息
	 * @param sortField 排序类型
	 * @param orderBy 排序方式(asc、desc)
	 */
	Flowable<List<T>> optionalDbQuerySort(OptionalType glupId, String sortField, String orderBy);

	/**
	 * 获取自选列表信息
	 * @param sortField 排序类型
	 * @param orderBy 排序方式(asc、desc)
	 */
	Flowable<List<T>> optionalDbQuerySort(String sortField, String orderBy);

	/**
	 * 获取自选列表信息
	 * @param market 市场
	 * @param code 代码
	 */
	Flowable<T> optionalDbQuery(String market, String code);
	/**
	 * 修改自选
	 */
	void optionalDbUpdate(OptionalBean optionalBean);

	/**
	 * 新增自选
	 * @param groupId 股票类聚项
	 * @param optionalBean 实体
	 */
	Flowable<Boolean> optionalDbInsert(String groupId, OptionalBean optionalBean);
	/**
	 * List form of the insert above, keyed by the same string group id.
	 */
	Flowable<Boolean> optionalDbInsert(String groupId, List<OptionalBean> optionalBeans);

	/**
	 * Groups by OptionalType instead of a string and takes the stock fields instead of a bean.
	 */
	Flowable<Boolean> optionalDbInsert(OptionalType glupId, String market, String code, String name, String type);
	/**
	 * Has the same parameters as the list insert but is a separate operation.
	 */
	Flowable<Boolean> optionalDbInsertByServer(String groupId, List<OptionalBean> optionalBeans);
	Flowable<Boolean> optionalDbInsertByServer(OptionalType glupId, List<OptionalBean> optionalBeans);
	Flowable<Boolean> optionalDbInsert(OptionalType glupId, List<OptionalBean> optionalBean);
	/**
	 * 删除自选
	 */
	Flowable<Boolean> optionalDbDelete(OptionalType glupId);

	/**
	 * 自选排序
	 */
	void optionalDbUpdateSort(OptionalBean optionalBean, int sort);
	/**
	 * Sort update for a whole list, with or without a group. The same pattern applies to the list
	 * updates below.
	 */
	void optionalDbUpdateSort(OptionalType glupId, List<OptionalBean> data);
	void optionalDbUpdateSort(List<OptionalBean> data);
	void optionalDbUpdate(OptionalType glupId, List<OptionalBean> data);
	void optionalDbUpdate(List<OptionalBean> data);
	/**
	 * 更新预警价格上限 预警价格下限
	 */
	Flowable<Boolean> optionalDbUpdateWarn(List<OptionalBean> data);
	/**
	 * Updates the warning prices of one bean. The role of pos is defined by the implementation.
	 */
	void optionalDbUpdateWarn(OptionalBean optionalBean, int pos);
	/**
	 * upWhere and upArgs must not be null.
	 */
	void optionalDbUpdate(OptionalType glupId, OptionalBean optionalBean, @NonNull String[] upWhere, @NonNull String[] upArgs);
	void optionalDbDelete(List<OptionalBean> data);
	void optionalDbDelete(OptionalBean optionalBean);
	/**
	 * limitCount and startIndex are passed as strings. The result comes back as a map instead of
	 * as T.
	 */
	Flowable<Map<String, Object>> superQuery(OptionalType glupId, String market, String code, String limitCount, String startIndex);

	// ======================异步网络接口==============================
	/**
	 * 查询自选
	 *
	 * @param iCallBack
	 *            返回调用接口
	 */
	void earlyNetQuery(ICallBack iCallBack);

	/**
	 * 查询自选
	 *
	 * @param market
	 *            市场代码
	 * @param code
	 *            股票代码
	 * @param iCallBack
	 *            返回调用接口
	 */
	void earlyNetQuery(String market, String code, ICallBack iCallBack);

	/**
	 * 新增自选
	 *
	 * @param market
	 *            市场代码
	 * @param code
	 *            股票代码
	 * @param stockName
	 *            股票名称
	 * @param iCallBack
	 *            返回调用接口
	 */
	void earlyNetSetUp(String market, String code, String stockName, ICallBack iCallBack);

	/**
	 * 删除自选
	 *
	 * @param iCallBack
	 *            返回调用接口
	 */
	void earlyNetDelete(ICallBack iCallBack);

	/**
	 * 删除自选
	 * @param market 市场代码
	 * @param code 股票代码
	 * @param iCallBack 返回调用接口
	 */
	void earlyNetDelete(String market, String code, ICallBack iCallBack);

	/**
	 * 查詢現價
	 */
	@Deprecated
	void queryQuotation(String market, String code, ICallBack iCallBack);

	/**
	 * 同步自选股列表
	 *
	 * @param marketAndStockCode
	 *            市场代码+ 股票代码
	 */
	void optionalSynUpdate(List<OptionalBean> marketAndStockCode, ICallBack iCallBack);

	/**
	 * 自选列表
	 *
	 * @param iCallBack
	 *            返回调用接口
	 */
	void optionalSynQuery(ICallBack iCallBack);

	/**
	 * 添加自选
	 *
	 * @param marketAndStockCode
	 *            市场代码+ 股票代码
	 * @param iCallBack
	 *            返回调用接口
	 */
	void optionalSynAdd(String marketAndStockCode, ICallBack iCallBack);

	/**
	 * 删除自选
	 *
	 * @param marketAndStockCode
	 *            市场代码+ 股票代码
	 * @param iCallBack
	 *            返回调用接口
	 */
	void optionalSynDel(String marketAndStockCode, ICallBack iCallBack);

	/**
	 * Takes only a callback, unlike optionalSynDel, which names a single market-and-code entry.
	 */
	void optionalSynDelete(ICallBack iCallBack);

	/**
	 * 获取自定义客户端数据列表
	 *
	 * @param field
	 *            类型
	 * @param iCallBack
	 *            返回调用接口
	 */
	void sysCCDataList(String field, ICallBack iCallBack);

	/**
	 * 搜索换一批
	 */
	void searchOptionalListOnServer(ICallBack iCallBack, String field);

}
