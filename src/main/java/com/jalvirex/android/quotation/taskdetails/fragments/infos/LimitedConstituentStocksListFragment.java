/*
 * Shows a non-scrolling list of constituent stocks for one stock or plate, ordered by the ranking
 * in showType, with a footer that opens the full list. The fragment is the view of
 * LimitedConstituentStocksListPresenter: initObject creates and subscribes it and calls init, and
 * initData asks it for data. Results come back through showIndexData into showData, which refills
 * baseFieldBeans and the adapter. The presenter is resumed, stopped, released and unsubscribed
 * alongside the fragment's own lifecycle calls. Tapping a row opens the stock detail screen over
 * the whole list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.adapter.PlateIndexListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/*
 * description: 成分股榜单列表展示
 *
 */
public class LimitedConstituentStocksListFragment extends BaseStockInfoFragment
        implements LimitedConstituentStocksListContract.LimitedConstituentStocksListView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener
{
    /**
     * Built once in initObject over baseFieldBeans and showType; setListeners uses it, so
     * initObject has to run first.
     */
    private PlateIndexListAdapter plateIndexListAdapter;
    private RecyclerView mListView;
    /**
     * Rows currently shown; showData refills this same list in place, and getBaseFieldBeans hands
     * it out directly.
     */
    private ArrayList<BaseFieldBean> baseFieldBeans = new ArrayList<>();
    /**
     * The footer is inflated in findViews and stays hidden until data arrives; the error panel
     * shows when the first load returns nothing.
     */
    private LinearLayout mFooterTv, mLoadingErrorLl;
    /**
     * Parent fragment, told to make the constituent section visible once a non-empty list arrives;
     * may be null.
     */
    private BaseStockInfoFragment infosFragment;
    private LimitedConstituentStocksListPresenter presenter;
    private DividerGridItemDecoration decoration;
    /**
     * 1 is gainers, 2 losers, 3 turnover rate and 4 turnover amount, as in the contract; it
     * defaults to 1 and is set by newInstance.
     */
    public int showType = 1;
    /**
     * True until the first data is shown; only while it is true can an empty result switch to the
     * error panel.
     */
    private boolean isFirstShow = true;

    /**
     * Sets fields directly on the new instance instead of through arguments, so they are in place
     * before the lifecycle methods run.
     */
    public static LimitedConstituentStocksListFragment newInstance(BaseStockInfoFragment infosFragment, BasicStockBean basicStockBean, int type )
    {
        LimitedConstituentStocksListFragment constituentStocksListFragment = new LimitedConstituentStocksListFragment();
        constituentStocksListFragment.basicStockBean = basicStockBean;
        constituentStocksListFragment.showType = type;
        constituentStocksListFragment.infosFragment = infosFragment;
        return constituentStocksListFragment;
    }

    @Override
    public int obtainLayoutId()
    {
        return R.layout.fragment_limit_info_index_list_layout;
    }

    /**
     * Maps 1, 2, 4 and 3 to the gainers, losers, turnover-amount and turnover-rate titles; any
     * other value gets the constituent-stocks title.
     */
    private String getTypeTitle()
    {
        return showType == 1 ? "涨幅榜" : showType == 2 ? "跌幅榜" : showType == 4 ? "成交额榜" : showType == 3 ? "换手率榜" : "成分股";
    }

    /**
     * The base resume runs first, then the presenter resumes.
     */
    @Override
    public void fragmentOnResume()
    {
        super.fragmentOnResume();
        if (presenter != null)
        {
            presenter.onResume();
        }
    }

    /**
     * Stops the presenter's work while the fragment is paused.
     */
    @Override
    public void fragmentOnPause()
    {
        if (presenter != null)
        {
            presenter.onStop();
        }
    }

    @Override
    protected void findViews()
    {
        mListView = (RecyclerView) findViewById(R.id.fragment_info_index_lv);
        mLoadingErrorLl = (LinearLayout) findViewById(R.id.fragment_info_index_error);
        // Inflated without a parent; the adapter attaches it as a footer in initViews.
        mFooterTv = (LinearLayout) inflater.inflate(R.layout.fragment_info_index_adapter_footer, null);
        // All animation durations are zero and change animations are off, so rows refreshed by
        // replaceData update in place without a fade.
        RecyclerView.ItemAnimator animator = mListView.getItemAnimator();
        if (animator != null)
        {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        if (animator instanceof SimpleItemAnimator)
        {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners()
    {
        mFooterTv.setOnClickListener(this);
        plateIndexListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initObject()
    {
        super.initObject();
        if (presenter == null)
        {
            presenter = new LimitedConstituentStocksListPresenter();
            presenter.subscriber(this);
        }

        // The presenter is created and subscribed only once, but init runs on every call.
        presenter.init();

        if (plateIndexListAdapter == null)
        {
            plateIndexListAdapter = new PlateIndexListAdapter(R.layout.tk_hq_plate_index_list_item, baseFieldBeans, mActivity, showType);
        }
        if (decoration == null)
        {
            decoration = new DividerGridItemDecoration( mActivity );
            // Divider inset of 15 dp on the left, converted to pixels.
            decoration.setPaddingLeft(( int ) ScreenUtils.dp2px( mActivity, 15));
        }
    }

    @Override
    protected void initData()
    {
        if (presenter != null)
        {
            presenter.getIndexData();
        }
    }

    @Override
    protected void initViews()
    {
        // Runs only while the adapter is not yet bound, so repeating initViews does not add a
        // second footer or decoration.
        if (plateIndexListAdapter.getRecyclerView() == null && mListView != null)
        {
            plateIndexListAdapter.bindToRecyclerView(mListView);
            plateIndexListAdapter.addFooterView(mFooterTv);
            // The layout manager refuses vertical scrolling, so the list does not scroll on its
            // own.
            mListView.setLayoutManager(new LinearLayoutManager(mActivity)
            {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            });
            mListView.addItemDecoration(decoration);
        }
    }

    @Override
    public void onDestroy()
    {
        if (presenter != null)
        {
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    /**
     * Acts only when the clicked view's id equals the footer text id. It opens
     * OthersListShowInfoActivity hosting ListMoreFragment, with a serviceType chosen from market
     * and show type and an identifier for the stock.
     */
    @Override
    public void onClick(View v)
    {
        int vId = v.getId();
        if (vId == R.id.fragment_info_index_adapter_footer_text)  // 跳转列表点击更多时跳转界面
        {
            boolean isHk = StockTypeUtils.isHK(getStockType());
            Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("isShowTitle", false);
            // For market BK, show types 1, 2 and 3 map to 9007, 9008 and 9009, and plate_code is
            // market plus code, so BK and C give BKC; type 4 adds no serviceType.
            if ("BK".equalsIgnoreCase(getStockMarket()))
            {
                switch (getShowType())
                {
                    case 1:
                        intent.putExtra("serviceType", 9007);
                        break;
                    case 2:
                        intent.putExtra("serviceType", 9008);
                        break;
                    case 3:
                        intent.putExtra("serviceType", 9009);
                        break;
                    default:
                        break;
                }
                intent.putExtra("plate_code", getStockMarket() + getStockCode());
            }
            else
            {
                // Other markets: types 1 and 2 pick different values for HK and non-HK stocks,
                // type 3 is set only for non-HK and type 4 only for HK. Any other combination puts
                // no serviceType.
                switch (getShowType())
                {
                    case 1:
                        if (isHk)
                        {
                            intent.putExtra("serviceType", 9004);
                        }
                        else
                        {
                            intent.putExtra("serviceType", 9001);
                        }
                        break;
                    case 2:
                        if (isHk)
                        {
                            intent.putExtra("serviceType", 9005);
                        }
                        else
                        {
                            intent.putExtra("serviceType", 9002);
                        }
                        break;
                    case 3:
                        if (!isHk)
                        {
                            intent.putExtra("serviceType", 9003);
                        }
                        break;
                    case 4:
                        if (isHk)
                        {
                            intent.putExtra("serviceType", 9006);
                        }
                        break;
                    default:
                        break;
                }
                // index_market_code is the bare code for HK. Otherwise, when DataSource reports
                // source type 2, it is code, a dot and SzyTransUtil's market; else it is market,
                // colon, code, so M and C give M:C.
                boolean isSzy = DataSource.getInstance().getSourceType() == 2;
                String s = isSzy ? getStockCode() + "." + SzyTransUtil.transMarketToSzy(getStockType() + "", getStockMarket())
                        : getStockMarket() + ":" + getStockCode();
                intent.putExtra("index_market_code", isHk ? getStockCode() : s);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Passes the whole current list, converted by ObjectUtil.transFieldBean, with the tapped
     * position as the start index; nothing happens without an activity.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (mActivity != null)
        {
            Intent intent = new Intent(mActivity, StockDetailsFragmentsActivity.class);
            intent.putParcelableArrayListExtra("StockList", ObjectUtil.transFieldBean(getBaseFieldBeans()));
            intent.putExtra("StockListIndex", position);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    /**
     * The type argument is ignored; every result goes through showData.
     */
    @Override
    public void showIndexData(Object object, int type)
    {
        showData(object);
    }

    /**
     * The object must be an ArrayList of BaseFieldBean. As a trace, a first push of 0 rows into an
     * empty adapter shows the error panel. A first push of 5 rows shows the parent section, footer
     * and list and fills the rows. A later push of 0 rows keeps those 5.
     */
    @Override
    public void showData(Object obj)
    {
        super.showData(obj);
        if (plateIndexListAdapter != null)
        {
            ArrayList<BaseFieldBean> list = (ArrayList<BaseFieldBean>) obj;
            if (list.size() == 0 && plateIndexListAdapter.isDataEmpty() && isFirstShow)
            {
                showListIndexLoadingError();
            }
            else
            {
                if (list.size() > 0 && infosFragment != null)
                {
                    infosFragment.setIndexConstStockVisibility(View.VISIBLE);
                }
                mFooterTv.setVisibility(View.VISIBLE);
                showListIndexLoadingFinish();
                isFirstShow = false;

                // An empty list after the first show keeps the rows already displayed.
                if(list.size()==0)return;

                if (baseFieldBeans.size() > 0)
                {
                    baseFieldBeans.clear();
                }

                baseFieldBeans.addAll(list);
                // setNewData is used on the first fill and replaceData afterwards.
                if (plateIndexListAdapter.isDataEmpty())
                {
                    plateIndexListAdapter.setNewData(baseFieldBeans);
                }
                else
                {
                    plateIndexListAdapter.replaceData(baseFieldBeans);
                }
            }
        }
    }

    /**
     * Hides both the list and the error panel while loading.
     */
    @Override
    public void showListIndexLoading()
    {
        if (mListView != null)
        {
            mListView.setVisibility(View.GONE);
        }
        if (mLoadingErrorLl != null)
        {
            mLoadingErrorLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showListIndexLoadingFinish()
    {
        if (mListView != null)
        {
            mListView.setVisibility(View.VISIBLE);
        }
        if (mLoadingErrorLl != null)
        {
            mLoadingErrorLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showListIndexLoadingError()
    {
        if (mListView != null)
        {
            mListView.setVisibility(View.GONE);
        }
        if (mLoadingErrorLl != null)
        {
            mLoadingErrorLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter is released after the base class's release.
     */
    @Override
    public void fragmentOnRelease()
    {
        super.fragmentOnRelease();
        if (presenter != null)
        {
            presenter.release();
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later refills.
     */
    @Override
    public ArrayList<BaseFieldBean> getBaseFieldBeans()
    {
        return baseFieldBeans;
    }

    @Override
    public Activity getMainActivity()
    {
        return mActivity;
    }

    @Override
    public int getShowType()
    {
        return showType;
    }

    /**
     * These getters return the stock fields held by BaseStockInfoFragment.
     */
    @Override
    public String getStockMarket()
    {
        return mMarket;
    }

    @Override
    public String getStockCode()
    {
        return mCode;
    }

    @Override
    public int getStockType()
    {
        return mTypeInt;
    }
}
