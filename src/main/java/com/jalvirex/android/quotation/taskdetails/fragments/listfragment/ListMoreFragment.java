/*
 * Shows one ranked quotation list chosen by the service type passed in the arguments, inside a
 * host screen with a title, back and search icons, and an optional tab bar. initObject reads the
 * arguments and hands the service type to initChildListFragmentByType. That method maps the type
 * to a title, request type, sort field, sort order, column header resource and optional tab
 * entries, then builds a ListMoreChildFragment that does the actual listing. initViews later shows
 * the title and attaches that child, and onTabClick sends each tab's request type back to the same
 * child. Call order matters: findViews must fill mNavigaterView before initObject uses it, and
 * initViews only attaches a child that initObject has already built.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.ListMoreFragmentModuleImpl;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the view side of ListMoreFragmentContract. The presenter it holds gets the back icon,
 * the search icon and the tab bar through setListeners, and calls goBack and onTabClick here in
 * return. All configuration lives in fields that initObject fills once and that onTabClick reads
 * later.
 */
public class ListMoreFragment extends BaseTkHqFragment implements
        ListMoreFragmentContract.ListMoreView, BackPressInterface {

    public static final String INDEX_MARKET_CODE = "index_market_code";
    /**
     * Argument keys for the service type, title, request type, selected tab, plate code and sort
     * order. initObject reads all of them except the first, and for most of them a missing key
     * leaves the field at its default.
     */
    public static final String SERVICE_TYPE = "serviceType";
    public static final String REQUEST_TYPE = "request_type";
    public static final String TITLE = "title";
    public static final String CURRENT_INDEX = "currentIndex";
    public static final String PLATE_CODE = "plate_code";
    public static final String SORT_ORDER = "sort_order";
    /**
     * Tab count limit for spacing. A tab list with fewer entries than this turns on auto-fixed
     * spacing in the navigator; five or more entries turn it off.
     */
    public static final int TAB_MAX_LENGTH = 5;
    /**
     * Stays as given by setPresenter when that runs first; otherwise initObject creates a
     * ListMorePresenter around this view.
     */
    private ListMoreFragmentContract.ListMorePresenter mPresenter;
    private NavigaterView mNavigaterView;
    private ImageView mBackIv;
    private ImageView mSeaechIv;
    private TextView mTitleTv;
    /**
     * -1 means the arguments held no service type. In that case initObject builds neither the
     * module nor the child list, so the screen stays empty.
     */
    private int mServiceType = -1;
    /**
     * Filled only from tab entries that carry a third pipe-separated segment. onTabClick uses it
     * alongside mTypeList when it is not empty.
     */
    private ArrayList<String> mSubListServiceType;    //子列表的serviceType
    /**
     * Created only when a service type is present. It carries the plate code from the arguments
     * and is handed to the child list fragment.
     */
    private ListMoreFragmentModuleImpl moduleImpl;
    /**
     * Stays null when the service type matches no case that sets a header array. initViews and
     * onTabClick depend on it being set.
     */
    private ListMoreChildFragment mListMoreChildFragment;
    /**
     * The fragment's own arguments. They are also set, unchanged, as the child fragment's
     * arguments.
     */
    private Bundle mBundle;
    private String mTitle;
    /**
     * Request type sent to the child. It starts from the arguments, and many cases in
     * initChildListFragmentByType replace it; a few replace it only when it is empty.
     */
    private String mType;
    /**
     * Request type for each tab, at the same position as the tab's label in the navigator.
     */
    private ArrayList<String> mTypeList;
    /**
     * Raw tab entries in the form label|type or label|type|subServiceType, copied from
     * string-array resources.
     */
    private ArrayList<String> mNameTypeList = new ArrayList<String>();
    /**
     * Column headers parsed from the chosen header array, one bean per entry, in resource order.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans = new ArrayList<TwoWayHeadBean>();
    /**
     * Field ids requested for each row. Some cases set a fixed list; otherwise they are derived
     * from the header array, with 21 to 24 appended at the end.
     */
    private int[] mHeadFields;
    private Context mContext;
    /**
     * Sort field passed to the child. Defaults to 1, and each case that names a ranking sets its
     * own value.
     */
    private int mSort = 1;
    /**
     * Sort direction passed to the child. It comes from SORT_ORDER in the arguments (default 0),
     * and some falling-list and futures cases force it to 1.
     */
    private int mOrder = 0;
    /**
     * Tab to select first. In the data-source-2 plate cases it is lowered by one before it is
     * applied.
     */
    private int currentIndex = 0;
    /**
     * Set once in initObject. It picks between two sets of request types and resource arrays in
     * most cases of initChildListFragmentByType.
     */
    private boolean isSzy = false; //是否是深证云行情
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_list_more_layout;
    }

    /**
     * When this runs before initObject, the presenter given here is kept instead of a new default
     * one.
     */
    @Override
    public void setPresenter(ListMoreFragmentContract.ListMorePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Must run before initObject, because initChildListFragmentByType adds tabs to and hides
     * mNavigaterView.
     */
    @Override
    protected void findViews() {
        mBackIv = (ImageView) findViewById(R.id.fragment_hq_list_more_layout_back_iv);
        mSeaechIv = (ImageView) findViewById(R.id.fragment_hq_list_more_layout_search_iv);
        mTitleTv = (TextView) findViewById(R.id.fragment_hq_list_more_layout_title_tv);
        mNavigaterView = (NavigaterView) findViewById(R.id.fragment_hq_list_more_layout_navigater_view);
    }

    /**
     * Reads the arguments, then builds the child list configuration when a service type is
     * present. On the second path the steps run in order: module with plate code, child list, then
     * tab selection. initChildListFragmentByType may add tabs and change currentIndex, so the tab
     * selection has to come after it.
     */
    @Override
    public void initObject() {
        // Cached so the switch and goBack can use it. It is set here, before
        // initChildListFragmentByType, which uses both mContext and getContext() and gets the same
        // value from each.
        mContext = getContext();
        // Compares the shared data source type with 2. The result stays fixed for the lifetime of
        // this fragment.
        isSzy = (DataSource.getInstance().getSourceType() == 2);
        if (mPresenter == null) {
            mPresenter = new ListMorePresenter(this,getContext());
        }
        mBundle = getArguments();
        if (mBundle != null) {
            mServiceType = mBundle.getInt(SERVICE_TYPE,-1);
            mTitle = mBundle.getString(TITLE);
            // The containsKey check leaves mType null when the key is absent. This lets cases
            // 8011, 8013 and 30004 fill in their own default through their TextUtils.isEmpty
            // checks.
            if (mBundle.containsKey(REQUEST_TYPE)) {
                mType = mBundle.getString(REQUEST_TYPE);
            }
            currentIndex = mBundle.getInt(CURRENT_INDEX,0);
            // Read before the switch, so cases that do not assign mOrder keep the order from the
            // arguments.
            mOrder = mBundle.getInt(ListMoreFragment.SORT_ORDER,  0);
        }
        // mBundle is non-null inside this block, because mServiceType can only move away from -1
        // when the arguments exist.
        if (mServiceType != -1) {
            moduleImpl = new ListMoreFragmentModuleImpl();
            moduleImpl.setPlateCode(mBundle.getString(PLATE_CODE));
            initChildListFragmentByType(mServiceType);
            initPlateShowIndex();
        }
    }

    /**
     * 选中当前索引对应的标签
     */
    private void initPlateShowIndex() {
        // The index may already be one lower than the argument value, after the data-source-2
        // plate cases.
        mNavigaterView.setCurrentIndex(currentIndex);
    }

    /**
     * Two passes over serviceType build the child list. The first switch sets the title, request
     * type, sort, order, header resource, optional fixed field list and optional tab entries. The
     * shared block after it turns the tab entries into navigator tabs and the header strings into
     * beans and field ids. A second switch then widens the field array for a set of stock-list
     * types. A type that matches no case leaves headArray null, so no child is built and the
     * bundle values stay as they were.
     */
    private void initChildListFragmentByType(int serviceType) {
        // Passed to the child instead of serviceType. Every futures case (20001 and above) sets it
        // to 20000 and moves the exchange-specific part into mType.
        int serviceTypeTmp = serviceType;
        String[] headArray = null;
        switch (serviceType) {
            // Plate cases 1002, 1003, 1004 and 1019 differ mainly in request type. They share one
            // fixed field list, so the header strings only produce beans, not field ids.
            case 1002:
                mTitle = "板块涨幅";
                mType = isSzy?"Trade_sw1":"1";
                mHeadFields = new int[]{22,24,21,1,7,50,51,38,34,14,6,2,8,27,31};
                headArray = getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMoreHead:R.array.PlateListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMore:R.array.PlateListMore));
                // With data source 2, a CURRENT_INDEX of 2 becomes 1 here, so the tab one position
                // to the left of the argument is selected.
                if(isSzy){
                    currentIndex--;
                }
                break;
            case 1003:
                mTitle = "板块涨幅";
                mType = isSzy?"Notion":"2";
                mHeadFields = new int[]{22,24,21,1,7,50,51,38,34,14,6,2,8,27,31};
                headArray = getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMoreHead:R.array.PlateListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMore:R.array.PlateListMore));
                if(isSzy){
                    currentIndex--;
                }
                break;
            case 1004:
                mTitle = "板块涨幅";
                mType = isSzy?"Area":"3";
                mHeadFields = new int[]{22,24,21,1,7,50,51,38,34,14,6,2,8,27,31};
                headArray = getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMoreHead:R.array.PlateListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMore:R.array.PlateListMore));
                if(isSzy){
                    currentIndex--;
                }
                break;
            // Stock ranking cases (1005 to 1012, 1016 to 1018, 1020) leave mHeadFields null. Their
            // field ids are therefore derived from the header array, and they are widened again by
            // the second switch.
            case 1005:
                mTitle = "涨幅榜";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 1;
                headArray = getContext().getResources().getStringArray(R.array.UpPercentListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            case 1006:
                mTitle = "涨速榜";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 7;
                headArray =mContext.getResources().getStringArray(R.array.PaceListMoreHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            case 1007:
                mTitle = "成交额";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 14;
                headArray =mContext.getResources().getStringArray(R.array.TurnoverListMoreHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            case 1008:
                // This case sets no mType, so the request type from the arguments is sent
                // unchanged, and it adds no tabs.
                mTitle = "次新股";
                mSort = 1;
                mHeadFields = new int[]{2, 1, 65, 3, 12, 6, 14, 10, 11, 16, 8, 15, 30, 13, 26, 27, 31, 66, 21, 22, 23, 24, 77};
                headArray = mContext.getResources().getStringArray(R.array.SubNewListMoreHead);
                break;
            case 1009:
                // Unlike their neighbours, 1009 and 1010 use the same request type and tab array
                // whatever the data source.
                mTitle = "资金流入";
                mType = "0:2:9:18";
                mSort = 63;
                headArray =getContext().getResources().getStringArray(R.array.InFlowListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(R.array.CommonListMore));
                break;
            case 1010:
                mTitle = "资金流出";
                mType = "0:2:9:18";
                mSort = 64;
                headArray =getContext().getResources().getStringArray(R.array.OutFlowListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(R.array.CommonListMore));
                break;
            case 1011:
                mTitle = "换手率";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 8;
                headArray =getContext().getResources().getStringArray(R.array.HslListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            case 1012:
                mTitle = "量比";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 15;
                headArray =getContext().getResources().getStringArray(R.array.LbListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            // 1013 keeps the title from the arguments and leaves mSort at its default of 1.
            case 1013:
                mType = "0:2:9:18";
                headArray = getContext().getResources().getStringArray(R.array.PlateMemberListMoreHead);
                break;
            case 1016:
                mTitle = "净流入";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 110;
                headArray = getContext().getResources().getStringArray(R.array.MoneyFlowListMoreHead);
                Collections.addAll(mNameTypeList,getContext().getResources().getStringArray(isSzy?R.array.SzyMoneyFlowListMore:R.array.MoneyFlowListMore));
                break;
            case 1017:
                mTitle = "跌幅榜";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.DownPercentListMoreHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            case 1018:
                mTitle = "跌速榜";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 7;
                headArray =mContext.getResources().getStringArray(R.array.PaceListMoreHeadFall);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            case 1019:
                mTitle = "板块涨速";
                mType = isSzy?"Area":"0";
                mSort = 7;
                mHeadFields = new int[]{22,24,21,1,7,50,51,38,34,14,6,2,8,27,31};
                headArray = getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMoreHead:R.array.PlateSpeedListMoreHead);
                Collections.addAll(mNameTypeList, getContext().getResources().getStringArray(isSzy?R.array.SzyPlateListMore:R.array.PlateListMore));
                if(isSzy){
                    currentIndex--;
                }
                break;
            case 1020:
                mTitle = "振幅榜";
                mType = isSzy?"SHSZ1001":"0:2:9:18";
                mSort = 16;
                headArray =mContext.getResources().getStringArray(R.array.FluxListMoreHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyCommonListMore:R.array.CommonListMore));
                break;
            // Cases 2002 to 2011 use the Hk* header arrays and add no tabs. 2004 and 2007 force
            // the order to 1, while their siblings with the same request type keep the order from
            // the arguments.
            case 2002:
                mTitle = "领涨板块";
                mType = "1";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,1,38,14,6,7,2,8};
                headArray =mContext.getResources().getStringArray(R.array.HkUpPlateListMoreHead);
                break;
            case 2003:
                mTitle ="主板涨幅榜";
                mType = "102";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.HkUpListMoreHead);
                break;
            case 2004:
                mTitle ="主板跌幅榜";
                mType = "102";
                mSort = 1;
                mOrder = 1;
                headArray = mContext.getResources().getStringArray(R.array.HkDownListMoreHead);
                break;
            case 2005:
                mTitle = "主板成交额榜";
                mType = "102";
                mSort = 14;
                headArray = mContext.getResources().getStringArray(R.array.HkTurnoverListMoreHead);
                break;
            case 2006:
                mTitle ="创业板涨幅榜";
                mType = "104";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.HkUpListMoreHead);
                break;
            case 2007:
                mTitle ="创业板跌幅榜";
                mType = "104";
                mSort = 1;
                mOrder = 1;
                headArray = mContext.getResources().getStringArray(R.array.HkDownListMoreHead);
                break;
            case 2008:
                mTitle ="创业板成交额榜";
                mType = "104";
                mSort = 14;
                headArray = mContext.getResources().getStringArray(R.array.HkTurnoverListMoreHead);
                break;
            case 2009:
                mTitle ="认股证成交额榜";
                mType = "101";
                mSort = 14;
                headArray = mContext.getResources().getStringArray(R.array.HkTurnoverListMoreHead);
                break;
            case 2010:
                mTitle ="牛熊证成交额榜";
                mType = "105";
                mSort = 14;
                headArray = mContext.getResources().getStringArray(R.array.HkTurnoverListMoreHead);
                break;
            // 2011 sets neither title nor request type, so both come from the arguments.
            case 2011:
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.HkUpListMoreHead);
                break;
            // Cases 3001 to 3007 share one six-field list and one header array; only the title and
            // request type change.
            case 3001:  //重要指数
                mTitle ="重要指数";
                mType = "110";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            case 3002:
                mTitle="欧洲市场";
                mType = "111";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            case 3003:
                mTitle = "亚洲市场";
                mType = "112";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            case 3004:
                mTitle = "美洲市场";
                mType = "113";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            case 3005:
                mTitle = "其他指数";
                mType = "114:115";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            case 3006:
                mTitle = "澳洲市场";
                mType = "114";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            case 3007:
                mTitle = "非洲市场";
                mType = "115";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3};
                headArray = mContext.getResources().getStringArray(R.array.GlobalIndexListMoreHead);
                break;
            // 3008 and 3009 share a thirteen-field list. Case 8007 uses the same list.
            case 3008: //热门汇率
                mTitle = "热门汇率";
                mType="117";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3,4,5,17,16,10,11,12};
                headArray = mContext.getResources().getStringArray(R.array.GlobalRateListMoreHead);
                break;
            case 3009: //人民币中间价
                mTitle = "人民币中间价";
                mType="119";
                mSort = 1;
                mHeadFields = new int[]{22,24,21,2,1,3,4,5,17,16,10,11,12};
                headArray = mContext.getResources().getStringArray(R.array.GlobalRateListMoreHead);
                break;
            // 4002 and 4003 take a prefixed request type with data source 2 and a numeric one
            // otherwise.
            case 4002: //港股通(沪)
                mTitle = "港股通(沪)";
                mType = isSzy?"HKUA2301":"99";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.GGTListMoreHead);
                break;
            case 4003: //港股通(深)
                mTitle = "港股通(深)";
                mType = isSzy?"SZHK":"98";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.GGTListMoreHead);
                break;
            // Cases 7001 to 7012 map to a prefixed request type with data source 2 and a small
            // number otherwise. Only 7002, 7003, 7005 and 7006 add tabs.
            case 7001: //三板指数
                mTitle = "三板指数";
                mType = isSzy?"BJ1400":"1";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.IndexThreeBoardListHead);
                break;
            case 7002: //创新层
                mTitle = "创新层";
                mType = isSzy?"BJ1005":"2";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyInnovationThreeBoardListMore:R.array.InnovationThreeBoardListMore));
                break;
            case 7003:  //基础层
                mTitle ="基础层";
                mType = isSzy?"BJ1006":"3";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyBaseThreeBoardListMore:R.array.BaseThreeBoardListMore));
                break;
            case 7004:
                mTitle = "优先股";
                mType = isSzy?"BJ1002":"4";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            case 7005:
                mTitle = "集合竞价";
                mType = isSzy?"BJ1007":"5";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyGatherBiddingThreeBoardListMore:R.array.GatherBiddingThreeBoardListMore));
                break;
            case 7006:
                mTitle = "做市交易";
                mType = isSzy?"BJ1008":"6";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(isSzy?R.array.SzyMakeMarketThreeBoardListMore:R.array.MakeMarketThreeBoardListMore));
                break;
            case 7007:
                mTitle = "首次挂牌";
                mType = isSzy?"BJ1002":"7";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            case 7008:
                mTitle = "增发";
                mType = isSzy?"BJ1004":"8";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            case 7009:
                mTitle = "两网及退市";
                mType = isSzy?"BJ1001":"9";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            case 7010:
                mTitle = "挂牌股票";
                mType = isSzy?"BJ1012":"10";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            case 7011:
                mTitle = "精选层";
                mType = isSzy?"BJ1005":"16";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            case 7012:
                mTitle = "连续竞价";
                mType = isSzy?"BJ1007":"15";
                mSort = 1;
                headArray =mContext.getResources().getStringArray(R.array.CommonThreeBoardListHead);
                break;
            // Most cases from 8001 to 8015 only choose a header array. The title, request type and
            // order from the arguments stay as they are.
            case 8001:
                headArray =mContext.getResources().getStringArray(R.array.AbOtherListHead);
                break;
            case 8002://基金其他列表
                headArray = mContext.getResources().getStringArray(R.array.FundOtherListHead);
                // Without the fund long-name flag, mHeadFields stays null and the field ids come
                // from the header array.
                if(QuotationConfigUtils.isSupportFundLongName) {
                    mHeadFields = new int[]{2,1,3,12,6,14,10,11,16,15,30,27,31,21,22,23,24,139};
                }
                break;
            case 8003://债券其他列表
                headArray = mContext.getResources().getStringArray(R.array.BondOtherListHead);
                break;
            case 8004://指数其他列表
                // Cases 8004, 8011 and 8013 fill in a title only when the arguments gave none.
                // 8011 and 8013 do the same for the request type.
                if(TextUtils.isEmpty(mTitle)) {
                    mTitle = "指数";
                }
                mType = isSzy?"SHSZ1400":"7:15";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.IndexOtherListHead);
                break;
            case 8005:
            case 8006:
                headArray = mContext.getResources().getStringArray(R.array.GGTListMoreHead);
                break;
            case 8007:
                mHeadFields = new int[]{22,24,21,2,1,3,4,5,17,16,10,11,12};
                headArray = mContext.getResources().getStringArray(R.array.GlobalRateListMoreHead);
                break;
            case 8008:
                headArray =mContext.getResources().getStringArray(R.array.NdoOtherListHead);
                mHeadFields = new int[]{2,1,3,9,10,11,12,13,14,15,16,19,4,5,7,8};
                break;
            case 8009:
                mTitle = "CDR";
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.CDRListMore));
                headArray = mContext.getResources().getStringArray(R.array.DownPercentListMoreHead);
                break;
            case 8010://互联通列表
                headArray = mContext.getResources().getStringArray(isSzy?R.array.SzyHltOtherListHead:R.array.AbOtherListHead);
                break;
            case 8011:  //科创板
                if(TextUtils.isEmpty(mTitle)) {
                    mTitle = "科创板";
                }
                if(TextUtils.isEmpty(mType)) {
                    mType = isSzy?"SH1006":"11";
                }
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.AbOtherListHead);
                break;
            case 8012:
                headArray = mContext.getResources().getStringArray(R.array.DownPercentListMoreHead);
                break;
            case 8013:
                if(TextUtils.isEmpty(mTitle)) {
                    mTitle = "创业板CDR";
                }
                if(TextUtils.isEmpty(mType)) {
                    mType = isSzy?"SH1006":"13";
                }
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.AbOtherListHead);
                break;
            case 8015:
                //风险警示
                headArray = mContext.getResources().getStringArray(R.array.AbOtherListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.RiskWarningListMore));
                break;
            // Cases 9001 to 9009 are grouped by ranking and set no request type, so it comes from
            // the arguments. The falling group also forces the order to 1.
            case 9001:
            case 9004:
            case 9007:
                mTitle = "涨幅榜";
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.UpPercentListMoreHead);
                break;
            case 9002:
            case 9005:
            case 9008:
                mTitle = "跌幅榜";
                mOrder = 1;
                mSort = 1;
                headArray = mContext.getResources().getStringArray(R.array.DownPercentListMoreHead);
                break;
            case 9003:
            case 9009:
                mTitle = "换手率榜";
                mSort = 8;
                headArray = mContext.getResources().getStringArray(R.array.HslListMoreHead);
                break;
            case 9006:
                mTitle = "成交额榜";
                mSort = 14;
                headArray = mContext.getResources().getStringArray(R.array.TurnoverListMoreHead);
                break;
            // 10002 sorts on field 62 and includes 62 in its fixed field list.
            case 10002:
                mTitle = "新股行情";
                mSort = 62;
                mHeadFields = new int[]{2,62,1,65,3,12,6,14,10,11,16,8,15,30,13,26,27,31,66,21,22,23,24,77};
                headArray = mContext.getResources().getStringArray(R.array.NewStockListMoreHead);
                break;
            // Futures cases derive the request type from the service type minus 20000. Example:
            // 20001 gives mType "1", and the child receives 20000 as its service type. All of them
            // sort on 24 with order 1.
            case 20001:
                serviceTypeTmp=20000;
                mTitle="伦敦LME";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.LMEFuturesTypeListMore));
                break;
            case 20002:
                serviceTypeTmp=20000;
                mTitle="洲际ICE";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.IPEFuturesTypeListMore));
                break;
            case 20003:
                serviceTypeTmp=20000;
                mTitle="芝加哥CBOT";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.CBOTFuturesTypeListMore));
                break;
            case 20004:
                serviceTypeTmp=20000;
                mTitle="纽约ICE";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.NYBOTFuturesTypeListMore));
                break;
            case 20005:
                serviceTypeTmp=20000;
                mTitle="纽约NYMEX";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.NYMEXTFuturesTypeListMore));
                break;
            case 20006:
                serviceTypeTmp=20000;
                mTitle="东京TOCOM";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.TOCOMFuturesTypeListMore));
                break;
            // Each exchange groups a base code with a range of sub-codes. Example: 20253 gives
            // mType "253" with the same title and tab array as 20007.
            case 20007:
            case 20253:
            case 20254:
            case 20255:
            case 20256:
            case 20257:
            case 20258:
            case 20259:
            case 20260:
            case 20261:
            case 20262:
            case 20263:
            case 20264:
            case 20265:
                serviceTypeTmp=20000;
                mTitle="上海期货交易所";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.SHFEFuturesTypeListMore));
                break;
            case 20008:
            case 20266:
            case 20267:
            case 20268:
            case 20269:
            case 20270:
            case 20271:
            case 20272:
            case 20273:
            case 20274:
            case 20275:
            case 20276:
            case 20277:
            case 20278:
            case 20279:
            case 20280:
            case 20281:
                serviceTypeTmp=20000;
                mTitle="大连商品交易所";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.DCEFuturesTypeListMore));
                break;
            case 20009:
            case 20282:
            case 20283:
            case 20284:
            case 20285:
            case 20286:
            case 20288:
            case 20289:
            case 20290:
            case 20291:
            case 20292:
            case 20293:
            case 20294:
            case 20295:
            case 20296:
            case 20297:
            case 20298:
            case 20299:
                serviceTypeTmp=20000;
                mTitle="郑州商品交易所";
                mType=String.valueOf(serviceType-20000);
                mSort= 24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray= mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.ZCEFuturesTypeListMore));
                break;
            case 20010:
            case 20300:
            case 20301:
            case 20302:
            case 20303:
            case 20304:
            case 20305:
                serviceTypeTmp=20000;
                mTitle="中国金融期货交易所";
                mType=String.valueOf(serviceType-20000);
                mSort=24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray=mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.CFFEXFuturesTypeListMore));
                break;
            case 20251:
                serviceTypeTmp=20000;
                mTitle="上海能源交易中心";
                mType=String.valueOf(serviceType-20000);
                mSort=24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray=mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.INCFuturesTypeListMore));
                break;
            case 20306:
                serviceTypeTmp=20000;
                mTitle="香港HKEX";
                mType=String.valueOf(serviceType-20000);
                mSort=24;
                mOrder=1;
                mHeadFields=new int[]{22,24,21,2,1,3,6,9,10,11,12,25,8};
                headArray=mContext.getResources().getStringArray(R.array.FuturesListHead);
                Collections.addAll(mNameTypeList,mContext.getResources().getStringArray(R.array.HKEXFuturesTypeListMore));
                break;
            // Cases 30001 to 30004 use the bond header array with a two-part request type. Only
            // 30004 keeps a request type supplied in the arguments.
            case 30001:
                headArray = mContext.getResources().getStringArray(R.array.BondOtherListHead);
                mType = "23:27";
                break;
            case 30002:
                headArray = mContext.getResources().getStringArray(R.array.BondOtherListHead);
                mType = "21:25";
                break;
            case 30003:
                headArray = mContext.getResources().getStringArray(R.array.BondOtherListHead);
                mType = "22:26";
                break;
            case 30004:
                headArray = mContext.getResources().getStringArray(R.array.BondOtherListHead);
                if(TextUtils.isEmpty(mType)){
                    mType = "24:30";
                }
                break;
            // Leaves headArray null, so the block below is skipped and no child fragment exists.
            default:
                break;
        }
        // Runs only when a case picked a header resource. It builds tabs, beans and field ids,
        // then creates the child.
        if (headArray != null) {
            int count = headArray.length;
            // No tab entries means no navigator. mTypeList then stays null, and onTabClick ignores
            // every click.
            if(mNameTypeList.size()==0){
                mNavigaterView.setVisibility(View.GONE);
            }else{
                // Example: three entries give auto-fixed spacing; five or more do not.
                if(mNameTypeList.size() < TAB_MAX_LENGTH){
                    mNavigaterView.setAutoFixSpace(true);
                }else{
                    mNavigaterView.setAutoFixSpace(false);
                }
                mTypeList = new ArrayList<String>();
                mSubListServiceType = new ArrayList<String>();
                for (String nameType : mNameTypeList) {
                    // The pipe is escaped because split takes a regular expression. Each entry
                    // needs at least two segments: the first becomes the tab label and the second
                    // the tab's request type.
                    String[] splitArray = nameType.split("\\|");
                    mNavigaterView.addTab(splitArray[0]);
                    mTypeList.add(splitArray[1]);
                    // Only three-segment entries add a sub service type, so this list can be
                    // shorter than mTypeList.
                    if(splitArray.length==3)  //对于有子serviceType的，使用子serviceType
                        mSubListServiceType.add(splitArray[2]);
                }
            }
            // Fields not fixed by the case are derived from the header entries, with four more ids
            // appended.
            if(mHeadFields==null) {
                // Four extra slots hold 21, 22, 23 and 24 after the header ids.
                mHeadFields = new int[count+4];
                for (int i = 0; i < count; i++) {
                    // Each header entry has five colon-separated parts: a numeric id, two flags
                    // that are true only for "1", and two strings.
                    String[] info = headArray[i].split(":");
                    int value = NumberUtils.parseInt(info[0]);
                    mHeadBeans.add(new TwoWayHeadBean(value, "1".equals(info[1]), "1".equals(info[2]), info[3],
                            info[4]));
                    mHeadFields[i] = value;
                    // Example: header ids 1, 2, 3 give mHeadFields {1, 2, 3, 21, 22, 23, 24}.
                    if (i == count - 1) {
                        mHeadFields[i + 1] = 21;
                        mHeadFields[i + 2] = 22;
                        mHeadFields[i + 3] = 23;
                        mHeadFields[i + 4] = 24;
                    }
                }
            }else{
                // The fixed field list from the case is kept as is; only the beans are built.
                int length=headArray.length;
                for (int i = 0; i < length; i++) {
                    String[] info = headArray[i].split(":");
                    int value = NumberUtils.parseInt(info[0]);
                    mHeadBeans.add(new TwoWayHeadBean(value, "1".equals(info[1]), "1".equals(info[2]), info[3],
                            info[4]));
                }
            }
            // 需要增扩指标
            switch (serviceType) {
                // Only these stock-list types pass the field array through
                // NumberUtils.ArrayIncrease with 120. The plate, index, futures and other cases
                // keep their arrays unchanged.
                case 1005:
                case 1006:
                case 1007:
                case 1008:
                case 1009:
                case 1010:
                case 1011:
                case 1012:
                case 1013:
                case 1016:
                case 1017:
                case 1018:
                case 1020:
                case 8001:
                case 8009:
                case 8011:
                case 8013:
                case 8015:
                case 9001:
                case 9002:
                case 9003:
                case 9007:
                case 9008:
                case 9009:
                case 10002:
                    mHeadFields = NumberUtils.ArrayIncrease(mHeadFields, 120);
                    break;
                default:
                    break;
            }
            // The child gets serviceTypeTmp, not serviceType, so futures lists all arrive as
            // 20000, with the exchange code carried in mType.
            mListMoreChildFragment = ListMoreChildFragment.newInstance(mHeadBeans,mHeadFields,
                    moduleImpl,serviceTypeTmp,mType,mSort,mOrder);
            // The same argument bundle is given to the child, so it can read the keys this
            // fragment read.
            mListMoreChildFragment.setArguments(mBundle);
        }

    }

    /**
     * Shows the title only when one was resolved, so an empty title leaves the layout's text
     * unchanged. It then attaches the child list built in initObject, if any.
     */
    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        if (mListMoreChildFragment != null) {
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved. The cost is that the transaction may be lost if that state is later restored.
            getChildFragmentManager().beginTransaction().add(
                    R.id.fragment_hq_list_more_layout_fl,mListMoreChildFragment).commitAllowingStateLoss();
        }
    }
    @Override
    protected void initData() {

    }

    /**
     * Nothing is registered when there is no presenter. The numeric first argument is passed
     * through to the presenter as given.
     */
    @Override
    protected void setListeners() {
        if (mPresenter != null) {
            mPresenter.registerListener(1, mBackIv);
            mPresenter.registerListener(1, mSeaechIv);
            mPresenter.registerListener(9999, mNavigaterView);
        }
    }

    /**
     * Pull-to-refresh is left to the child list; this host does nothing on refresh.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    /**
     * Finishes the host by casting the cached context to Activity, so it requires that this
     * fragment sits in an Activity. Before initObject has run, mContext is null and nothing
     * happens.
     */
    @Override
    public void goBack() {
        if (mContext != null) {
            ((Activity)mContext).finish();
        }
    }

    /**
     * Page changes need no action here; list switching happens through onTabClick.
     */
    @Override
    public void onPageSelected(int index) {

    }

    /**
     * Reloads the child list for the clicked tab. With no sub service types it passes only the
     * tab's request type. Otherwise it also passes the tab's sub service type, with "-1" replaced
     * by this fragment's own service type.
     */
    @Override
    public void onTabClick(int position) {
        // The check protects against a missing tab list and a position past its end. A valid tab
        // list implies that a child was built in the same block.
        if(mTypeList != null && position<mTypeList.size()) {
            if(mSubListServiceType==null||mSubListServiceType.size()==0) {
                mListMoreChildFragment.getListData(mTypeList.get(position));
            }else{
                // Example: for tab entry label|x|-1 with mServiceType 1002, this calls
                // getListData("x", "1002"). An entry label|x|y calls getListData("x", "y").
                mListMoreChildFragment.getListData(mTypeList.get(position),
                        "-1".equals(mSubListServiceType.get(position))?""+mServiceType:mSubListServiceType.get(position));
            }
        }

    }

    /**
     * Returns true for every activity and takes no other action.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    /**
     * Only delegates to the base class; the child fragment is owned by the child fragment manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
