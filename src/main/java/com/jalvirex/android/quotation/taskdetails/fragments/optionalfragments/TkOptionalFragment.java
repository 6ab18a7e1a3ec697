/*
 * Drives the watchlist screen: a header with three index quotes and an optional swipeable chart
 * pager, plus a child list fragment below it. A presenter, created lazily in onCreateView or
 * initObject, supplies the three header index beans and sends data back through the view callbacks
 * onRefreshIndexView and onRefreshIndexTimeSharingChart. Each showIndexData method fills one
 * header slot. It falls back to the memory cache when the price is zero and flags the slot for a
 * retry, which repRefresh turns into delayed re-requests. The chart-visible flag is kept in
 * preferences and decides whether tapping an index opens details or switches the chart page.
 * Resume reloads the header, pause cancels subscriptions, and destroy releases the presenter and
 * skin observer.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKFragment;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.db.data.CustomizeCatchDataRepository;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.IndexTimeSharingChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.optioninfo.TkOptionalInfoFragmentDt;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.OptionalIndexPagerAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.OptionMemoryCacheMgr;
import com.jalvirex.android.quotation.views.LineRadioButton;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.SkinCompatManager;
import com.jalvirex.skin.observe.SkinUpdate;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @desc 自选顶级模块
 */
public class TkOptionalFragment extends BaseTkHqFragment implements View.OnClickListener, ITkOptionalTaskContract.IOptionalView, SkinUpdate {

    /**
     * Child fragment manager, set in onCreateView or initObject. It hosts the list fragment and
     * backs the chart pager adapter.
     */
    private FragmentManager manager;
    private View mIncludeIndex1;
    private View mIncludeIndex2;
    private View mIncludeIndex3;
    private ViewPager mFenshiViewPager;
    /**
     * Loaded from the "optional_index_chart" preference in initObject, then toggled by the chart
     * icon and written back. When true, index taps switch chart pages instead of opening the
     * detail screen.
     */
    private boolean isTimeSharingShow = false;
    /**
     * Price view of header slot 1. Each slot's price and name/ratio views sit inside that slot's
     * own included layout.
     */
    private TkAutoTextView mOptionalSHPriceTv;
    private TextView mOptionalSHNameRatioTv;
    private TkAutoTextView mOptionalSZPriceTv;
    private TextView mOptionalSZNameRatioTv;

    /**
     * Views of header slot 3, filled only by showIndexData3.
     */
    private TkAutoTextView mOptionalCYPriceTv;
    private TextView mOptionalCYNameRatioTv;
    private View mOptionalInfoRoot;
    private View mOptionalDgRoot;
    private ImageView mChartIconIm;
    private LinearLayout mTimeSharingLl;
    private LineRadioButton mLineRadio1;
    private LineRadioButton mLineRadio2;
    private LineRadioButton mLineRadio3;
    /**
     * Presenter that loads the index beans and pushes quote and chart data back. It is created
     * once, by whichever of onCreateView and initObject runs first.
     */
    private TkOptionalFragmentPresenter mPresenter;
    private TkOptionalListFragment mOptionalListFragment;
    /**
     * Current watchlist type, ALL by default. The presenter uses it to choose header indexes, and
     * updateCustomize uses it to choose a preference key.
     */
    private OptionalType optionalType = OptionalType.ALL;
    /**
     * Set from outside through setCustomizeBean. While it is null, updateCustomize does nothing.
     */
    private CustomizeBean mCustomizeBean = null;

    /**
     * One chart fragment per header index, in header order. It stays empty when the presenter does
     * not return exactly three beans.
     */
    private ArrayList<TKFragment> mIndexFragment;
    /**
     * Built once over mIndexFragment. Later changes to the list reach the pager only through
     * notifyDataSetChanged.
     */
    private OptionalIndexPagerAdapter<TKFragment> indexPagerAdapter;

    /**
     * Plain factory. No arguments are passed, so all state comes from the presenter and
     * preferences.
     */
    public static TkOptionalFragment newInstance() {
        return new TkOptionalFragment();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_optional;
    }

    /**
     * Runs before the base class inflates the layout, so the presenter and list fragment exist
     * before any view callbacks arrive.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = new TkOptionalFragmentPresenter();
            mPresenter.subscriber(this);
            mPresenter.chanageTopIndexBean(optionalType);
        }
        if (manager == null) {
            manager = getChildFragmentManager();
        }
        if (mOptionalListFragment == null) {
            // After recreation, the child manager may already hold the list fragment under this
            // tag. Reusing it avoids creating a second instance.
            mOptionalListFragment = (TkOptionalListFragment) manager.findFragmentByTag("自选列表");
            if (mOptionalListFragment == null) {
                mOptionalListFragment = TkOptionalListFragment.newInstance(this);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * True when the child manager already holds a fragment with this tag. initViews uses it so the
     * list fragment is not added twice.
     */
    private boolean isAddToManager(String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        return fragment != null;
    }

    /**
     * Repeats the null-guarded setup from onCreateView, so the order of these two callbacks does
     * not matter. It also builds the chart pages and the pager adapter.
     */
    @Override
    public void initObject() {
        if (mPresenter == null) {
            mPresenter = new TkOptionalFragmentPresenter();
            mPresenter.subscriber(this);
            mPresenter.chanageTopIndexBean(optionalType);
        }
        // Restores the chart-visible flag, so index taps behave correctly before the user touches
        // the chart icon.
        isTimeSharingShow = PreferencesUtil.getBoolean(getContext(), "optional_index_chart", false);

        if (manager == null) {
            manager = getChildFragmentManager();
        }

        if (mOptionalListFragment == null) {
            mOptionalListFragment = TkOptionalListFragment.newInstance(this);
        }
        // Chart pages are built only when none exist yet, so repeated initObject calls keep the
        // current pages.
        if (mIndexFragment == null || mIndexFragment.size() == 0) {
            mIndexFragment = new ArrayList<>();

            ArrayList<OptionalBean> optionalBean = mPresenter.getTopIndexBean();
            // The count must be exactly three, matching the three header slots. The last argument
            // is the page position, which later matches toPageSelected and
            // onRefreshIndexTimeSharingChart.
            if (optionalBean != null && optionalBean.size() == 3) {
                mIndexFragment.add(IndexTimeSharingChartFragment.newInstance(null, optionalBean.get(0), optionalBean, 0));
                mIndexFragment.add(IndexTimeSharingChartFragment.newInstance(null, optionalBean.get(1), optionalBean, 1));
                mIndexFragment.add(IndexTimeSharingChartFragment.newInstance(null, optionalBean.get(2), optionalBean, 2));
            }
        }
        if (indexPagerAdapter == null) {
            indexPagerAdapter = new OptionalIndexPagerAdapter<>(manager, mIndexFragment);
        }

        // 注册观察者
        SkinCompatManager.getInstance().getUpdateSkinObservable().registerObserver(this);
    }

    /**
     * 更新指数的字体颜色
     */
    @Override
    public void updateSkin() {
        if (mPresenter != null) {
            ArrayList<OptionalBean> optionalBean = mPresenter.getTopIndexBean();
            if (optionalBean != null && optionalBean.size() == 3) {
                showIndexData1(optionalBean.get(0));
                showIndexData2(optionalBean.get(1));
                showIndexData3(optionalBean.get(2));
            }
        }
    }

    /**
     * The three header includes reuse the same child ids. Each price and name/ratio view is
     * therefore looked up inside its own include, not from the root.
     */
    @Override
    protected void findViews() {
        mIncludeIndex1 = findViewById(R.id.hq_optional_head_index_1);
        mIncludeIndex2 = findViewById(R.id.hq_optional_head_index_2);
        mIncludeIndex3 = findViewById(R.id.hq_optional_head_index_3);

        mOptionalSHPriceTv = (TkAutoTextView) mIncludeIndex1.findViewById(R.id.hq_optional_head_index_price);
        mOptionalSHNameRatioTv = (TextView) mIncludeIndex1.findViewById(R.id.hq_optional_head_index_name_ratio);

        mOptionalSZPriceTv = (TkAutoTextView) mIncludeIndex2.findViewById(R.id.hq_optional_head_index_price);
        mOptionalSZNameRatioTv = (TextView) mIncludeIndex2.findViewById(R.id.hq_optional_head_index_name_ratio);

        mOptionalCYPriceTv = (TkAutoTextView) mIncludeIndex3.findViewById(R.id.hq_optional_head_index_price);
        mOptionalCYNameRatioTv = (TextView) mIncludeIndex3.findViewById(R.id.hq_optional_head_index_name_ratio);

        mOptionalInfoRoot = findViewById(R.id.hq_optional_head_news_layout_rl);

        mOptionalDgRoot = findViewById(R.id.hq_optional_head_dg_layout_rl);

        mChartIconIm = (ImageView) findViewById(R.id.hq_optional_head_chart_icon_down);
        mFenshiViewPager = (ViewPager) findViewById(R.id.hq_optional_head_fenshi_view_pager);
        mTimeSharingLl = (LinearLayout) findViewById(R.id.fragment_chart_radio_time_ll);
        mLineRadio1 = (LineRadioButton) findViewById(R.id.fragment_chart_radio_time_line_col1);
        mLineRadio2 = (LineRadioButton) findViewById(R.id.fragment_chart_radio_time_line_col2);
        mLineRadio3 = (LineRadioButton) findViewById(R.id.fragment_chart_radio_time_line_col3);
    }

    @Override
    protected void setListeners() {
        // Every clickable header element goes to onClick, which tells them apart by view id.
        mIncludeIndex1.setOnClickListener(this);
        mIncludeIndex2.setOnClickListener(this);
        mIncludeIndex3.setOnClickListener(this);
        mOptionalInfoRoot.setOnClickListener(this);
        mOptionalDgRoot.setOnClickListener(this);
        mChartIconIm.setOnClickListener(this);
        mFenshiViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio indicators and chart data in step when the user swipes the pager
                // by hand.
                toPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {


    }

    /**
     * The list fragment exists from onCreateView, so its pull-down listener can be attached here.
     * A list pull-down also re-requests the header index quotes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mOptionalListFragment.setPullDownRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.sendIndexNetRequest();
            }
        });
    }

    /**
     * Checks exactly one of the three radio indicators for positions 0 to 2, and leaves them
     * unchanged for other values. It then moves the pager and asks that page's chart fragment to
     * load its data.
     */
    private void toPageSelected(int position) {

        if (position == 0) {
            mLineRadio1.setChecked(true);
            mLineRadio2.setChecked(false);
            mLineRadio3.setChecked(false);
        } else if (position == 1) {
            mLineRadio1.setChecked(false);
            mLineRadio2.setChecked(true);
            mLineRadio3.setChecked(false);
        } else if (position == 2) {
            mLineRadio1.setChecked(false);
            mLineRadio2.setChecked(false);
            mLineRadio3.setChecked(true);
        }
        if (mFenshiViewPager != null) {
            mFenshiViewPager.setCurrentItem(position);
            ((IndexTimeSharingChartFragment) mIndexFragment.get(position)).getChartData();
        }
    }


    /**
     * Routes taps by view id: the index slots, the news entry, the chart toggle icon and the
     * multi-stock entry.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hq_optional_head_index_1) {
            // With the chart hidden, tapping an index opens the detail screen with all three
            // header beans and this slot's start index, so the user can page between them. With
            // the chart shown, the tap only selects the matching chart page.
            if (!isTimeSharingShow) {
                Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                intent.putExtra("StockListIndex", 0);
                intent.putParcelableArrayListExtra("StockList", mPresenter.getTopIndexBean());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                toPageSelected(0);
            }
        } else if (id == R.id.hq_optional_head_index_2) {
            if (!isTimeSharingShow) {
                Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                intent.putExtra("StockListIndex", 1);
                intent.putParcelableArrayListExtra("StockList", mPresenter.getTopIndexBean());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                toPageSelected(1);
            }
        } else if (id == R.id.hq_optional_head_index_3) {
            if (!isTimeSharingShow) {
                Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                intent.putExtra("StockListIndex", 2);
                intent.putParcelableArrayListExtra("StockList", mPresenter.getTopIndexBean());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                toPageSelected(2);
            }
        } else if (id == R.id.hq_optional_head_news_layout_rl) {

            // The news screen gets the current watchlist type and the list's group name. It falls
            // back to "我的自选" when the list has no customize bean.
            OptionalType optionalType = getOptionalType();
            String customizeName = getListCustomizeBean() == null ? "我的自选" : getListCustomizeBean().getCustomizeName();

            Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("optionalType", optionalType);
            intent.putExtra("customerName", customizeName);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("title", "自选资讯");
            intent.putExtra("fragmentPath", TkOptionalInfoFragmentDt.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);

            // Logs an analytics event for the news entry tap, using fixed action and object ids.
            EventHelper.getInstance()
                    .setActionID("tk.hq.app.2.11004")
                    .setObjID("tk.hq.app.2.101016")
                    .addEventParamValue("i_obj_id", "tk.hq.app.2.101016")
                    .putEvent(1);


        } else if (id == R.id.hq_optional_head_chart_icon_down) {
            // Flips the flag and swaps the icon to down when the chart is hidden and up when it is
            // shown. The flag is then persisted so initViews restores the same state later.
            if (isTimeSharingShow) {
                isTimeSharingShow = false;
                ((ImageView) v).setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hq_optional_head_chart_icon_down));
                closeTimeSharing();
            } else {
                ((ImageView) v).setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hq_optional_head_chart_icon_up));
                isTimeSharingShow = true;
                showTimeSharing();
            }
            PreferencesUtil.putBoolean(getContext(), "optional_index_chart", isTimeSharingShow);

        } else if (id == R.id.hq_optional_head_dg_layout_rl) {
            // The multi-stock screen receives the list's current customize bean, which may be
            // null.
            Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("title", "多股同列");
            intent.putExtra("multiple", getListCustomizeBean());
            intent.putExtra("fragmentPath", MultipleStocksFragment.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * Counts repRefresh calls and is capped at 3. It increases whether or not a retry was posted,
     * so retries can happen only during the first three full header refreshes of this instance.
     */
    private int repRefreshCount = 0;
    /**
     * Set by showIndexData1 when slot 1 shows a zero price or a NaN ratio, and cleared at the
     * start of each render of that slot.
     */
    private boolean isNeedRepRefresh1;
    private boolean isNeedRepRefresh2;
    private boolean isNeedRepRefresh3;

    /**
     * Gives every chart fragment the fresh bean list, redraws the three slots in order, then lets
     * repRefresh decide whether a retry is needed. It expects at least three entries.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onRefreshIndexView(ArrayList<OptionalBean> indexBeansData) {

        if (mIndexFragment != null) {
            for (Fragment fragment : mIndexFragment) {
                if (fragment instanceof IndexTimeSharingChartFragment) {
                    ((IndexTimeSharingChartFragment) fragment).setBasicStockBeans(indexBeansData);
                }
            }

            showIndexData1(indexBeansData.get(0));
            showIndexData2(indexBeansData.get(1));
            showIndexData3(indexBeansData.get(2));

            repRefresh();
        }
    }
    // =======================顶部指数固定位置========start===========

    @Override
    public void onRefreshIndexView(OptionalBean optionalBean, final int index) {
        // The render is posted to the framework handler instead of running inline. Only index 0, 1
        // or 2 with a non-null bean updates a slot; anything else is ignored.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (optionalBean != null) {

                    if (index == 0) {
                        showIndexData1(optionalBean);

                    } else if (index == 1) {
                        showIndexData2(optionalBean);

                    } else if (index == 2) {
                        showIndexData3(optionalBean);
                    }
                }
            }
        });
    }

    /**
     * Example: on the first full refresh, slot 2 shows price 0, so isNeedRepRefresh2 is true and
     * the count is 0. A snapshot request is posted 200 ms later and the count becomes 1. If that
     * reply comes back through onRefreshIndexView, this check runs again until the count reaches
     * 3.
     */
    private void repRefresh() {
        if (repRefreshCount < 3) {
            if (isNeedRepRefresh1 || isNeedRepRefresh2 || isNeedRepRefresh3) {
                JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.sendIndexNetRequest();
                        }
                    }
                }, 200);
            }
            repRefreshCount++;
        }
    }

    /**
     * Renders slot 1. The cache key is market plus code. A zero price shows placeholders and flags
     * a retry. Otherwise the slot shows the signed, colored change ratio next to a short name,
     * plus the formatted price.
     */
    private void showIndexData1(@NonNull OptionalBean optionalBean) {

        isNeedRepRefresh1 = false;

        String code = optionalBean.getMarket() + optionalBean.getCode();

        OptionMemoryCache cache = OptionMemoryCacheMgr.getInstance().getCache(code);
        // A zero price is replaced by the cached bean when one exists, so a quote that arrives
        // empty still shows the last known values.
        if (optionalBean.getNow() == 0 && cache != null && cache.optionalBean != null) {
            optionalBean = cache.optionalBean;
        }

        double cPct = optionalBean.getChangeRatio();
        // ============现价颜色==========
        int priceColor;
        // The color follows the sign of the change ratio: positive uses the up color, negative the
        // down color. Zero, and also NaN because both comparisons fail, use the neutral color.
        if (cPct > 0) {
            priceColor = QuotationConfigUtils.sPriceUpColorInt;
            mOptionalSHPriceTv.setTextColor(priceColor);
        } else if (cPct < 0) {
            priceColor = QuotationConfigUtils.sPriceDownColorInt;
            mOptionalSHPriceTv.setTextColor(priceColor);
        } else {
            priceColor = QuotationConfigUtils.sPriceNorColorInt;
            mOptionalSHPriceTv.setTextColor(priceColor);
        }

        // ============涨跌幅颜色==========
        String Str = "";
        // Only positive ratios get an explicit plus sign.
        if (cPct > 0) {
            Str = "+";
        }

        String name = optionalBean.getName();
        double now = optionalBean.getNow();

        // With no price, both the ratio part and the price show the same placeholder resource
        // string, without coloring, and the slot is flagged for a retry.
        if (now == 0) {
            String showString;
            String name2;
            // Names are shortened for the header: "上证指数" becomes "沪", and "深证成指" or "创业板指" keep
            // only their first character, for example "创". Other names are shown in full.
            if ("上证指数".equals(name)) {
                name2 = "沪";
                showString = name2 + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            } else if ("深证成指".equals(name) || "创业板指".equals(name)) {
                name2 = name.substring(0, 1);
                showString = name2 + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            } else {
                showString = name + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            }

            mOptionalSHNameRatioTv.setText(showString);
            mOptionalSHPriceTv.setText(getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2));
            isNeedRepRefresh1 = true;
        } else {

            // The ratio is stored as a fraction and multiplied by 100. For example, 0.0123 becomes
            // "1.23", which is shown as "+1.23%". A "NaN" result is shown as "0.00" and flags a
            // retry.
            String priceStr = NumberUtils.format(cPct * 100, 2, true);
            if ("NaN".equals(priceStr)) {
                priceStr = "0.00";
                isNeedRepRefresh1 = true;
            }
            String changeRatio = Str + priceStr + "%";

            String showString;
            String name2;
            if ("上证指数".equals(name)) {
                name2 = "沪";
                showString = name2 + "  " + changeRatio;
            } else if ("深证成指".equals(name) || "创业板指".equals(name)) {
                name2 = name.substring(0, 1);
                showString = name2 + "  " + changeRatio;
            } else {
                showString = name + "  " + changeRatio;
            }

            // Only the ratio part of the text is colored. Its span starts at the first occurrence
            // of the ratio text and covers its full length.
            SpannableStringBuilder style = new SpannableStringBuilder(showString);
            int colorStart = showString.indexOf(changeRatio);
            int colorEnd = colorStart + changeRatio.length();
            style.setSpan(new ForegroundColorSpan(priceColor), colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mOptionalSHNameRatioTv.setText(style);
            // The price precision depends on the bean's type.
            mOptionalSHPriceTv.setText(NumberUtils.format(now, optionalBean.getType()));

            // When a cache entry exists, the watchlist row with the same key is refreshed from it
            // too, so the header and the list show the same numbers.
            if (cache != null && cache.optionalBean != null && mOptionalListFragment != null) {
                mOptionalListFragment.makeListFieldData(cache.optionalBean);
                mOptionalListFragment.updateItem(code, cache);
            }
        }

    }

    /**
     * Renders slot 2 with the same rules as showIndexData1, using the slot 2 views and
     * isNeedRepRefresh2.
     */
    private void showIndexData2(@NonNull OptionalBean optionalBean) {

        isNeedRepRefresh2 = false;

        String code = optionalBean.getMarket() + optionalBean.getCode();

        OptionMemoryCache cache = OptionMemoryCacheMgr.getInstance().getCache(code);
        // A zero price falls back to the cached bean, as in slot 1.
        if (optionalBean.getNow() == 0 && cache != null && cache.optionalBean != null) {
            optionalBean = cache.optionalBean;
        }

        double cPct = optionalBean.getChangeRatio();
        // ============现价颜色==========
        int priceColor;
        if (cPct > 0) {
            priceColor = QuotationConfigUtils.sPriceUpColorInt;
            mOptionalSZPriceTv.setTextColor(priceColor);
        } else if (cPct < 0) {
            priceColor = QuotationConfigUtils.sPriceDownColorInt;
            mOptionalSZPriceTv.setTextColor(priceColor);
        } else {
            priceColor = QuotationConfigUtils.sPriceNorColorInt;
            mOptionalSZPriceTv.setTextColor(priceColor);
        }

        // ============涨跌幅颜色==========
        String Str = "";
        if (cPct > 0) {
            Str = "+";
        }

        String name = optionalBean.getName();
        double now = optionalBean.getNow();

        // Shows placeholders and flags slot 2 for a retry when there is still no price.
        if (now == 0) {
            String showString;
            String name2;
            if ("上证指数".equals(name)) {
                name2 = "沪";
                showString = name2 + "  " + JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            } else if ("深证成指".equals(name) || "创业板指".equals(name)) {
                name2 = name.substring(0, 1);
                showString = name2 + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            } else {
                showString = name + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            }

            mOptionalSZNameRatioTv.setText(showString);
            mOptionalSZPriceTv.setText(getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2));
            isNeedRepRefresh2 = true;
        } else {

            // Converts the fraction to a percentage. A "NaN" result becomes "0.00" and flags a
            // retry.
            String priceStr = NumberUtils.format(cPct * 100, 2, true);
            if ("NaN".equals(priceStr)) {
                priceStr = "0.00";
                isNeedRepRefresh2 = true;
            }
            String changeRatio = Str + priceStr + "%";

            String showString;
            String name2;
            if ("上证指数".equals(name)) {
                name2 = "沪";
                showString = name2 + "  " + changeRatio;
            } else if ("深证成指".equals(name) || "创业板指".equals(name)) {
                name2 = name.substring(0, 1);
                showString = name2 + "  " + changeRatio;
            } else {
                showString = name + "  " + changeRatio;
            }

            // Colors only the ratio part of the name/ratio text.
            SpannableStringBuilder style = new SpannableStringBuilder(showString);
            int colorStart = showString.indexOf(changeRatio);
            int colorEnd = colorStart + changeRatio.length();
            style.setSpan(new ForegroundColorSpan(priceColor), colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mOptionalSZNameRatioTv.setText(style);
            mOptionalSZPriceTv.setText(NumberUtils.format(now, optionalBean.getType()));

            // Refreshes the matching watchlist row from the cache entry.
            if (cache != null && cache.optionalBean != null && mOptionalListFragment != null) {
                mOptionalListFragment.makeListFieldData(cache.optionalBean);
                mOptionalListFragment.updateItem(code, cache);
            }

        }

    }

    /**
     * Renders slot 3 with the same rules as showIndexData1, using the slot 3 views and
     * isNeedRepRefresh3.
     */
    private void showIndexData3(@NonNull OptionalBean optionalBean) {

        isNeedRepRefresh3 = false;

        String code = optionalBean.getMarket() + optionalBean.getCode();

        OptionMemoryCache cache = OptionMemoryCacheMgr.getInstance().getCache(code);
        // A zero price falls back to the cached bean, as in the other slots.
        if (optionalBean.getNow() == 0 && cache != null && cache.optionalBean != null) {
            optionalBean = cache.optionalBean;
        }

        double cPct = optionalBean.getChangeRatio();
        // ============现价颜色==========
        int priceColor;
        if (cPct > 0) {
            priceColor = QuotationConfigUtils.sPriceUpColorInt;
            mOptionalCYPriceTv.setTextColor(priceColor);
        } else if (cPct < 0) {
            priceColor = QuotationConfigUtils.sPriceDownColorInt;
            mOptionalCYPriceTv.setTextColor(priceColor);
        } else {
            priceColor = QuotationConfigUtils.sPriceNorColorInt;
            mOptionalCYPriceTv.setTextColor(priceColor);
        }

        // ============涨跌幅颜色==========
        String Str = "";
        if (cPct > 0) {
            Str = "+";
        }

        String name = optionalBean.getName();
        double now = optionalBean.getNow();

        // Shows placeholders and flags slot 3 for a retry when there is still no price.
        if (now == 0) {
            String showString;
            String name2;
            if ("上证指数".equals(name)) {
                name2 = "沪";
                showString = name2 + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            } else if ("深证成指".equals(name) || "创业板指".equals(name)) {
                name2 = name.substring(0, 1);
                showString = name2 + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            } else {
                showString = name + "  " + getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2);
            }

            mOptionalCYNameRatioTv.setText(showString);
            mOptionalCYPriceTv.setText(getContext().getResources().getString(R.string.tk_hq_bars_zero_decimal2));
            isNeedRepRefresh3 = true;
        } else {

            // Converts the fraction to a percentage. A "NaN" result becomes "0.00" and flags a
            // retry.
            String priceStr = NumberUtils.format(cPct * 100, 2, true);
            if ("NaN".equals(priceStr)) {
                priceStr = "0.00";
                isNeedRepRefresh3 = true;
            }
            String changeRatio = Str + priceStr + "%";

            String showString;
            String name2;
            if ("上证指数".equals(name)) {
                name2 = "沪";
                showString = name2 + "  " + changeRatio;
            } else if ("深证成指".equals(name) || "创业板指".equals(name)) {
                name2 = name.substring(0, 1);
                showString = name2 + "  " + changeRatio;
            } else {
                showString = name + "  " + changeRatio;
            }

            SpannableStringBuilder style = new SpannableStringBuilder(showString);
            int colorStart = showString.indexOf(changeRatio);
            int colorEnd = colorStart + changeRatio.length();
            style.setSpan(new ForegroundColorSpan(priceColor), colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mOptionalCYNameRatioTv.setText(style);
            mOptionalCYPriceTv.setText(NumberUtils.format(now, optionalBean.getType()));

            // Refreshes the matching watchlist row from the cache entry.
            if (cache != null && cache.optionalBean != null && mOptionalListFragment != null) {
                mOptionalListFragment.makeListFieldData(cache.optionalBean);
                mOptionalListFragment.updateItem(code, cache);
            }
        }
    }

    //===============切换自选类型==============start==============

    @Override
    public void changeOptionalShowType(OptionalType type, String customizeName) {
        // Stores the new type, then tells the list to show that type and group name. The header
        // indexes are not reloaded here; onUpdateHeadIndex does that with the stored type.
        setOptionalShowType(type);
        if (mOptionalListFragment != null) {
            mOptionalListFragment.showOptionalData(type, customizeName);
        }
    }

    @Override
    public void setOptionalShowType(OptionalType showType) {
        // Only stores the type. The presenter picks it up on the next onUpdateHeadIndex.
        optionalType = showType;
    }

    @Override
    public OptionalType getOptionalType() {
        return optionalType;
    }

    //===============切换自选类型==============end==============

    @Override
    protected void initViews() {

        // The offscreen limit equals the page count, so all chart pages stay alive while the user
        // swipes between them.
        mFenshiViewPager.setOffscreenPageLimit(mIndexFragment.size());
        mFenshiViewPager.setAdapter(indexPagerAdapter);
        mFenshiViewPager.setCurrentItem(0);
        indexPagerAdapter.notifyDataSetChanged();

        // The list fragment is added to the content container only when the manager has no
        // fragment under its tag and the fragment is not already added. commitAllowingStateLoss
        // lets the commit run even after the state has been saved.
        FragmentTransaction transaction = manager.beginTransaction();
        if (!isAddToManager("自选列表") && !mOptionalListFragment.isAdded()) {
            transaction.add(R.id.hq_optional_content_fl, mOptionalListFragment, "自选列表");
        }
        transaction.show(mOptionalListFragment).commitAllowingStateLoss();

        // Restores the chart area from the persisted flag. This branch only shows it; the hidden
        // state relies on the layout's initial visibility.
        if (PreferencesUtil.getBoolean(getContext(), "optional_index_chart", false)) {
            mChartIconIm.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hq_optional_head_chart_icon_up));
            showTimeSharing();
        }

    }

    /**
     * Shows the radio row and the pager, then asks the list to refresh its footer because the
     * header area has changed.
     */
    private void showTimeSharing() {
        if (mTimeSharingLl != null) {
            mTimeSharingLl.setVisibility(View.VISIBLE);
        }
        if (mFenshiViewPager != null) {
            mFenshiViewPager.setVisibility(View.VISIBLE);
        }
        mOptionalListFragment.notifyFooterChanged();
    }


    /**
     * Hides the radio row and the pager, then asks the list to refresh its footer for the smaller
     * header.
     */
    private void closeTimeSharing() {
        if (mTimeSharingLl != null) {
            mTimeSharingLl.setVisibility(View.GONE);
        }
        if (mFenshiViewPager != null) {
            mFenshiViewPager.setVisibility(View.GONE);
        }
        mOptionalListFragment.notifyFooterChanged();
    }

    /**
     * Sends chart data to the page at this position, and ignores positions past the page count.
     * Exceptions from the chart are printed instead of thrown, so one bad payload does not break
     * the screen.
     */
    @Override
    public void onRefreshIndexTimeSharingChart(int position, int chartType, @NonNull JSONObject kLineData) {
        if (mIndexFragment != null && mIndexFragment.size() > position) {
            IndexTimeSharingChartFragment fragment = (IndexTimeSharingChartFragment) mIndexFragment.get(position);

            if (fragment != null) {
                try {
                    fragment.pushQuotationData(chartType, kLineData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Forwards to the list fragment with argument 0. Nothing happens if the list fragment is
     * missing.
     */
    public void showMangerListFragment() {
        if (mOptionalListFragment != null) {
            mOptionalListFragment.showMangerListFragment(0);
        }
    }

    /**
     * Empty here; header refresh on pull-down is wired in onActivityCreated instead.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * The order matters. The index beans are chosen again for the current type before the snapshot
     * and subscription requests go out. Then each chart page is rebound to its new bean and reset.
     * Rebinding happens only when the bean count equals the page count.
     */
    @Override
    public void onUpdateHeadIndex() {

        if (mPresenter != null) {
            mPresenter.chanageTopIndexBean(optionalType);
            mPresenter.sendIndexNetRequest();
            mPresenter.sendIndexSubRequest();

            ArrayList<OptionalBean> optionalBeans = mPresenter.getTopIndexBean();
            if (optionalBeans != null && optionalBeans.size() == mIndexFragment.size()) {
                for (int i = 0; i < mIndexFragment.size(); i++) {
                    IndexTimeSharingChartFragment timeSharingChartFragment = (IndexTimeSharingChartFragment) mIndexFragment.get(i);
                    timeSharingChartFragment.setStockData(optionalBeans.get(i), i);

                    timeSharingChartFragment.fragmentOnReset();
                }
            }


        }
    }

    /**
     * Comes from the list fragment, so it reflects the list's current group. It is null when there
     * is no list fragment.
     */
    @Override
    public CustomizeBean getListCustomizeBean() {
        return mOptionalListFragment == null ? null : mOptionalListFragment.getListCustomizeBean();
    }


    /**
     * On each resume, this updates the customize data, reloads and resubscribes the header
     * indexes, and then resumes the presenter.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();

        updateCustomize();

        onUpdateHeadIndex();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    /**
     * Reads the stored value for the current type. Only OTHER passes it, together with the
     * customize name, to the repository update. The subscription is cleared on both success and
     * error.
     */
    @SuppressLint("CheckResult")
    private void updateCustomize() {
        if (mCustomizeBean != null) {
            String currentResp = null;
            switch (optionalType) {
                case HS:
                    currentResp = PreferencesUtil.getString(getContext(), "optional_index_load_kay_HS_20210304", "");
                    break;
                case HK:
                    currentResp = PreferencesUtil.getString(getContext(), "optional_index_load_kay_HK_20210304", "");
                    break;
                case CC:
                    currentResp = PreferencesUtil.getString(getContext(), "optional_index_load_kay_CC_20210304", "");
                    break;
                case ALL:
                    currentResp = PreferencesUtil.getString(getContext(), "optional_index_load_kay_ALL_20210304", "");
                    break;
                case OTHER:
                    currentResp = PreferencesUtil.getString(getContext(), "optional_index_load_kay_20210304", "");
                    break;
			default:
				break;
            }
            
            //针对自选的，才需要重构key
            if (optionalType == OptionalType.OTHER) {
                // Kept in a field so both completion handlers can clear the same subscription.
                disposable = CustomizeCatchDataRepository.getInstance()
                        .updated(currentResp, mCustomizeBean.getCustomizeName())
                        .subscribe(aBoolean -> {
                            DisposableUtils.disposableClear(disposable);

                        }, throwable -> {
                            DisposableUtils.disposableClear(disposable);

                        });
            }


        }
    }

    /**
     * Holds the running repository update from updateCustomize until one of its handlers clears
     * it.
     */
    private Disposable disposable;

    /**
     * Pausing cancels the presenter's push subscription. fragmentOnResume sets it up again through
     * onUpdateHeadIndex.
     */
    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mPresenter != null) {
            mPresenter.onPause();
            mPresenter.cancelSubscribeRequest();
        }
    }

    /**
     * Releases the presenter and removes the skin observer that initObject registered, so skin
     * changes no longer reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.unSubscribe();
        }

        // 注销观察者
        SkinCompatManager.getInstance().getUpdateSkinObservable().unregisterObserver(this);
    }

    /**
     * Returns whatever was last set through setCustomizeBean, or null.
     */
    public CustomizeBean getCustomizeBean() {
        return mCustomizeBean;
    }

    /**
     * Must be set before resume for updateCustomize to do any work.
     */
    public void setCustomizeBean(CustomizeBean mCustomizeBean) {
        this.mCustomizeBean = mCustomizeBean;
    }

    /**
     * Runs the base guide first, then the list fragment's own guide.
     */
    @Override
    public void showGuidView() {
        super.showGuidView();
        if (mOptionalListFragment != null) {
            mOptionalListFragment.showGuidView();
        }
    }
}
