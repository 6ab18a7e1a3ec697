/*
 * Presenter for a sectioned quote list, in which each section is keyed by an integer service type.
 * For each type, allConfigMap holds a config and allDataMap holds a head bean with that section's
 * rows. A module object supplies request flows and database caching, and it flattens allDataMap
 * into resultList using checkedListType. Fetched, refreshed and module-observed rows all pass
 * through showObserveData, which replaces a section's rows, rebuilds resultList and hands it to
 * the view. A push subscription updates the index rows of the list's second section in place and
 * stamps preTime, which holds back fetched data for key 2001 for three seconds.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.push.OnTkPushCallback;
import com.android.jalvirex.framework.push.PushRequestService;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.constants.ListMoreServiceType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.push.OnSzyPushCallback;
import com.jalvirex.android.aqf.requests.push.SzyPushRequestService;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.HKListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.IQuoteListItemEntity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.view.quotationchartviews.util.PushUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the pull-to-refresh listener once registerListener hands it a refresh layout.
 */
public class HKListFragmentPresenter implements QuoteListFragmentContract.HKListPresenter, OnRefreshListener {

    /**
     * Receives every rebuilt list; the push callback also casts it to HKListFragment to update
     * single rows by position.
     */
    private QuoteListFragmentContract.HKListView mView = null;
    /**
     * Created in the constructor from the view's fragment config; it provides request flows,
     * caching and the flattening of allDataMap into resultList.
     */
    private HKListFragmentModuleImpl module = null;

    /**
     * 用于记录显示的请求类型
     */
    private ArrayList<Integer> checkedListType = new ArrayList<>();
    /**
     * Section head beans by service type; the LinkedHashMap keeps insertion order, and getListData
     * follows that order when it issues requests.
     */
    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
    /**
     * Per-type config (grid flag, group position, title) read when rows are laid out or a missing
     * head bean has to be created.
     */
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
    /**
     * Flattened list handed to the view and rebuilt by the module from allDataMap; the push
     * callback reads its second entry to find the rows it updates.
     */
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();
    /**
     * Starts false and becomes true only in closeTimeTipView; addCustomBean runs from the
     * constructor while it is still false, so the entry under key 2099 is always added.
     */
    private boolean isClosedTimeTip = false;
    //记录上次推送的时间戳，与上次推送超过3秒才刷新排行榜界面
    long preTime = 0;
    /**
     * Set in initCustomDate to the 2001 section holding the three index rows; sendIndexSubRequest
     * builds its subscription codes from it.
     */
    private BaseQuoteListHeadBean headBean;
    /**
     * Both push services are created only in initCustomDate, so the subscribe and cancel calls
     * below depend on key 2001 having a head bean at construction.
     */
    private PushRequestService pushRequestService;
    private SzyPushRequestService szyPushRequestService;

    /**
     * 跌
     */
    public static final int SORT_DOWN = 0;
    /**
     * 涨
     */
    public static final int SORT_UP = 1;
    /**
     * 按涨跌幅进行排序
     */
    public static final int SORT_BY_UP_PERCENT = 1;
    /**
     * 按现价排序
     */
    public static final int SORT_BY_NOW_PRICE = 2;

    /** 外资流入 */
    public static final int SORT_BY_FLOW_IN_PRICE = 1;
    /** 外资流出 */
    public static final int SORT_BY_FLOW_OUT_PRICE = 0;

    /**
     * 按换手率进行排序
     */
    public static final int SORT_BY_TURNOVER_TATE = 8;

    /**
     * 按成交额排序
     */
    public static final int SORT_BY_TURNOVER_PRICE = 14;


    /**
     * The order matters: the 2099 entry is in allDataMap before initConfig fills the maps, the
     * observer is registered before any parsing, and initCustomDate runs after initConfig, so it
     * sees the head beans initConfig placed before parsingDefListData builds the first resultList.
     */
    public HKListFragmentPresenter(QuoteListFragmentContract.HKListView view) {
        mView = view;
        module = new HKListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
        //增加自定义类型的Bean
        addCustomBean();
        //初始化各类型的请求参数 默认配置
        module.initConfig(allConfigMap, allDataMap, checkedListType);
        //添加数据解析的观察者
        module.addDataObserver((serviceType, parameter) -> showObserveData(serviceType, allConfigMap.get(serviceType), parameter));
        //方便其他模块数据交互（读取缓存 指数订阅推送）
        initCustomDate();
        //解析默认应有的数据 (一些无法直接获取的 或者最少应显示的数据)
        module.parsingDefListData(resultList, allDataMap, checkedListType);
    }

    /**
     * Adds one custom item under key 2099 that carries the current closed flag; closeTimeTipView
     * later flips the flag on this same item.
     */
    private void addCustomBean() {
        if (!isClosedTimeTip) {
            QuoteListHeadBeanDef defHeadBean = new QuoteListHeadBeanDef();
            QuoteCustomItemBean custom = new QuoteCustomItemBean().setListServerType(2099);
            custom.setResultBean(isClosedTimeTip);
            defHeadBean.addListItemBean(custom);
            allDataMap.put(2099, defHeadBean);
        }
    }

    /**
     * 初始化自定义数据
     * 方便其他模块数据交互（读取缓存 指数订阅推送）
     */
    private void initCustomDate() {
        // Runs only when key 2001 holds a head bean; its rows are then replaced by three fixed
        // index rows, and only this branch creates the two push services.
        if (allDataMap.containsKey(2001) && allDataMap.containsKey(2001)
                && allDataMap.get(2001) != null) {
            headBean = allDataMap.get(2001);
            headBean.getSubItems().clear();

            // Every row gets the same constructor arguments and type value 106; the push callback
            // walks these rows at positions 0 to 2.
            QuoteListItemBean item1 = new QuoteListItemBean(1, 2001);
            item1.setStockInfo("恒生指数", "HKIX", "0000100", 106);
            headBean.addListItemBean(item1);

            QuoteListItemBean item2 = new QuoteListItemBean(1, 2001);
            item2.setStockInfo("国企指数", "HKIX", "0001400", 106);
            headBean.addListItemBean(item2);

            QuoteListItemBean item3 = new QuoteListItemBean(1, 2001);
            item3.setStockInfo("红筹指数", "HKIX", "0001500", 106);
            headBean.addListItemBean(item3);

            pushRequestService = new PushRequestService();
            szyPushRequestService = new SzyPushRequestService();
        }
    }

    /**
     * The data source type chooses the push service: 2 and 1 are handled, and any other value
     * sends nothing. The codes come from the headBean field, so initCustomDate must have set it
     * up.
     */
    public void sendIndexSubRequest() {
        if (null != mView) {
            ArrayList<String> indexArr = getIndexSubscribersParams(headBean);
            int type = DataSource.getInstance().getSourceType();
            if (type == 2) {
                // Both callbacks on this service are empty, so pushes received through it change
                // no row.
                szyPushRequestService.sendSubRequest(indexArr, new OnSzyPushCallback() {
                    @Override
                    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> askQueueArr, ArrayList<OrderQuantityItem> bidQueueArr) {

                    }

                    @Override
                    public void pushHttp(QuoteResponse quoteResponse) {

                    }
                });
            } else if (type == 1) {
                pushRequestService.sendSubRequest(indexArr, new OnTkPushCallback() {
                    @Override
                    public void pushQuotationData(int messageType, @NonNull JSONObject data) {
                        // Only message types 1001 and 10000 update rows; other message types are
                        // ignored.
                        switch (messageType) {
                            case 1001:
                            case 10000:
                                // Item i of the second section maps to list position i + 3, so
                                // item 0 goes to position 3 and item 2 to position 5. Any
                                // exception, such as a short list or a failed cast, ends the loop
                                // for this message.
                                for (int i = 0; i < 3; i++) {
                                    try {
                                        //TODO 消除魔法值
                                        QuoteListItemBean bean = (QuoteListItemBean) resultList.get(1).getListItemBeans().get(i);

                                        int index = i + 3;
                                        String stockCode = bean.getCode();
                                        String market = bean.getMarket();
                                        int type1 = bean.getType();
                                        // A row is written only when checkPushDataLegal returns
                                        // false for that row's market, code and type.
                                        if (!PushUtils.checkPushDataLegal(data, market, stockCode, type1)) {
                                            // The price key depends on the row type: "now" for SZ
                                            // index types, "nowPrice" for HK index types, and null
                                            // for any other type.
                                            String now = null;
                                            //深证指数更新现价数据 与其他保持一致
                                            if (StockTypeUtils.isSZIndex(type1)) {
                                                now = data.optString("now");
                                            } else if (StockTypeUtils.isHKIndex(type1)) {
                                                now = data.optString("nowPrice");
                                            }
                                            bean.setCacheCol1(now);
                                            // Change value and change rate each store both the raw
                                            // string and its parsed float, so the two forms stay
                                            // in step.
                                            String changeValueStr = data.optString("changeValue");
                                            bean.setChangeValue(NumberUtils.parseFloat(changeValueStr));
                                            bean.setChangeValueStr(changeValueStr);
                                            String changeRateStr = data.optString("changeRate");
                                            bean.setChangeRateStr(changeRateStr);
                                            bean.setChangeRate(NumberUtils.parseFloat(changeRateStr));
                                            //刷新界面 更新Item数据
                                            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((HKListFragment) mView).updatePositionData(bean, index);
                                                    // Stamped on the main thread after the row update;
                                                    // showObserveData compares against it to skip
                                                    // fetched 2001 data for the next three seconds.
                                                    preTime = System.currentTimeMillis();
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        break;
                                    }
                                }
                                break;
                        }
                    }
                });
            }

        }

    }

    /**
     * Cancels on both services whichever one was used, which requires both of them to exist.
     */
    public void cancelSubscribeRequest() {
        pushRequestService.cancelSubscribe();
        szyPushRequestService.cancelSubscribe();
    }

    @NonNull
    private ArrayList<String> getIndexSubscribersParams(BaseQuoteListHeadBean headBean) {
        // Builds one code per row. An HK index code is padded with NUL characters to eight
        // characters, so a seven-character code gains one; any other row joins market and code
        // with no separator. A null head bean gives an empty list.
        ArrayList<String> indexArr = new ArrayList<>();
        if (headBean != null) {
            List<IQuoteListItemEntity> listItems = headBean.getSubItems();
            for (int i = 0; i < listItems.size(); i++) {
                QuoteListItemBean item = (QuoteListItemBean) listItems.get(i);
                if (StockTypeUtils.isHKIndex(item.getType())) {
                    StringBuilder stockCodeBuilder = new StringBuilder(item.getCode());
                    while (stockCodeBuilder.length() < 8) {
                        stockCodeBuilder.append("\0");
                    }
                    indexArr.add(stockCodeBuilder.toString());
                } else {
                    indexArr.add(item.getMarket() + item.getCode());
                }
            }
        }
        return indexArr;
    }

    /**
     * Lets the view show its empty state using the current resultList.
     */
    public void showEmptyList() {
        mView.showEmptyData(resultList);
    }

    @Override
    public void registerListener(int type, View view) {
        // Only type 8 is handled: the view is cast to SmartRefreshLayout and this presenter
        // becomes its refresh listener. Other types are ignored.
        switch (type) {
            case 8:
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                refreshLayout.setOnRefreshListener(this);
                break;
        }
    }


    /**
     * Resumes the module, then cancels before subscribing, so each resume starts the push
     * subscription from a cancelled state.
     */
    @Override
    public void onResume() {
        if (module != null) {
            module.onResume();
        }
        cancelSubscribeRequest();
        sendIndexSubRequest();
    }

    /**
     * Stops both the module and the push subscription while the screen is paused.
     */
    @Override
    public void onPause() {
        if (null != module) {
            module.onStop();
        }
        cancelSubscribeRequest();
    }

    /**
     * @param position 界面模块位置
     * @return 该模块的配置数据
     */
    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int position) {
        return module.getRGModuleConfigList(position);
    }


    /**
     * 界面初始化时调用取出数据库缓存内容
     */
    @Override
    public void getCacheData() {
        // Reads the cache under the same fixed key that showObserveData writes with. On success it
        // shows the list passed back; on failure the screen stays as it is.
        module.getCacheData("港股列表", allDataMap, resultList, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                mView.showData((ArrayList<BaseQuoteListHeadBean>) o);
            }

            @Override
            public void failCallBack(String code, String msg) {
            }
        });
    }


    @Override
    public void getListData() {
        // Requests every section in allDataMap's insertion order, pairing each key with its config
        // from allConfigMap.
        for (Integer serverType : allDataMap.keySet()) {
            getListData(serverType, allConfigMap.get(serverType));
        }
    }

    @Override
    public void getListData(int type, QuoteListConfigBean configBean) {
        //请求type加入，数据解析时做判断
        module.addServiceType(type);
        // Every request asks for page 1 with six rows, with fields from createHsFieldHashMap for
        // the type.
        QuoteListParameter param = new QuoteListParameter();
        param.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(type));
        param.setListServerType(type);
        //循环请求的分页参数，第一页
        param.setCurPage("1");
        //循环请求的分页参数，一页个数
        param.setRowOfPage("6");
        Flowable<ArrayList<QuoteListItemBean>> flowData;
        // Keys 2099, 2011, 2012 and any unknown key get an empty flow, so nothing is shown for
        // them. Key 2001 uses only the paging fields, while the others also set a type, a sort
        // order and a sort field. For example, 2005 sets type 102, order 0 and field 14. SORT_UP
        // and SORT_BY_UP_PERCENT are both 1 but fill different fields.
        switch (type) {
            case 2099:
                flowData = Flowable.empty();
                break;
            case 2001:
                flowData = module.getListData(type, param);
                break;
            case 2011:
                flowData = Flowable.empty();
                break;
            case 2012:
                flowData = Flowable.empty();
                break;
            case 2002:
                param.setType("1");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_UP_PERCENT + "");
                flowData = module.getListData(type, param);
                break;
            case 2003:
                param.setType("102");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_UP_PERCENT + "");
                flowData = module.getListData(type, param);
                break;
            case 2004:
                param.setType("102");
                param.setSortOrder(SORT_UP + "");
                param.setSortField(SORT_BY_UP_PERCENT + "");
                flowData = module.getListData(type, param);
                break;
            case 2005:
                param.setType("102");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_TURNOVER_PRICE + "");
                flowData = module.getListData(type, param);
                break;
            case 2006:
                param.setType("104");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_UP_PERCENT + "");
                flowData = module.getListData(type, param);
                break;
            case 2007:
                param.setType("104");
                param.setSortOrder(SORT_UP + "");
                param.setSortField(SORT_BY_UP_PERCENT + "");
                flowData = module.getListData(type, param);
                break;
            case 2008:
                param.setType("104");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_TURNOVER_PRICE + "");
                flowData = module.getListData(type, param);
                break;
            case 2009:
                param.setType("101");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_TURNOVER_PRICE + "");
                flowData = module.getListData(type, param);
                break;
            case 2010:
                param.setType("105");
                param.setSortOrder(SORT_DOWN + "");
                param.setSortField(SORT_BY_TURNOVER_PRICE + "");
                flowData = module.getListData(type, param);
                break;
            default:
                flowData = Flowable.empty();
                break;
        }
        // Fetched data takes the same display path as refreshes and module observers.
        showObserveData(type, configBean, flowData);
    }

    /**
     * 各类型数据显示
     *
     * @param serviceType 请求数据返回处理
     */
    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int serviceType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowData) {
        //指数推送后3秒内不用请求数据覆盖
        if (serviceType == 2001 &&
                System.currentTimeMillis() - preTime < 3 * 1000) {
            // Example: after a push stamped at 10,000 ms, 2001 data arriving at 12,500 ms is
            // dropped because 2,500 is under 3,000, while data at 13,001 ms is applied. Other keys
            // never skip.
            return;
        }
        // Building the list runs on the UI scheduler and mutates allDataMap and resultList there,
        // so every type is applied on one thread. showData also runs on the UI scheduler. The same
        // resultList instance is emitted each time.
        flowData.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap((Function<ArrayList<QuoteListItemBean>, Flowable<ArrayList<BaseQuoteListHeadBean>>>) listItemBeans -> {

                    // An empty batch emits nothing, so the section keeps its rows and the view
                    // gets no update.
                    if (listItemBeans.size() > 0) {
                        // Each non-empty batch is written to the database under the shared cache
                        // key and its service type before the section changes.
                        module.cacheToDb(listItemBeans, "港股列表", serviceType);
                        // Clearing first makes the new batch replace the section's rows instead of
                        // being appended to them.
                        if (allDataMap.containsKey(serviceType) && allDataMap.get(serviceType) != null) {
                            BaseQuoteListHeadBean headBean = allDataMap.get(serviceType);
                            //清空原来的数据
                            headBean.getSubItems().clear();
                        }
                        if (listItemBeans.size() > 0) {
                            for (QuoteListItemBean itemBean : listItemBeans) {
                                // The layout type is 1 when the config is a grid and 0 otherwise,
                                // and each row is tagged with its service type.
                                itemBean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                                itemBean.setListServerType(serviceType);

                                if (allDataMap.containsKey(serviceType) && allDataMap.get(serviceType) != null) {
                                    BaseQuoteListHeadBean headBean = allDataMap.get(serviceType);
                                    headBean.addSubItem(itemBean);
                                } else {
                                    BaseQuoteListHeadBean headBean;
                                    // When no head bean exists yet, the first row creates one: a
                                    // grouped bean with the config's group position when that is
                                    // not -1, otherwise a titled default bean. Later rows in the
                                    // batch then find it in the map.
                                    if (configBean.getGroupPosition() != -1) {
                                        headBean = new QuoteListHeadBeanRG();
                                        ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                    } else {
                                        headBean = new QuoteListHeadBeanDef();
                                        ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                    }
                                    headBean.setListServerType(serviceType);
                                    headBean.addSubItem(itemBean);
                                    allDataMap.put(serviceType, headBean);
                                }
                            }
                        } else {
                            QuoteListItemBean bean = new QuoteListItemBean(99, serviceType);
                            if (allDataMap.containsKey(serviceType) && allDataMap.get(serviceType) != null) {
                                BaseQuoteListHeadBean headBean = allDataMap.get(serviceType);
                                headBean.addSubItem(bean);
                            } else {
                                BaseQuoteListHeadBean headBean;
                                if (configBean.getGroupPosition() != -1) {
                                    headBean = new QuoteListHeadBeanRG();
                                    ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                } else {
                                    headBean = new QuoteListHeadBeanDef();
                                    ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                }
                                headBean.setListServerType(serviceType);
                                headBean.addSubItem(bean);
                                allDataMap.put(serviceType, headBean);
                            }
                        }
                        // The module rebuilds resultList from all sections and the checked types,
                        // and that list is the value emitted to the view.
                        module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
                        return Flowable.just(resultList);
                    } else {
                        return Flowable.empty();
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(serviceData -> {
                    // The error handler does nothing, so a failed flow leaves the shown list
                    // unchanged.
                    mView.showData(serviceData);
                }, throwable -> {
                });
    }


    @Override
    public void getListData(BasicServiceParameter parameter) {

    }

    @Override
    public void closeTimeTipView() {
        // Flips the flag on the custom item, then rebuilds and shows resultList at once, without a
        // request. The casts rely on the 2099 entry being the default head bean from
        // addCustomBean, with its custom item first.
        if (allDataMap.containsKey(2099)) {
            isClosedTimeTip = true;
            QuoteListHeadBeanDef headBeanDef = (QuoteListHeadBeanDef) allDataMap.get(2099);
            QuoteCustomItemBean defItem = (QuoteCustomItemBean) headBeanDef.getSubItem(0);
            defItem.setResultBean(isClosedTimeTip);
            module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
            mView.showData(resultList);
        }
    }

    /**
     * 获取某一条list数据 通过类型判断
     *
     * @param serverType 数据唯一值 请求类型
     * @return 可parcelable的 集合
     */
    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        // Looks up the section for the key and returns its sub-item list cast to a Parcelable
        // list.
        return allDataMap != null ? (ArrayList<? extends Parcelable>) allDataMap.get(serverType).getSubItems() : null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads every section, then ends the layout's refresh after 360 ms marked as a success,
        // without waiting for the flows to deliver.
        onRefresh();
        refreshLayout.finishRefresh(360, true);
    }

    @Override
    public void onRefresh() {
        // Each key in allConfigMap, in insertion order, gets its refresh flow from the module and
        // goes through showObserveData, so the three-second guard on key 2001 applies to refreshes
        // too.
        for (Integer type : allConfigMap.keySet()) {
            QuoteListConfigBean config = allConfigMap.get(type);
            if (config.getGroupPosition() == -1 && checkedListType.contains(type)) {
                showObserveData(type, allConfigMap.get(type), module.getRefreshFlowAble(type));
            } else {
                showObserveData(type, allConfigMap.get(type), module.getRefreshFlowAble(type));
            }
        }
    }
}
