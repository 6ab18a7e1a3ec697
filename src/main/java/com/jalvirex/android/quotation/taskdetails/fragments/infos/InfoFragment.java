/*
 * Loads a paged, pull-to-refresh list of information items for the stocks in one watchlist group,
 * and shows a prompt when nothing comes back. The first resume calls onRefresh, which turns the
 * watchlist query into a comma-separated market|code string, stores it in mCodeMarket and hands
 * off to loadListData. loadListData sends that string with serviceType, catalogid, page and page
 * size to StockDetailInfoModuleImpl. Its callback fills InfoListAdapter, replacing rows on
 * pull-down and appending them on pull-up. Before rows are shown, queryRatio copies change ratio
 * and suspension state from OptionMemoryCacheMgr into each item.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.info.adapter.InfoListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.OptionMemoryCacheMgr;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 自选股相关资讯列表（新闻、公告、研报）
* */
public class InfoFragment extends BaseTkHqFragment implements BackPressInterface
{
    private LinearLayout      errorRoot;
    private TextView          errorTv;
    private PullToRefreshListView  mPullToRefreshListView;
    private ListView               mListView;
    private RelativeLayout mInfoLoadingRl;
    /**
     * Created lazily here and again in loadListData if missing; onDestroy releases it and sets it
     * back to null.
     */
    private StockDetailInfoModuleImpl mInfoService;
    private InfoListAdapter mInfoListAdapter;
    /**
     * One-based page number sent with each request. Pull-up increments it before loading, and the
     * callbacks step it back when that load-more fails or returns nothing, so the next pull-up
     * asks for the same page again.
     */
    private int mCurrentPage = 1;
    /**
     * Number of items requested per page.
     */
    private final int PAGESIZE = 20;
    private String  catalogid;
    /**
     * Watchlist group passed to the database query; queryCodeMarket re-reads it from the arguments
     * and falls back to OptionalType.ALL if that read throws.
     */
    private OptionalType optionalType;
    /**
     * Defaults to 0 when the argument is absent. It is sent with every request, and for 1, 5 and 3
     * it chooses the news, announcement or research-report prompt in showInfoError; any other
     * value leaves the prompt text as it was.
     */
    private int serviceType;
    /**
     * Set by onDownRefresh (true) and onUpRefresh (false) just before loading; the success
     * callback reads it to choose between replacing and appending rows. It is still false for the
     * load started by onRefresh, so that first page is appended.
     */
    private boolean isDownRefresh;
    /**
     * Comma-separated market|code list of the eligible watchlist stocks, empty when there are
     * none. Once it is non-empty, queryCodeMarket reuses it, so later pull-to-refresh loads keep
     * the same stock set.
     */
    private String mCodeMarket = "";
    /**
     * Holds the onRefresh subscription. clear() on pause leaves it reusable; dispose() on destroy
     * ends it and the field is then nulled.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Watchlist group name for the database query; the same text is the default when the argument
     * is missing.
     */
    private String mCustomerName = "我的自选";
    /**
     * Lets only the first resume start loading, so later resumes keep the rows already shown.
     */
    private boolean isFirstResume = true;

    @Override
    public boolean onBackPressed(Activity activity)
    {
        return true;
    }

    @Override
    public int obtainLayoutId()
    {
        return R.layout.fragment_optional_info_layout;
    }

    @Override
    public void initObject()
    {
        // Each key is read with a default or as null, so a missing argument leaves the field at
        // that value.
        if (getArguments() != null)
        {
            serviceType = getArguments().getInt("serviceType", 0);
            catalogid = getArguments().getString("catalogid");
            optionalType = (OptionalType) getArguments().getSerializable("optionalType");
            mCustomerName = getArguments().getString("customerName", "我的自选");
        }

        if (mInfoService == null)
        {
            mInfoService = new StockDetailInfoModuleImpl();
        }
        if (mInfoListAdapter == null)
        {
            mInfoListAdapter = new InfoListAdapter(getContext(), true, true);
        }
    }

    @Override
    protected void findViews()
    {
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.info_lv);
        if (mPullToRefreshListView != null)
        {
            mListView = mPullToRefreshListView.getRefreshableView();
        }
        mListView.setDivider(null);
        // Seeds the pull header's label with the current time as month/day hour:minute:second;
        // refreshComplete updates it after each load.
        mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));

        errorRoot = (LinearLayout) findViewById(R.id.fragment_limit_info_list_loading_error);
        errorTv = (TextView) findViewById(R.id.info_error_tv);
        mInfoLoadingRl = (RelativeLayout) findViewById(R.id.info_loading_pro);
    }

    @Override
    protected void setListeners()
    {
        if (mPullToRefreshListView != null)
        {
            // Pull-down reloads page 1 and replaces the rows; pull-up loads the next page and
            // appends it.
            mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
            {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    onDownRefresh();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
                {
                    onUpRefresh();
                }
            });
        }
    }

    @Override
    protected void initViews()
    {
        if (mPullToRefreshListView != null)
        {
            mPullToRefreshListView.setPullLoadEnabled(true);
            mPullToRefreshListView.setPullRefreshEnabled(true);
        }
        if (mListView != null)
        {
            mListView.setAdapter(mInfoListAdapter);
        }
    }

    private void loadListData()
    {
        if (mInfoService == null)
        {
            mInfoService = new StockDetailInfoModuleImpl();
        }

        // The parameter is rebuilt from the fields on every call, so it carries the page number
        // and code list current at the moment of the request.
        InfoParam infoParam = new InfoParam();
        infoParam.setStockCode(mCodeMarket);
        infoParam.setServiceType(serviceType);
        infoParam.setPageSize(PAGESIZE);
        infoParam.setCurPage(mCurrentPage);
        infoParam.setCatalogId(catalogid);
        mInfoService.setDetailParam(infoParam);
        mInfoService.getDataList(new ICallBack()
        {
            @Override
            public void successCallBack(Object obj)
            {
                // A non-null result is treated as an ArrayList of InfoBean, and it hides both the
                // loading and error views even when the list is empty.
                if (obj != null)
                {
                    ArrayList<InfoBean> list = (ArrayList<InfoBean>) obj;
                    closeinfoError();
                    closeInfoLoading();
                    if (list.size() > 0)
                    {
                        // Ratios are filled in before the items reach the adapter, so the new rows
                        // are drawn with them.
                        queryRatio(list);
                        // Pull-down swaps in the new page; otherwise each item is appended to the
                        // adapter's current list.
                        if (isDownRefresh)
                        {
                            mInfoListAdapter.setList(list);
                        }
                        else
                        {
                            for (InfoBean bean : list)
                            {
                                mInfoListAdapter.getList().add(bean);
                            }
                        }
                        mInfoListAdapter.setServiceType(serviceType);
                        mInfoListAdapter.notifyDataSetChanged();
                    }
                }
                // Rolls back an empty load-more. For example, a pull-up from page 2 requests page
                // 3 and gets an empty list, so mCurrentPage returns to 2. A pull-down or page 1 is
                // never decremented.
                if (!isDownRefresh && mCurrentPage > 1 && (obj == null || ((List<?>) obj).isEmpty()))
                {
                    mCurrentPage--;
                }
                // The error view appears only when the adapter has no rows at all, so a failed or
                // empty load-more keeps the existing list visible.
                if (mInfoListAdapter.getCount() == 0)
                {
                    showInfoError();
                }
                // Both pull indicators are ended, whichever direction started the load.
                refreshComplete();
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo)
            {
                // Same rollback as the empty success case: a failed load-more leaves mCurrentPage
                // on the last page that loaded.
                if (!isDownRefresh && mCurrentPage > 1)
                {
                    mCurrentPage--;
                }
                if (mInfoListAdapter.getCount() == 0)
                {
                    showInfoError();
                }
                refreshComplete();
            }
        });
    }

    /**
     * Hides the spinner and shows the error panel. With no stock codes, the text invites adding
     * watchlist stocks for the news (1), announcement (5) or research-report (3) service; with
     * codes, it says there is no data.
     */
    public void showInfoError()
    {
        closeInfoLoading();
        errorRoot.setVisibility(View.VISIBLE);
        if (serviceType == 1)
        {
            if (TextUtils.isEmpty(mCodeMarket))
            {
                errorTv.setText("添加自选后将显示所选股票相关新闻");
            }
            else
            {
                errorTv.setText("暂无数据");
            }
        }
        else if (serviceType == 5)
        {
            if (TextUtils.isEmpty(mCodeMarket))
            {
                errorTv.setText("添加自选后将显示所选股票相关公告");
            }
            else
            {
                errorTv.setText("暂无数据");
            }
        }
        else if (serviceType == 3)
        {
            if (TextUtils.isEmpty(mCodeMarket))
            {
                errorTv.setText("添加自选后将显示所选股票相关研报");
            }
            else
            {
                errorTv.setText("暂无数据");
            }
        }
    }

    private void closeinfoError()
    {
        if (errorRoot != null)
        {
            errorRoot.setVisibility(View.GONE);
        }
    }

    public void refreshComplete()
    {
        mPullToRefreshListView.onPullDownRefreshComplete();
        mPullToRefreshListView.onPullUpRefreshComplete();
        mPullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
    }

    /**
     * Resets to page 1 so the result replaces the list.
     */
    public void onDownRefresh()
    {
        isDownRefresh = true;
        mCurrentPage = 1;
        loadListData();
    }

    /**
     * Moves to the next page before loading; from page 1 this requests page 2.
     */
    public void onUpRefresh()
    {
        isDownRefresh = false;
        mCurrentPage++;
        loadListData();
    }

    /**
     * For each item, scans the watchlist cache for the first key that contains the item's code. It
     * copies that entry's change ratio as text (1.5 becomes 1.5 as a string) and its suspension
     * flag parsed as an int. The catch wraps the whole loop, so if parsing throws for one item,
     * the items after it keep their previous values.
     */
    @SuppressLint("CheckResult")
    private void queryRatio(List<InfoBean> beanList)
    {
        try
        {
            for (InfoBean bean : beanList)
            {
                String code = bean.getCode();
                for (Map.Entry<String, OptionMemoryCache> entry : OptionMemoryCacheMgr.getInstance().getCacheMap().entrySet())
                {
                    String keycode = entry.getKey();
                    // This is a substring match on the key, and the loop breaks at the first hit,
                    // so when several keys match, the map's iteration order decides which entry is
                    // used.
                    if (keycode.contains(code))
                    {
                        OptionMemoryCache cache = entry.getValue();
                        double ratio = cache.optionalBean.getChangeRatio();
                        bean.setRatio(ratio + "");
                        String isSuspend = cache.optionalBean.getIsSuspend();
                        int isSuspendI = Integer.parseInt(isSuspend);
                        bean.setIsSuspend(isSuspendI);
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the spinner; the data request starts from fragmentOnResume.
     */
    @Override
    protected void initData()
    {
        showInfoLoading();
    }

    private void showInfoLoading()
    {
        mInfoLoadingRl.setVisibility(View.VISIBLE);
    }

    private void closeInfoLoading()
    {
        mInfoLoadingRl.setVisibility(View.GONE);
    }

    /**
     * Returns mCodeMarket straight away when it is non-empty; otherwise it builds the list from
     * the watchlist database, so two eligible stocks give m1|c1,m2|c2.
     */
    @SuppressLint("CheckResult")
    private Flowable<String> queryCodeMarket()
    {
        Flowable<String> flowable;
        if (!TextUtils.isEmpty(mCodeMarket))
        {
            flowable = Flowable.just(mCodeMarket);
        }
        else
        {
            try
            {
                // If getArguments() returns null, this line throws and the catch falls back to
                // ALL, leaving mCustomerName unchanged.
                optionalType = (OptionalType) getArguments().getSerializable("optionalType");
                mCustomerName = getArguments().getString("customerName", "我的自选");
            }
            catch ( Exception e )
            {
                optionalType = OptionalType.ALL;
            }

            // take(1) uses only the first emission of the database query, so later watchlist
            // changes do not push new code lists through this chain.
            flowable = OptionalModuleImpl.getInstance().optionalDbQuery(optionalType, mCustomerName).take(1).flatMap(optionalBeans ->
            {
                StringBuilder sbCodes = new StringBuilder();
                int length = optionalBeans.size();
                for (int i = 0; i < length; i++)
                {
                    OptionalBean optionalBean = optionalBeans.get(i);
                    // Null entries and types for which isHK, isIndex or isNDO is true are left out
                    // of the code list.
                    if (optionalBean == null || StockTypeUtils.isHK(optionalBean.getType()) || StockTypeUtils.isIndex(optionalBean.getType()) || StockTypeUtils.isNDO(optionalBean.getType()))
                    {
                        continue;
                    }
                    sbCodes.append(optionalBean.getMarket()).append("|").append(optionalBean.getCode()).append(",");
                }
                // Drops the trailing comma; with no eligible stocks the result is the empty
                // string.
                if (sbCodes.length() > 0)
                {
                    sbCodes.deleteCharAt(sbCodes.length() - 1);
                }
                return Flowable.just(sbCodes.toString());
            });
        }
        return flowable;
    }

    /**
     * Releases the request module and ends any pending code query before the base class tears
     * down.
     */
    @Override
    public void onDestroy()
    {
        if (mInfoService != null)
        {
            mInfoService.onRelease();
            mInfoService = null;
        }

        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
            disposable = null;
        }

        super.onDestroy();
    }

    /**
     * Looks up the stock codes, then continues on the main thread. With no codes, the list is
     * emptied and the add-to-watchlist prompt is shown; otherwise the first page is requested. The
     * error handler is empty, so a failed query leaves the screen as it was.
     */
    @Override
    public void onRefresh()
    {
        disposable.add(queryCodeMarket().observeOn(AndroidSchedulers.mainThread()).subscribe(codemarket ->
                {
                    mCodeMarket = codemarket;
                    if (StringUtils.isEmptyAsString(mCodeMarket))
                    {
                        mInfoListAdapter.setList(new ArrayList<InfoBean>());
                        mInfoListAdapter.setServiceType(serviceType);
                        mInfoListAdapter.notifyDataSetChanged();
                        showInfoError();
                    }
                    else
                    {
                        loadListData();
                    }
                }
                , throwable ->
                {
                }));
    }

    /**
     * Only the first resume triggers onRefresh; mCodeMarket and the rows are kept across later
     * pauses.
     */
    @Override
    public void fragmentOnResume()
    {
        if (isFirstResume)
        {
            isFirstResume = false;
            onRefresh();
        }
        super.fragmentOnResume();
    }

    /**
     * clear() cancels a code query that is still running, but unlike dispose() it lets onRefresh
     * add new subscriptions afterwards.
     */
    @Override
    public void fragmentOnPause()
    {
        disposable.clear();
        super.fragmentOnPause();
    }
}
