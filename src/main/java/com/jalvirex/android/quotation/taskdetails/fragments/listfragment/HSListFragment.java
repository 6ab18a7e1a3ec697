/*
 * Shows a sectioned quote list in a RecyclerView inside a pull-to-refresh layout, as the view half
 * of a presenter pair. The presenter builds the rows and passes them back through showData and
 * showEmptyData, while convert binds each row by its view type and attaches its taps. initObject
 * must run before initViews and setListeners, because it creates the presenter (unless one was
 * injected), the adapter with its view-type-to-layout table and the grid manager. Taps open stock
 * details, more-lists, web pages or a module message, and read result lists and sub-module configs
 * back from the presenter. updatePositionData patches the horizontal index strip in place from a
 * pushed JSON quote, using the bean and inner list remembered when that strip was bound.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment.HsMainFundsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteHorItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListFunctionItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListGridManger;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.BaseQuoteListHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteCustomItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteEmptyHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteFunctionGridItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteGridItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteHorListItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListDefHeadHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListRGHeadHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListRGHeadHolder2;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListUpDownHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.StockChangeFragment;
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListDecoration;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.util.PushUtils;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements the adapter's convert callback, so all row binding lives here, and the custom-item
 * callback, so type-98 rows come back through quoteCustomListConvert to get their click handler.
 */
public class HSListFragment extends BaseQuoteListFragment
        implements QuoteListFragmentContract.HSListView<HSListFragmentPresenter>, OnHeaderClickListener, QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>, QuoteCustomItemHolder.QuoteCustomItemConvertCallBack {

    /**
     * Pull-to-refresh container. It is handed to the presenter in setListeners rather than being
     * handled by this class.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Built from the adapter in initObject and installed on recyclerView in initViews, so it is
     * null before initObject runs.
     */
    private QuoteListGridManger gridManger;
    private HSListFragmentPresenter presenter;
    /**
     * Created in initObject with the view-type table that convert switches on; showData and
     * friends skip their work while it is null.
     */
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    /**
     * Inner list of the horizontal index strip. It is captured the first time a type-4 row binds
     * and kept after that; updatePositionData does nothing while it is null.
     */
    private RecyclerView mIndexRecyclerView;
    /**
     * Bean of the index strip most recently bound. updatePositionData edits its child beans in
     * place and then rebinds the strip with it.
     */
    private QuoteHorItemBean mIndexBean;

    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        // Exposes the presenter to the base class through the shared list-presenter contract.
        return presenter;
    }

    @Override
    protected void findViews() {
        // Both views come from the layout returned by obtainLayoutId.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
        // Zeroing every duration and turning off change animations makes adapter updates redraw
        // rows in place. With change animations on, each item change would cross-fade the old and
        // new views.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (null != itemAnimator) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
        }
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        // Needs the presenter from initObject; the refresh layout's callbacks are owned by the
        // presenter from here on.
        presenter.registerListener(8, refreshLayout);
    }

    @Override
    protected void initData() {
        presenter.showEmptyList();
        presenter.getListData();
    }

    @Override
    protected void initViews() {
        // Relies on adapter and gridManger from initObject. The decoration draws no vertical lines
        // because setNeedDrawVer is false.
        adapter.bindToRecyclerView(recyclerView);
        QuoteListDecoration hDecoration = new QuoteListDecoration(getContext());
        hDecoration.setNeedDrawVer(false);
        recyclerView.addItemDecoration(hDecoration);
        recyclerView.setLayoutManager(gridManger);
        // Keeps up to eight off-screen rows bound before they are recycled, so scrolling back to
        // them does not rerun convert.
        recyclerView.setItemViewCacheSize(8);

        adapter.expandAll();


    }

    @Override
    public void setPresenter(HSListFragmentPresenter presenter) {
        // Lets a caller supply the presenter ahead of initObject, which then keeps it instead of
        // building its own.
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    @Override
    public void initObject() {
        // A presenter injected through setPresenter is kept; only when none exists is a default
        // one built around this view.
        if (null == presenter) {
            presenter = new HSListFragmentPresenter(this);
        }
        // Each pair maps an item view type to its layout. convert switches on these same numbers
        // to cast holder and bean, so a new row kind needs an entry here and a matching case
        // there.
        adapter = new QuoteListAdapter<>(getContext(),
                new Integer[]{0, R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{1, R.layout.tk_hq_quote_list_grid_item_layout},
                new Integer[]{3, R.layout.tk_hq_quote_list_function_grid_item_layout},
                new Integer[]{4, R.layout.tk_hq_quote_list_hor_list_item_layout},
                new Integer[]{98, R.layout.tk_hq_quote_list_custom_item_layout},
                new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout},
                new Integer[]{901, R.layout.tk_hq_quote_list_head_rg_layout},
                new Integer[]{902, R.layout.tk_hq_quote_list_head_rg2_layout},
                new Integer[]{96, R.layout.tk_hq_quote_list_hs_up_down_layout}
        );
        adapter.setConvertCallBack(this);
        gridManger = new QuoteListGridManger(adapter, getContext(), 12);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void onHeaderClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderLongClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderDoubleClick(View view, int viewID, int position) {

    }

    @Override
    public QuoteListConfigBean getFragmentConfig() {
        // Config is looked up by the runtime class, so a subclass reads its own module list rather
        // than this one's.
        return QuoteListConfigUtils.getQuoteListModules(getContext(), getClass());
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> datas) {
        // A null or empty result is ignored, so the rows already shown stay in place instead of
        // the list being cleared.
        if (null != adapter && !VerifyUtils.isEmptyList(datas)) {
            adapter.postSetDataList(datas);
        }
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> datas, boolean isNeedForcedPost) {
        // Same null/empty guard as the one-argument form, but the update is posted with a zero
        // delay.
        if (null != adapter && !VerifyUtils.isEmptyList(datas)) {
            adapter.postSetDataList(datas, 0L);
        }
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> datas) {
        // Uses forcedSetDataList rather than a posted update; an empty list is still ignored, so
        // it never clears the screen.
        if (null != adapter && !VerifyUtils.isEmptyList(datas)) {
            adapter.forcedSetDataList(datas);
        }
    }

    @Override
    public void onWidgetMsgHandler(WidgetMessage widgetMessage) {
        super.onWidgetMsgHandler(widgetMessage);
        // The base class sees every message first. Only message "w012" is handled here, and it
        // makes the presenter rebuild the index list.
        switch (widgetMessage.getMsgNo()) {
            case "w012":
                if (null != presenter) {
                    presenter.initHSIndexList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the view types registered in initObject. Each case casts holder and bean
        // to that type's classes, so a bean filed under the wrong type fails here with
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case 0: {
                QuoteListItemHolder holder = (QuoteListItemHolder) helper;
                final QuoteListItemBean entity = (QuoteListItemBean) item;
                int listServerType = entity.getListServerType();
                String col3Str;
                int col3Color;
                int col2Color;
                // Chooses the colors and the second value column by server type. col2Color always
                // follows the sign of the change rate; only its neutral color differs between
                // branches.
                switch (listServerType) {
                    case 1005:
                    case 1006:
                    case 1008:
                    case 1017:
                    case 1018:
                    case 1019:
                        col2Color = entity.getChangeRate() > 0 ? QuotationConfigUtils.sPriceUpColorInt : entity.getChangeRate() < 0 ? QuotationConfigUtils.sPriceDownColorInt : SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_price_tv_color);
                        col3Str = entity.getChangeRateStr();
                        col3Color = col2Color;
                        // these lists show the second cached column as a percentage
                        if (listServerType == 1006 || listServerType == 1019 || listServerType == 1018) {
                            // Example: cacheCol2 "-2.31" is shown as "-2.31%" in the down color. A
                            // string that parses to zero gets the skin's item price color.
                            String priceStr = entity.getCacheCol2();
                            col3Str = priceStr + "%";
                            col3Color = NumberUtils.parseFloat(priceStr) > 0 ? QuotationConfigUtils.sPriceUpColorInt : NumberUtils.parseFloat(priceStr) < 0 ? QuotationConfigUtils.sPriceDownColorInt : SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_price_tv_color);
                        }
                        break;
                    case 1016:
                        col2Color = entity.getChangeRate() > 0 ? QuotationConfigUtils.sPriceUpColorInt : entity.getChangeRate() < 0 ? QuotationConfigUtils.sPriceDownColorInt : QuotationConfigUtils.sPriceNorColorInt;
                        // cacheCol2 is scaled by ten thousand before formatToChinese with two
                        // decimals. For example, "1.5" is passed as 15000 and, being positive, is
                        // shown in the up color.
                        double amountCol2 = NumberUtils.parseDouble(entity.getCacheCol2());
                        col3Str = NumberUtils.formatToChinese(amountCol2 * 10000, 2, true);
                        col3Color = amountCol2 > 0 ? QuotationConfigUtils.sPriceUpColorInt : amountCol2 < 0 ? QuotationConfigUtils.sPriceDownColorInt : QuotationConfigUtils.sPriceNorColorInt;
                        break;
                    default:
                        // Every other server type shows cacheCol2 unchanged in the skin's main
                        // text color, and its neutral change color is that same main color.
                        col3Str = entity.getCacheCol2();
                        col3Color = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
                        col2Color = entity.getChangeRate() > 0 ? QuotationConfigUtils.sPriceUpColorInt : entity.getChangeRate() < 0 ? QuotationConfigUtils.sPriceDownColorInt : SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
                        break;
                }
                // For 1019 the code cell joins market and code with no separator; every other type
                // shows the code alone.
                holder.setName(entity.getName())
                        .setCode(listServerType == 1019 ?
                                entity.getMarket() + entity.getCode() : entity.getCode())
                        .setValue1(entity.getCacheCol1())
                        .setValue1Color(col2Color)
                        .setValue2(col3Str)
                        .setValue2Color(col3Color);


                // Opens the detail screen with the full result list for the row's server type and
                // the row's index in it. indexOf yields -1 when the item is missing from that
                // list, and the list is fetched twice, once for each extra.
                holder.setItemViewOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                    int serverType = entity.getListServerType();
                    intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType).indexOf(item));
                    intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
                break;
            }
            case 1: {
                QuoteGridItemHolder holder = (QuoteGridItemHolder) helper;
                QuoteListItemBean entity = (QuoteListItemBean) item;
                int serverType = entity.getListServerType();
                // Server type 1001 uses one color for all three values. Every other type colors
                // col2 by the sign of cacheCol14 and col3_2 by the sign of cacheCol15, while
                // col3_1 keeps the item name color.
                if (serverType != 1001) {
                    String col3Str1 = entity.getCacheCol14();
                    String col3Str2 = entity.getCacheCol15();
                    int col3Str1Color = NumberUtils.parseFloat(col3Str1) > 0 ? QuotationConfigUtils.sPriceUpColorInt : NumberUtils.parseFloat(col3Str1) < 0 ? QuotationConfigUtils.sPriceDownColorInt : QuotationConfigUtils.sPriceNorColorInt;
                    int col3Str2Color = NumberUtils.parseFloat(col3Str2) > 0 ? QuotationConfigUtils.sPriceUpColorInt : NumberUtils.parseFloat(col3Str2) < 0 ? QuotationConfigUtils.sPriceDownColorInt : QuotationConfigUtils.sPriceNorColorInt;
                    holder.setCol1(entity.getName())
                            .setCol2(entity.getCacheCol1())
                            .setCol2Color(col3Str1Color)
                            .setCol3_1(entity.getCacheCol2())
                            .setCol3_1Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_name_tv_color))
                            .setCol3_2(entity.getCacheCol4())
                            .setCol3_2Color(col3Str2Color);
                    // Same detail launch as list rows, keyed by the server type read when the tap
                    // happens.
                    holder.setItemViewOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                        int serverType1 = entity.getListServerType();
                        intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType1).indexOf(item));
                        intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType1));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    });
                } else {
                    // The sign of cacheCol3 picks one color for price, change rate and change
                    // value. For example, -0.8 colors all three down, and zero gives the neutral
                    // color.
                    double col2Str = NumberUtils.parseDouble(entity.getCacheCol3());
                    int col2Color = col2Str > 0 ? QuotationConfigUtils.sPriceUpColorInt
                            : col2Str < 0 ? QuotationConfigUtils.sPriceDownColorInt
                            : QuotationConfigUtils.sPriceNorColorInt;
                    holder.setCol1(entity.getName())
                            .setCol2(entity.getCacheCol1())
                            .setCol2Color(col2Color)
                            .setCol3_1(entity.getChangeRateStr())
                            .setCol3_1Color(col2Color)
                            .setCol3_2(entity.getChangeValueStr())
                            .setCol3_2Color(col2Color);
                    holder.setItemViewOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                        int serverType1 = entity.getListServerType();
                        intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType1).indexOf(item));
                        intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType1));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    });
                }
                break;
            }
            case 3: {
                QuoteFunctionGridItemHolder holder = (QuoteFunctionGridItemHolder) helper;
                QuoteListFunctionItemBean entity = (QuoteListFunctionItemBean) item;
                holder.setName(entity.getName())
                        .setIconRes(entity.getIconResIDStr())
                        .setNeedNewIcon(entity.isNeedNewIcon())
                        .setItemViewOnClickListener(v -> {
                            // Branches on the function's server type. 1913 and 1915 open the host
                            // activity with a native fragment, 1911 and 1912 open it with a web
                            // fragment and a URL, 1916 sends a module message instead of starting
                            // an activity, and any other type does nothing.
                            if (entity.getListServerType() == 1913) {
                                Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                                intent.putExtra("fragmentPath", StockChangeFragment.class.getName());
                                intent.putExtra("isShowTitle", false);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Started from the framework initializer's context rather than the
                                // fragment's, with the new-task flag set for launching from that
                                // context.
                                JalvirexInitializer.getInstance().getContext().startActivity(intent);
                            } else if (entity.getListServerType() == 1911) {
                                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                                intent.putExtra("isShowTitle", false);
                                intent.putExtra("fragmentPath", TkHqWebLoadFragment.newInstance().getClass().getName());
                                String skinName = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
                                // The configured address is made to end in '?' before the
                                // parameters are added. A value X becomes
                                // X?isH5=false&tabIndex=0&cssType=black under the night skin, and
                                // ends in cssType=red under any other skin.
                                String url = ConfigManager.getInstance().getAddressConfigBean("HQ_RL_URL_HTTP").getPriorityValue();
                                if (!url.endsWith("?")) {
                                    url += "?";
                                }
                                url += "isH5=false&tabIndex=0";
                                if ("night".equals(skinName)) {
                                    url += "&cssType=black";
                                } else {
                                    url += "&cssType=red";

                                }
                                intent.putExtra("webUrl", url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                JalvirexInitializer.getInstance().getContext().startActivity(intent);
                            } else if (entity.getListServerType() == 1912) {
                                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                                intent.putExtra("isShowTitle", false);
                                intent.putExtra("fragmentPath", TkHqWebLoadFragment.newInstance().getClass().getName());
                                String skinName = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
                                // Unlike 1911, only cssType is appended, directly after the '?'. A
                                // value X becomes X?cssType=red outside the night skin.
                                String url = ConfigManager.getInstance().getAddressConfigBean("HQ_DC_URL_HTTP").getPriorityValue();
                                if (!url.endsWith("?")) {
                                    url += "?";
                                }
                                if ("night".equals(skinName)) {
                                    url += "cssType=black";
                                } else {
                                    url += "cssType=red";

                                }
                                intent.putExtra("webUrl", url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                JalvirexInitializer.getInstance().getContext().startActivity(intent);
                            } else if (entity.getListServerType() == 1915) {
                                Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                                // Same host activity as 1913, but it carries HsMainFundsFragment
                                // as the fragment to show.
                                intent.putExtra("fragmentPath", HsMainFundsFragment.class.getName());
                                intent.putExtra("isShowTitle", false);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                JalvirexInitializer.getInstance().getContext().startActivity(intent);
                            } else if (entity.getListServerType() == 1916) {
                                String skinName = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
                                // Nothing happens when this address is missing or empty; the
                                // message is sent only when the URL is non-empty.
                                String url = ConfigManager.getInstance().getAddressConfigValue("HQ_FXRL_URL_HTTP");
                                if(!TextUtils.isEmpty(url)) {
                                    if (!url.endsWith("?")) {
                                        url += "?";
                                    }
                                    url += "moduleType=2&isH5=false&channel=1&isShowBack=true";
                                    String statusColor;
                                    String bgColor;
                                    // The night skin picks the black theme and its status-bar and
                                    // background colors; every other skin picks the red theme and
                                    // its pair.
                                    if ("night".equals(skinName)) {
                                        url += "&themeType=black_theme";
                                        statusColor = "#1A1D23";
                                        bgColor = "#13161a";
                                    } else {
                                        url += "&themeType=red_theme";
                                        statusColor = "#E14F3C";
                                        bgColor = "#FFFFFF";
                                    }
                                    // A failing put is caught and printed, so a partly filled
                                    // object would still be sent.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("moduleName", "tk_hq_open_gzfx");
                                        jsonObject.put("url", url);
                                        jsonObject.put("statusColor", statusColor);
                                        jsonObject.put("bgColor", bgColor);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Hands the page to another module through the message
                                    // manager, tagged with this dispatcher as its source module,
                                    // instead of opening it here.
                                    AppMessage appMessage = new AppMessage(50115, jsonObject);
                                    appMessage.setSourceModule("hqDispatcher");
                                    MessageManager.getInstance().sendMessage(appMessage);
                                }
                            }
                        });
                break;
            }
            case 4: {
                QuoteHorListItemHolder holder = (QuoteHorListItemHolder) helper;
                // The bean is replaced on every bind, but the inner list is taken only once. So
                // updatePositionData patches the latest bean while reading the first inner list
                // ever bound.
                holder.showHeadSplit();
                mIndexBean = (QuoteHorItemBean) item;
                holder.showData(mIndexBean);
                if (mIndexRecyclerView == null) {
                    mIndexRecyclerView = holder.getRecyclerView();
                }
                break;
            }
            case 900: {
                QuoteListDefHeadHolder holder = (QuoteListDefHeadHolder) helper;
                holder.setTitle(((QuoteListHeadBeanDef) item).getHeadTitle());

                // An empty title hides the header, and the split line then stays only for server
                // type 1910. A titled header always shows both.
                if (VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef) item).getHeadTitle())) {
                    holder.hideHead();
                    if (((QuoteListHeadBeanDef) item).getListServerType() == 1910) {
                        holder.showHeadSplit();
                    } else {
                        holder.hideHeadSplit();
                    }
                } else {
                    holder.showHead();
                    holder.showHeadSplit();
                }

                // The more icon opens ListMoreFragment for this header's server type. 1002, 1003
                // and 1004 also preselect tabs 1, 2 and 3; other types send no currentIndex.
                holder.setMoreImgClickListener(v -> {
                    QuoteListHeadBeanDef listHeadBeanDef = (QuoteListHeadBeanDef) item;
                    Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                    intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                    intent.putExtra("isShowTitle", false);
                    intent.putExtra("serviceType", listHeadBeanDef.getListServerType());
                    switch (listHeadBeanDef.getListServerType()) {
                        case 1002:
                            intent.putExtra("currentIndex", 1);
                            break;
                        case 1003:
                            intent.putExtra("currentIndex", 2);
                            break;
                        case 1004:
                            intent.putExtra("currentIndex", 3);
                            break;
                        default:
                            break;
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
                break;
            }
            case 901: {
                QuoteListRGHeadHolder holder = (QuoteListRGHeadHolder) helper;
                // Needs at least five sub-module configs for this group, or get throws
                // IndexOutOfBoundsException. The config list is looked up once for each label.
                holder.setRb1TextValue(presenter.getSubModuleConfigBeans(((QuoteListHeadBeanRG) item).getGroupPosition()).get(0).getDescriptionName())
                        .setRb2TextValue(presenter.getSubModuleConfigBeans(((QuoteListHeadBeanRG) item).getGroupPosition()).get(1).getDescriptionName())
                        .setRb3TextValue(presenter.getSubModuleConfigBeans(((QuoteListHeadBeanRG) item).getGroupPosition()).get(2).getDescriptionName())
                        .setRb4TextValue(presenter.getSubModuleConfigBeans(((QuoteListHeadBeanRG) item).getGroupPosition()).get(3).getDescriptionName())
                        .setRb5TextValue(presenter.getSubModuleConfigBeans(((QuoteListHeadBeanRG) item).getGroupPosition()).get(4).getDescriptionName())
                        .setOnClickListener(v -> {
                            // Maps the tapped button to index 0 to 4, and the presenter switches
                            // the group's selection to it.
                            int id = v.getId();
                            if (id == holder.getRadioButton1().getId()) {
                                presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), 0);
                            } else if (id == holder.getRadioButton2().getId()) {
                                presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), 1);
                            } else if (id == holder.getRadioButton3().getId()) {
                                presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), 2);
                            } else if (id == holder.getRadioButton4().getId()) {
                                presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), 3);
                            } else if (id == holder.getRadioButton5().getId()) {
                                presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), 4);
                            }
                        });
                break;
            }
            case 902: {
                QuoteListRGHeadHolder2 holder = (QuoteListRGHeadHolder2) helper;
                ArrayList<QuoteListConfigBean> arrayList = presenter.getSubModuleConfigBeans(((QuoteListHeadBeanRG) item).getGroupPosition());
                // Binds only when the group has at least ten configs. With fewer, this case sets
                // neither labels nor a click listener on the holder.
                if (arrayList.size() > 9) {
                    holder.setGroupTitle(((QuoteListHeadBeanRG) item).getGroupTitle())
                            .setRb1TextValue(arrayList.get(0).getDescriptionName())
                            .setRb2TextValue(arrayList.get(1).getDescriptionName())
                            .setRb3TextValue(arrayList.get(2).getDescriptionName())
                            .setRb4TextValue(arrayList.get(3).getDescriptionName())
                            .setRb5TextValue(arrayList.get(4).getDescriptionName())
                            .setRb6TextValue(arrayList.get(5).getDescriptionName())
                            .setRb7TextValue(arrayList.get(6).getDescriptionName())
                            .setRb8TextValue(arrayList.get(7).getDescriptionName())
                            .setRb9TextValue(arrayList.get(8).getDescriptionName())
                            .setRb10TextValue(arrayList.get(9).getDescriptionName())
                            .setOnClickListener(v -> {
                                // Buttons 1 to 5 clear the second radio group and buttons 6 to 10
                                // clear the first, so a check in one group drops the check in the
                                // other. The presenter gets indices 0 to 9 together with the
                                // holder.
                                int id = v.getId();
                                if (id == holder.getRadioButton1().getId()) {
                                    holder.getRadioGroup2().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 0);
                                } else if (id == holder.getRadioButton2().getId()) {
                                    holder.getRadioGroup2().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 1);
                                } else if (id == holder.getRadioButton3().getId()) {
                                    holder.getRadioGroup2().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 2);
                                } else if (id == holder.getRadioButton4().getId()) {
                                    holder.getRadioGroup2().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 3);
                                } else if (id == holder.getRadioButton5().getId()) {
                                    holder.getRadioGroup2().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 4);
                                } else if (id == holder.getRadioButton6().getId()) {
                                    holder.getRadioGroup().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 5);
                                } else if (id == holder.getRadioButton7().getId()) {
                                    holder.getRadioGroup().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 6);
                                } else if (id == holder.getRadioButton8().getId()) {
                                    holder.getRadioGroup().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 7);
                                } else if (id == holder.getRadioButton9().getId()) {
                                    holder.getRadioGroup().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 8);
                                } else if (id == holder.getRadioButton10().getId()) {
                                    holder.getRadioGroup().clearCheck();
                                    presenter.setChecked(((QuoteListHeadBeanRG) item).getGroupPosition(), holder, 9);
                                }
                            });
                }
                break;
            }
            case 99: {
                QuoteEmptyHolder holder = (QuoteEmptyHolder) helper;
                // The empty row uses its QuoteListItemBean only for the tip text.
                holder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());
                break;
            }
            case 98: {
                QuoteCustomItemHolder holder = (QuoteCustomItemHolder) helper;
                // Custom rows inflate the more-item layout and call back into
                // quoteCustomListConvert, which attaches their click handler.
                holder.setContentView(R.layout.tk_hq_quote_list_more_item_layout)
                        .setConvertCallBack(this)
                        .convertView(helper, (QuoteCustomItemBean) item);
                break;
            }
            case 96: {
                QuoteListUpDownHolder holder = (QuoteListUpDownHolder) helper;
                QuoteCustomItemBean entity = (QuoteCustomItemBean) item;
                // The up/down row passes the whole bean to its holder, which does all the binding.
                holder.setData(entity);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Applies one pushed quote to the index strip without reloading the list. Beans in mIndexBean
     * get a new price, change rate and change value, and then the strip row is rebound. It does
     * nothing until a type-4 row has bound, or while the inner list has no holder at position 0.
     */
    public void updatePositionData(JSONObject jsonObject, HashMap<String, Double> map) {
        if (mIndexRecyclerView != null) {
            QuoteHorListItemHolder.HorListItemHolder holder = (QuoteHorListItemHolder.HorListItemHolder) mIndexRecyclerView.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                ArrayList<QuoteListItemBean> datas = mIndexBean.getDataArray();
                for (int i = 0; i < datas.size(); i++) {
                    QuoteListItemBean bean = datas.get(i);
                    // Only beans for which checkPushDataLegal returns false are updated below.
                    boolean checkPushDataLegal = PushUtils.checkPushDataLegal(jsonObject, bean.getMarket(), bean.getCode(), bean.getType());
                    if (!checkPushDataLegal) {
                        String nowStr = null;
                        // The price field depends on the type: "now" when isSZIndex holds,
                        // "nowPrice" when isHKIndex holds. Other types leave nowStr null.
                        if (StockTypeUtils.isSZIndex(bean.getType())) {
                            nowStr = jsonObject.optString("now");
                        } else if (StockTypeUtils.isHKIndex(bean.getType())) {
                            nowStr = jsonObject.optString("nowPrice");
                        }
                        float priceNow = NumberUtils.parseFloat(nowStr);
                        // A previous close that is not positive is filled from map, keyed by
                        // market followed by code, before any math uses it.
                        if (bean.getLastClosePrice() <= 0 && null != map) {
                            bean.setLastClosePrice(NumberUtils.parseFloat(String.valueOf(map.get(bean.getMarket() + bean.getCode()))));
                        }
                        // Example: a last close of 10 and now "10.5" give changeRate 0.05, stored
                        // as "0.05", and changeValue 0.5. A price or close that is not positive
                        // leaves the bean unchanged.
                        if (bean.getLastClosePrice() > 0 && priceNow > 0) {
                            bean.setCacheCol1(nowStr);
                            bean.setChangeRate((priceNow - bean.getLastClosePrice()) / bean.getLastClosePrice());
                            bean.setChangeRateStr(String.valueOf(bean.getChangeRate()));
                            double priceChange = priceNow - bean.getLastClosePrice();
                            bean.setChangeValue((float) priceChange);
                            bean.setChangeValueStr(String.valueOf((float) priceChange));
                        }
                    }
                }
                try {
                    // The outer row at adapter position 1 is rebound with the edited bean. Lookup
                    // and cast sit in a try, so a different holder at that position is skipped.
                    QuoteHorListItemHolder holder1 = (QuoteHorListItemHolder) recyclerView.findViewHolderForAdapterPosition(1);
                    if (holder1 != null)
                        holder1.showData(mIndexBean);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void quoteCustomListConvert(BaseViewHolder holder, QuoteCustomItemBean entity) {
        // The server type is captured at bind time. The tap opens ListMoreFragment for it, and
        // 1017 and 1018 also pass sort_order 1.
        int serverType = entity.getListServierType();
        ((BaseQuoteListHolder) holder).setItemViewOnClickListener(v -> {
            Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
            intent.putExtra("isShowTitle", false);
            intent.putExtra("serviceType", serverType);
            if (serverType == 1017 || serverType == 1018) {
                intent.putExtra("sort_order", 1);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }
}
