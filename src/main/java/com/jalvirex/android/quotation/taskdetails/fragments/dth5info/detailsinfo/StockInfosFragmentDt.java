/*
 * Hosts the information area of a security's detail page, choosing child fragments by security
 * type and swapping them inside one container with a child fragment transaction. For an index or
 * board, a three-option radio group picks among three constituent-list fragments and the tab strip
 * is hidden. For any other type, a scrollable tab strip is filled with labels, and its tab
 * positions map one-to-one onto slots of iBasicFragments. The lifecycle order matters: views are
 * looked up in onMyCreateView, then initObject, initData, initViews and setListeners run in
 * onActivityCreated, so the type-dependent setup can reach views that already exist.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.detailsinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.utils.FragmentUtil;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.IStockInfoContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedConstituentStocksListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.StockInfosFragmentPresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.StockTenFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.FinanceInfoListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.ProFileInfoListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.ShareHolderInfoListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view.HqTabLayout;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.MoneyMapFragment;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * Acts as the presenter's view, the radio group's listener and the tab strip's listener at once,
 * so checked changes and tab selections all end in showFragment(int).
 */
public class StockInfosFragmentDt extends BaseStockInfoFragment implements IStockInfoContract.IStockInfoView,View.OnClickListener, RadioGroup.OnCheckedChangeListener, TabLayout.OnTabSelectedListener{
    private final static String TAG = "INFO_FRAGMENT";
    /**
     * Child fragments indexed by radio option or tab position, always sized six; slots a branch
     * does not use are set to null, so every reader must skip null entries.
     */
    private IBaseFragment[] iBasicFragments;
    private RadioGroup mRadioGroupIndex;
    private RadioButton mRadioButtonZf;
    private RadioButton mRadioButtonDf;
    private RadioButton mRadioButtonHf;

    private HqTabLayout mTabLayout;
    private ImageView mTabRightArrow;
    private RelativeLayout mTabRl;

    /**
     * Type flags derived from mTypeInt in initObject; the first true one, in branch order, decides
     * the tab set.
     */
    private boolean isFound = false;
    private boolean isBond = false;
    private boolean isThirdListed = false;
    private boolean isA = false;
    private boolean isGGT = false;
    private boolean isShowConstituent = false;

    /**
     * Slot of the child now shown, or -1 before the first successful commit; showFragment(int)
     * returns early when asked for this slot again.
     */
    private int currentIndex = -1;
    /**
     * Passed to every StockTenFragmentDtZx this fragment creates; it stays 0 unless the int
     * overload of newInstance set it.
     */
    private int tagNumber = 0;
    private StockInfosFragmentPresenter presenter;

    /**
     * Tab labels in the same order as the filled slots of iBasicFragments; cleared and refilled on
     * each initObject call so repeated setup never duplicates labels.
     */
    private ArrayList<String> mTabsStrList = new ArrayList<>();

    private View mMZSM;
    private View mLineRb;
    private View mContainer;

    /**
     * Stores the bean straight on the new instance rather than in an arguments Bundle; tagNumber
     * keeps its default 0.
     */
    public static StockInfosFragmentDt newInstance(BasicStockBean basicStockBean) {
        StockInfosFragmentDt stockInfosFragment = new StockInfosFragmentDt();
        stockInfosFragment.basicStockBean = basicStockBean;
        return stockInfosFragment;
    }

    /**
     * Sets only tagNumber and leaves basicStockBean unset.
     */
    public static StockInfosFragmentDt newInstance(int tagNumber) {
        StockInfosFragmentDt stockInfosFragment = new StockInfosFragmentDt();
        stockInfosFragment.tagNumber = tagNumber;
        return stockInfosFragment;
    }

    /**
     * Only looks up the views; the type-dependent setup waits for onActivityCreated, after the
     * base class has filled the type fields.
     */
    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View view, Bundle savedInstanceState){
        findViews();
        return true;
    }
    /**
     * initObject must run before initViews because initViews shows a slot only once
     * iBasicFragments exists, and setListeners runs last so no listener fires during setup.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObject();
        initData();
        initViews();
        setListeners();
    }
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_infos_layout_new;
    }
    @Override
    protected void findViews() {
        mRadioGroupIndex = (RadioGroup)findViewById(R.id.fragment_infos_radiogroup_index);
        mRadioButtonZf = (RadioButton) findViewById(R.id.fragment_infos_radio_left);
        mRadioButtonDf = (RadioButton) findViewById(R.id.fragment_infos_radio_cent);
        mRadioButtonHf = (RadioButton) findViewById(R.id.fragment_infos_radio_right);

        mTabLayout = (HqTabLayout) findViewById(R.id.fragment_infos_new_tabs);
        mTabRl = (RelativeLayout) findViewById(R.id.fragment_infos_new_tabs_rl);
        mTabRightArrow = (ImageView) findViewById(R.id.fragment_infos_new_tabs_right_arrow);

        mMZSM = findViewById(R.id.fragment_info_MZSM);
        mLineRb = findViewById(R.id.fragment_infos_radio_line);
        mContainer = findViewById(R.id.fragment_infos_container);
    }
    @Override
    public void initObject() {
        super.initObject();
        // The presenter is created and subscribed once; a later initObject call keeps the same
        // instance instead of subscribing a second one.
        if(presenter == null) {
            presenter = new StockInfosFragmentPresenter();
            presenter.subscriber(this);
        }
        isFound = StockTypeUtils.isfound(mTypeInt);
        isBond = StockTypeUtils.isbond(mTypeInt);
        isThirdListed = StockTypeUtils.isThird(mTypeInt);
        isA = StockTypeUtils.isA(mTypeInt);
        isGGT = StockTypeUtils.isGGT(mTypeInt);

        // The presenter decides from market, code and type whether the constituent area of an
        // index or board is shown at all.
        isShowConstituent = presenter.isNeedShowZDH(mMarket, mCode, mTypeInt);

        // 如果是指数或板块
        if (isIndex || isBk) {
            // Index and board use the radio group instead of the tab strip, so the whole tab row
            // is hidden.
            if (mTabRl != null) {
                mTabRl.setVisibility(View.GONE);
            }

            if (isShowConstituent) {
                setIndexConstStockVisibility(View.VISIBLE);
            } else {
                setIndexConstStockVisibility(View.GONE);
            }

            // Slots are filled only when null, so a repeated initObject reuses fragments the child
            // fragment manager may already hold.
            if (iBasicFragments == null) {
                iBasicFragments = new IBaseFragment[6];
            }

            if (iBasicFragments[0] == null) {
                iBasicFragments[0] = LimitedConstituentStocksListFragment.newInstance(this, basicStockBean, 1);
            }
            if (iBasicFragments[1] == null) {
                iBasicFragments[1] = LimitedConstituentStocksListFragment.newInstance(this, basicStockBean, 2);
            }

            // The third radio option gets list type 4 for Hong Kong and 3 otherwise; initData
            // gives that option a matching label.
            if (StockTypeUtils.isHK(mType)) {
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedConstituentStocksListFragment.newInstance(this, basicStockBean, 4);
                }
            }
            else {
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedConstituentStocksListFragment.newInstance(this, basicStockBean, 3);
                }
            }

            // Only three radio options exist, so the rest of the slots are cleared to keep
            // index-based lookups from reaching stray fragments.
            iBasicFragments[3] = null;
            iBasicFragments[4] = null;
            iBasicFragments[5] = null;
        }
        else {
            if (mTabRl != null) {
                mTabRl.setVisibility(View.VISIBLE);
            }

            if (mRadioGroupIndex != null) {
                mRadioGroupIndex.setVisibility(View.GONE);
            }

            mTabsStrList.clear();
            if (mMZSM != null) {
                mMZSM.setVisibility(View.VISIBLE);
            }
            // Types 16 and 8 take the same five tabs as A shares; each label's slot holds the
            // fragment built on the next lines, in the same order.
            if (isA || 16 == mTypeInt || 8 == mTypeInt) {
                mTabsStrList.add("资金");
                mTabsStrList.add("新闻");
                mTabsStrList.add("公告");
                mTabsStrList.add("研报");
                mTabsStrList.add("F10");
                if (iBasicFragments == null) {
                    iBasicFragments = new IBaseFragment[6];
                }
                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = MoneyMapFragment.newInstance(basicStockBean);
                }
                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 0);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 1);
                }
                if (iBasicFragments[3] == null) {
                    iBasicFragments[3] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 2);
                }
                if (iBasicFragments[4] == null) {
                    iBasicFragments[4] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 3);
                }
                iBasicFragments[5] = null;
            }
            else if (isGGT) {
                mTabsStrList.add("资金");
                mTabsStrList.add("新闻");
                mTabsStrList.add("公告");
                mTabsStrList.add("F10");
                if (iBasicFragments == null) {
                    iBasicFragments = new IBaseFragment[6];
                }
                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = MoneyMapFragment.newInstance(basicStockBean);
                }
                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 0);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 1);
                }
                if (iBasicFragments[3] == null) {
                    iBasicFragments[3] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 3);
                }
                iBasicFragments[4] = null;
                iBasicFragments[5] = null;
            }
            // 基金板块
            else if (isFound) {
                mTabsStrList.add("资金");
                mTabsStrList.add("公告");
                mTabsStrList.add("F10");
                if (iBasicFragments == null) {
                    iBasicFragments = new IBaseFragment[6];
                }
                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = MoneyMapFragment.newInstance(basicStockBean);
                }
                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 1);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 3);
                }
                iBasicFragments[3] = null;
                iBasicFragments[4] = null;
                iBasicFragments[5] = null;
            }
            else if (isThirdListed) {
                mTabsStrList.add("新闻");
                mTabsStrList.add("公告");
                mTabsStrList.add("F10");
                if (iBasicFragments == null) {
                    iBasicFragments = new IBaseFragment[6];
                }
                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 0);
                }
                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 1);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = StockTenFragmentDtZx.newInstance(basicStockBean, tagNumber, 3);
                }
                iBasicFragments[3] = null;
                iBasicFragments[4] = null;
                iBasicFragments[5] = null;
            } else {
                mTabsStrList.add("资金");
                mTabsStrList.add("新闻");
                mTabsStrList.add("公告");
                mTabsStrList.add("简况");
                mTabsStrList.add("财务");
                mTabsStrList.add("股东");

                if (iBasicFragments == null) {
                    iBasicFragments = new IBaseFragment[6];
                }

                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = MoneyMapFragment.newInstance(basicStockBean);
                }

                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = LimitedInfoListFragment.newInstance(basicStockBean, 1);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedInfoListFragment.newInstance(basicStockBean, 5);
                }

                if (iBasicFragments[3] == null) {
                    iBasicFragments[3] = ProFileInfoListFragment.newInstance(basicStockBean, 7);
                }
                if (iBasicFragments[4] == null) {
                    iBasicFragments[4] = FinanceInfoListFragment.newInstance(basicStockBean, 8);
                }
                if (iBasicFragments[5] == null) {
                    iBasicFragments[5] = ShareHolderInfoListFragment.newInstance(basicStockBean, 9);
                }
            }

            // Only the fallback branch yields six labels, so it alone starts with the arrow
            // visible; for example five labels leave it hidden until the scroll listener says
            // otherwise.
            if (mTabsStrList.size() > 5) {
                mTabRightArrow.setVisibility(View.VISIBLE);
            } else {
                mTabRightArrow.setVisibility(View.GONE);
            }

            // The strip is filled after the slots so a tab at position n always finds slot n
            // ready.
            mTabLayout.setTabs(mTabsStrList);
        }
    }

    /**
     * Toggles the divider, the radio group and the child container together, so a hidden
     * constituent area leaves no empty container behind.
     */
    @Override
    public void setIndexConstStockVisibility(int visibility) {
        if (mLineRb != null) {
            mLineRb.setVisibility(visibility);
        }

        if (mRadioGroupIndex != null) {
            mRadioGroupIndex.setVisibility(visibility);
        }

        if (mContainer != null) {
            mContainer.setVisibility(visibility);
        }
    }

    /**
     * Listeners are attached only once the presenter exists, which initObject guarantees on the
     * normal path; onDestroy uses the same check before removing the tab listener.
     */
    @Override
    protected void setListeners() {
        if (presenter != null) {
            mRadioGroupIndex.setOnCheckedChangeListener(this);
            mTabLayout.addOnTabSelectedListener(this);

            // 标签栏还能向右滚动时显示右侧箭头
            mTabLayout.setScrollViewListener((x, y, oldx, oldy) -> {
                if (mTabLayout.canScrollHorizontally(1)) {
                    mTabRightArrow.setVisibility(View.VISIBLE);
                } else {
                    mTabRightArrow.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sets radio labels only for index or board; the third label switches between two strings on
     * isHK, matching list type 4 or 3 chosen in initObject.
     */
    @Override
    protected void initData() {
        if (isIndex || isBk) {
            mRadioButtonZf.setText(mActivity.getResources().getString(R.string.tk_hq_info_zf));
            mRadioButtonDf.setText(mActivity.getResources().getString(R.string.tk_hq_info_df));
            if (isHK) {
                mRadioButtonHf.setText(mActivity.getResources().getString(R.string.tk_hq_info_cje));
            } else {
                mRadioButtonHf.setText(mActivity.getResources().getString(R.string.tk_hq_info_hsl));
            }
        }
    }
    /**
     * Maps five button ids to slots 0 to 4.
     */
    @Override
    public void onClick(View v) {
        int vID = v.getId();
        if(vID == R.id.fragment_infos_radio_fir) {
            showFragment(0);
        }
        else if(vID == R.id.fragment_infos_radio_sec) {
            showFragment(1);
        }
        else if (vID == R.id.fragment_infos_radio_thr) {
            showFragment(2);
        }
        else if (vID == R.id.fragment_infos_radio_for) {
            showFragment(3);
        }
        else if (vID == R.id.fragment_infos_radio_fif) {
            showFragment(4);
        }
    }

    /**
     * Maps the three radio buttons to slots 0, 1 and 2, the constituent lists built in initObject.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resourceId) {
        if(resourceId == R.id.fragment_infos_radio_left) {
            showIndexCheck(0);
        }
        else if(resourceId == R.id.fragment_infos_radio_cent) {
            showIndexCheck(1);
        }
        else if (resourceId == R.id.fragment_infos_radio_right) {
            showIndexCheck(2);
        }
    }

    /**
     * Ignores missing arrays, out-of-range slots and repeat requests for the shown slot, which
     * keeps a tab reselect or radio recheck from committing again.
     */
    @Override
    public void showFragment(int showIndex) {
        if(iBasicFragments != null && iBasicFragments.length > showIndex && currentIndex != showIndex) {
            FragmentTransaction trx = getChildFragmentManager().beginTransaction();
            // The previous child is hidden, not removed, so it keeps its state and can be shown
            // again without being rebuilt.
            if(currentIndex >= 0 && iBasicFragments[currentIndex] != null) {
                trx.hide((Fragment) iBasicFragments[currentIndex]);
            }
            // A null slot leaves the transaction uncommitted, so currentIndex keeps pointing at
            // the old child.
            if(iBasicFragments[showIndex] != null) {
                showFragment(trx, (Fragment)iBasicFragments[showIndex], showIndex);
            }
        }
    }

    /**
     * The tag is TAG plus the slot, for example "INFO_FRAGMENT2" for slot 2; checking it first
     * keeps the same fragment from being added twice.
     */
    @Override
    public void showFragment(FragmentTransaction trx, Fragment fragment, int showIndex) {
        if(!FragmentUtil.isAddToManager(getChildFragmentManager(),TAG+showIndex)) {
            trx.add(R.id.fragment_infos_container, fragment, TAG+showIndex);
        }
        // Committing after state is saved would throw, so the transaction is dropped and
        // currentIndex stays unchanged, letting a later call retry the same slot.
        if(!isStateSaved()){
            trx.show(fragment).commit();
            currentIndex = showIndex;
        }
    }
    @Override
    public void showIndexCheck(int index) {
        showFragment(index);
    }

    /**
     * Restores the slot last shown when currentIndex survives, otherwise starts on slot 0, the
     * first tab or radio option.
     */
    @Override
    protected void initViews() {
        if(iBasicFragments != null) {
            if(currentIndex != -1) {
                showFragment(currentIndex);
            } else {
                showFragment(0);
            }
        }
    }

    /**
     * Forwards the page position only to children that are StockTenFragment instances; null slots
     * fail instanceof and are skipped.
     */
    @Override
    public void onCurrentPageLoading(int curPosition) {
        if (iBasicFragments != null) {
            for (IBaseFragment iBasicFragment:iBasicFragments) {
                if(iBasicFragment instanceof StockTenFragment) {
                    StockTenFragment stockTenFragment = (StockTenFragment) iBasicFragment;
                    stockTenFragment.onCurrentPageLoading(curPosition);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * The base class stores the new data first, then each child implementing
     * FragmentSlidingLifeCycle receives the same bean and tag number.
     */
    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {
        super.setStockData(basicStockBean,tagNumber);
        if(iBasicFragments != null && iBasicFragments.length > 0){
            for (IBaseFragment iBasicFragment:iBasicFragments) {
                if(iBasicFragment instanceof FragmentSlidingLifeCycle) {
                    ((FragmentSlidingLifeCycle)iBasicFragment).setStockData(basicStockBean, tagNumber);
                }
            }
        }
    }

    /**
     * The presenter is unsubscribed before the array is dropped, so no callback reaches this view
     * after teardown.
     */
    @Override
    public void onDestroy() {
        if(presenter != null) {
            presenter.unSubscribe();
        }

        if (presenter != null && mTabLayout != null) {
            mTabLayout.removeOnTabSelectedListener(this);
        }

        iBasicFragments = null;
        super.onDestroy();
    }

    /**
     * Tab position is used directly as the slot index, which holds because labels and slots are
     * built in the same order; the chosen child is refreshed even when it was already shown.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        showFragment(position);

        if (iBasicFragments != null && iBasicFragments.length > position) {
            IBaseFragment iBasicFragment = iBasicFragments[position];
            if (iBasicFragment != null) {
                iBasicFragment.onRefresh();
            }
        }
    }

    /**
     * Nothing to do here, because showFragment hides the previous child when the new tab is shown.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        
    }

    /**
     * Reselecting is ignored; showFragment would return early anyway since the slot is already
     * current.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        
    }
}
