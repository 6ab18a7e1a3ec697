/*
 * Shows a tabbed set of child fragments for one security inside a shared container, and picks the
 * set by the security's type. initObject fills a five-slot array with children whose kinds depend
 * on whether the security is an index or board, is third-listed, or is neither. A presenter
 * decides whether the index constituent area is visible. Clicks on the line buttons and checks in
 * the index radio group both map to array positions and go through showFragment, which hides the
 * previous child and adds or shows the chosen one under a tag derived from its position. Stock
 * data and tag-number updates are passed down to the children that accept them, and destroy
 * releases the buttons and drops the array.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.utils.FragmentUtil;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.MoneyMapFragment;
import com.jalvirex.android.quotation.views.LineRadioButton;
import com.jalvirex.android.tk_hq_quotation.R;

public class StockInfosFragment extends BaseStockInfoFragment implements
        IStockInfoContract.IStockInfoView, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Prefix for child fragment tags: position 2 becomes "INFO_FRAGMENT2", and showFragment uses
     * that tag to check whether the child is already in the child fragment manager.
     */
    private static final String TAG = "INFO_FRAGMENT";
    private StockInfosFragmentPresenter presenter;
    private boolean isFound = false;
    private boolean isBond = false;
    private boolean isThirdListed = false;
    private boolean isShowConstituent = false;
    private RadioGroup mRadioGroup;
    private LineRadioButton mLineRadioButtonFir;
    private LineRadioButton mLineRadioButtonSec;
    private LineRadioButton mLineRadioButtonThr;
    private LineRadioButton mLineRadioButtonFor;
    private LineRadioButton mLineRadioButtonFif;
    private RadioGroup mRadioGroupIndex;
    private RadioButton mRadioButtonZf;
    private RadioButton mRadioButtonDf;
    private RadioButton mRadioButtonHf;
    private View mMZSM;
    private View mLineRb;
    private View mContainer;

    /**
     * Five slots indexed by tab position. A null slot means that tab has no child for the current
     * security type, and showing that position commits nothing.
     */
    private IBaseFragment[] iBasicFragments;

    /**
     * Position of the visible child, or -1 before anything has been shown. It is set only after a
     * transaction is committed, so a dropped transaction leaves it unchanged.
     */
    private int currentIndex = -1;

    /**
     * Passed to StockTenFragment when that child is created, and kept in step by setStockData and
     * setTagNumber.
     */
    private int tagNumber = 0;

    /**
     * Sets only the inherited stock bean; tagNumber keeps its default of 0.
     */
    public static StockInfosFragment newInstance(
            BasicStockBean basicStockBean) {
        StockInfosFragment stockInfosFragment = new StockInfosFragment();
        stockInfosFragment.basicStockBean = basicStockBean;
        return stockInfosFragment;
    }

    /**
     * Sets only tagNumber, so children created later in initObject receive whatever bean the base
     * class holds at that time.
     */
    public static StockInfosFragment newInstance(
            int tagNumber) {
        StockInfosFragment stockInfosFragment = new StockInfosFragment();
        stockInfosFragment.tagNumber = tagNumber;
        return stockInfosFragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_infos_layout;
    }

    @Override
    protected void findViews() {
        mRadioGroup = (RadioGroup) findViewById(R.id.fragment_infos_radiogroup);
        mLineRadioButtonFir = (LineRadioButton) findViewById(R.id.fragment_infos_radio_fir);
        mLineRadioButtonSec = (LineRadioButton) findViewById(R.id.fragment_infos_radio_sec);
        mLineRadioButtonThr = (LineRadioButton) findViewById(R.id.fragment_infos_radio_thr);
        mLineRadioButtonFor = (LineRadioButton) findViewById(R.id.fragment_infos_radio_for);
        mLineRadioButtonFif = (LineRadioButton) findViewById(R.id.fragment_infos_radio_fif);
        mRadioGroupIndex = (RadioGroup) findViewById(R.id.fragment_infos_radiogroup_index);
        mRadioButtonZf = (RadioButton) findViewById(R.id.fragment_infos_radio_left);
        mRadioButtonDf = (RadioButton) findViewById(R.id.fragment_infos_radio_cent);
        mRadioButtonHf = (RadioButton) findViewById(R.id.fragment_infos_radio_right);
        mMZSM = findViewById(R.id.fragment_info_MZSM);
        mLineRb = findViewById(R.id.fragment_infos_radio_line);
        mContainer = findViewById(R.id.fragment_infos_container);
    }

    @Override
    public void initObject() {
        super.initObject();
        // The presenter is created and subscribed only once, so repeated calls reuse it.
        if (presenter == null) {
            presenter = new StockInfosFragmentPresenter();
            presenter.subscriber(this);
        }
        isFound = StockTypeUtils.isfound(mTypeInt);
        isBond = StockTypeUtils.isbond(mTypeInt);
        isThirdListed = StockTypeUtils.isThird(mTypeInt);
        // Asks the presenter whether this market and code should show constituent stocks. The
        // result is only used in the index or board branch below.
        isShowConstituent = presenter.isNeedShowZDH(mMarket, mCode, mTypeInt);
        // Ordinary securities use the five line buttons; indexes and boards hide that group and
        // use the three-button index group instead.
        if (!isIndex && !isBk) {
            if (mRadioGroup != null)
                mRadioGroup.setVisibility(View.VISIBLE);
            if (mRadioGroupIndex != null)
                mRadioGroupIndex.setVisibility(View.GONE);
            if (mLineRadioButtonFir != null)
                mLineRadioButtonFir.setShowIcon(true);
            // Third-listed securities get four tabs. The first button is checked and every visible
            // button is relabelled, and the fifth button is hidden. Slots 0 to 2 hold list
            // fragments of kinds 1, 5 and 3, and slot 3 holds StockTenFragment.
            if (isThirdListed) {
                if (iBasicFragments == null)
                    iBasicFragments = new IBaseFragment[5];
                if (mLineRadioButtonFir != null) {
                    mLineRadioButtonFir.setVisibility(View.VISIBLE);
                    mLineRadioButtonFir.setChecked(true);
                    mLineRadioButtonFir.setText("新闻");
                }
                if (mLineRadioButtonSec != null) {
                    mLineRadioButtonSec.setVisibility(View.VISIBLE);
                    mLineRadioButtonSec.setText("公告");
                }
                if (mLineRadioButtonThr != null) {
                    mLineRadioButtonThr.setVisibility(View.VISIBLE);
                    mLineRadioButtonThr.setText("研报");
                }
                if (mLineRadioButtonFor != null) {
                    mLineRadioButtonFor.setVisibility(View.VISIBLE);
                    mLineRadioButtonFor.setText("F10");
                }
                if (mLineRadioButtonFif != null)
                    mLineRadioButtonFif.setVisibility(View.GONE);
                // Slots are filled only when empty, so a repeat call keeps children that may
                // already be added to the child fragment manager.
                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = LimitedInfoListFragment.newInstance(
                            basicStockBean, 1);
                }
                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = LimitedInfoListFragment.newInstance(
                            basicStockBean, 5);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedInfoListFragment.newInstance(
                            basicStockBean, 3);
                }
                if (iBasicFragments[3] == null) {
                    iBasicFragments[3] = StockTenFragment.newInstance(
                            basicStockBean, tagNumber, 1);
                }
                // Cleared on every call, so a click on the hidden fifth position shows nothing.
                iBasicFragments[4] = null;
                if (mMZSM != null) mMZSM.setVisibility(View.VISIBLE);
            } else {
                // Other securities get all five tabs: MoneyMapFragment first, then list fragments
                // of kinds 1, 5 and 3, then StockTenFragment in slot 4. For example, the fourth
                // button calls showFragment(3), which shows the list of kind 3.
                if (mLineRadioButtonFir != null) {
                    mLineRadioButtonFir.setVisibility(View.VISIBLE);
                }
                if (mLineRadioButtonSec != null) {
                    mLineRadioButtonSec.setVisibility(View.VISIBLE);
                }
                if (mLineRadioButtonThr != null) {
                    mLineRadioButtonThr.setVisibility(View.VISIBLE);
                }
                if (mLineRadioButtonFor != null) {
                    mLineRadioButtonFor.setVisibility(View.VISIBLE);
                }
                if (mLineRadioButtonFif != null) {
                    mLineRadioButtonFif.setVisibility(View.VISIBLE);
                }
                if (iBasicFragments == null)
                    iBasicFragments = new IBaseFragment[5];
                if (iBasicFragments[0] == null) {
                    iBasicFragments[0] = MoneyMapFragment.newInstance(
                            basicStockBean);
                }
                if (iBasicFragments[1] == null) {
                    iBasicFragments[1] = LimitedInfoListFragment.newInstance(
                            basicStockBean, 1);
                }
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedInfoListFragment.newInstance(
                            basicStockBean, 5);
                }
                if (iBasicFragments[3] == null) {
                    iBasicFragments[3] = LimitedInfoListFragment.newInstance(
                            basicStockBean, 3);
                }
                if (iBasicFragments[4] == null) {
                    iBasicFragments[4] = StockTenFragment.newInstance(
                            basicStockBean, tagNumber, 1);
                }
                if (mMZSM != null) mMZSM.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRadioGroup != null) mRadioGroup.setVisibility(View.GONE);
            // The constituent area (the line, the index radio group and the container) is shown
            // only when the presenter allowed it.
            if (isShowConstituent) {
                setIndexConstStockVisibility(View.VISIBLE);
            } else {
                setIndexConstStockVisibility(View.GONE);
            }
            if (iBasicFragments == null) {
                iBasicFragments = new IBaseFragment[5];
            }
            if (iBasicFragments[0] == null) {
                iBasicFragments[0] = LimitedConstituentStocksListFragment.newInstance(this,
                        basicStockBean, 1);
            }
            if (iBasicFragments[1] == null) {
                iBasicFragments[1] = LimitedConstituentStocksListFragment.newInstance(this,
                        basicStockBean, 2);
            }
            // Hong Kong indexes use list kind 4 for the third tab instead of kind 3. The first two
            // kinds are the same for all indexes and boards.
            if (StockTypeUtils.isHK(mType)) {
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedConstituentStocksListFragment.newInstance(this,
                            basicStockBean, 4);
                }
            } else {
                if (iBasicFragments[2] == null) {
                    iBasicFragments[2] = LimitedConstituentStocksListFragment.newInstance(this,
                            basicStockBean, 3);
                }
            }
            // Only three index tabs exist, so slots 3 and 4 are cleared on every call.
            iBasicFragments[3] = null;
            iBasicFragments[4] = null;
        }
    }

    /**
     * Toggles the line, the index radio group and the shared child container together.
     */
    @Override
    public void setIndexConstStockVisibility(int visibility) {
        if (mLineRb != null) mLineRb.setVisibility(visibility);
        if (mRadioGroupIndex != null) mRadioGroupIndex.setVisibility(visibility);
        if (mContainer != null) mContainer.setVisibility(visibility);
    }

    @Override
    protected void setListeners() {
        // Listeners are attached only once initObject has created the presenter. This assumes
        // findViews found all five line buttons and the index group.
        if (presenter != null) {
            mLineRadioButtonFir.setOnClickListener(this);
            mLineRadioButtonSec.setOnClickListener(this);
            mLineRadioButtonThr.setOnClickListener(this);
            mLineRadioButtonFor.setOnClickListener(this);
            mLineRadioButtonFif.setOnClickListener(this);
            mRadioGroupIndex.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void initData() {
        // Only indexes and boards label the three index buttons. The right button takes a
        // different string resource when the security is from Hong Kong.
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

    @Override
    public void onClick(View v) {
        // Each line button maps to its array position, from the first button at 0 to the fifth at
        // 4. Any other id is ignored.
        int vId = v.getId();
        if (vId == R.id.fragment_infos_radio_fir) {
            showFragment(0);
        } else if (vId == R.id.fragment_infos_radio_sec) {
            showFragment(1);
        } else if (vId == R.id.fragment_infos_radio_thr) {
            showFragment(2);
        } else if (vId == R.id.fragment_infos_radio_for) {
            showFragment(3);
        } else if (vId == R.id.fragment_infos_radio_fif) {
            showFragment(4);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Left, centre and right map to positions 0, 1 and 2 of the same array, so the index group
        // shares currentIndex with the line buttons.
        if (checkedId == R.id.fragment_infos_radio_left) {
            showIndexCheck(0);
        } else if (checkedId == R.id.fragment_infos_radio_cent) {
            showIndexCheck(1);
        } else if (checkedId == R.id.fragment_infos_radio_right) {
            showIndexCheck(2);
        }
    }

    /**
     * Example: with child 1 visible, showFragment(2) begins a transaction, hides child 1, and
     * hands child 2 to the overload, which adds it if needed and commits. Asking again for the
     * position already shown does nothing.
     */
    @Override
    public void showFragment(int showIndex) {
        // Skips the call when the array has not been built or the position is past its end. The
        // callers in this class pass 0 to 4.
        if (iBasicFragments != null && iBasicFragments.length > showIndex) {
            if (currentIndex != showIndex) {
                FragmentTransaction trx = getChildFragmentManager()
                        .beginTransaction();
                if (currentIndex >= 0) {
                    if (iBasicFragments[currentIndex] != null) {
                        trx.hide((Fragment) iBasicFragments[currentIndex]);
                    }
                }
                // If the target slot is null, the transaction is never committed, so the previous
                // child stays visible and currentIndex is unchanged.
                if (iBasicFragments[showIndex] != null) {
                    showFragment(trx, (Fragment) iBasicFragments[showIndex],
                            showIndex);
                }
            }
        }
    }

    @Override
    public void showFragment(FragmentTransaction trx,
                             Fragment fragment, int showIndex) {
        // The child is added under TAG plus its position only when FragmentUtil reports that tag
        // as not yet added. After that the child is only shown again, not re-added.
        if (!FragmentUtil.isAddToManager(getChildFragmentManager(), TAG + showIndex))
            trx.add(R.id.fragment_infos_container, fragment, TAG + showIndex);
        // Once the state is saved, the transaction is dropped and currentIndex is left as it was.
        // Otherwise the transaction is committed with state loss allowed and the position is
        // recorded.
        if (!isStateSaved()) {
            trx.show(fragment).commitAllowingStateLoss();
            currentIndex = showIndex;
        }
    }

    /**
     * Index radio positions go through the same array and transaction path as the line buttons.
     */
    @Override
    public void showIndexCheck(int index) {
        showFragment(index);
    }

    /**
     * Shows the last committed position again if there is one, and otherwise position 0. If the
     * array has not been built yet, nothing is shown.
     */
    @Override
    protected void initViews() {
        if (iBasicFragments != null) {
            if (currentIndex != -1) {
                showFragment(currentIndex);
            } else {
                showFragment(0);
            }
        }
    }

    /**
     * Only StockTenFragment children receive the page position; the other children are not told.
     */
    @Override
    public void onCurrentPageLoading(int curPosition) {
        if (iBasicFragments != null) {
            for (int i = 0, length = iBasicFragments.length; i < length; i++) {
                IBaseFragment iBasicFragment = iBasicFragments[i];
                if (iBasicFragment instanceof StockTenFragment) {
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
     * Stores the new tag number, then passes the bean and tag number to each child that implements
     * FragmentSlidingLifeCycle. Null slots fail the instanceof test and are skipped.
     */
    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {
        super.setStockData(basicStockBean, tagNumber);
        this.tagNumber = tagNumber;
        if (iBasicFragments != null && iBasicFragments.length > 0) {
            for (int i = 0, length = iBasicFragments.length; i < length; i++) {
                IBaseFragment iBasicFragment = iBasicFragments[i];
                if (iBasicFragment instanceof FragmentSlidingLifeCycle) {
                    ((FragmentSlidingLifeCycle) iBasicFragment).setStockData(basicStockBean, tagNumber);
                }
            }
        }
    }

    @Override
    public void setTagNumber(int tagNumber) {
        super.setTagNumber(tagNumber);
        this.tagNumber = tagNumber;
        // Children are updated only once isOnCreateView reports true. Before that, only this
        // fragment and its base record the tag number.
        if (isOnCreateView() && iBasicFragments != null && iBasicFragments.length > 0) {
            for (int i = 0, length = iBasicFragments.length; i < length; i++) {
                IBaseFragment iBasicFragment = iBasicFragments[i];
                if (iBasicFragment instanceof FragmentSlidingLifeCycle) {
                    ((FragmentSlidingLifeCycle) iBasicFragment).setTagNumber(tagNumber);
                }
            }
        }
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
    public void onDestroy() {
        // Local cleanup runs before the base onDestroy.
        destroy();
        super.onDestroy();
    }

    /**
     * Unsubscribes the presenter, releases each line button and drops the child array. After this,
     * showFragment, initViews and the forwarding methods find no array and do nothing.
     */
    private void destroy() {
        if (presenter != null) {
            presenter.unSubscribe();
        }
        if (mLineRadioButtonFir != null) {
            mLineRadioButtonFir.release();
            mLineRadioButtonFir = null;
        }
        if (mLineRadioButtonSec != null) {
            mLineRadioButtonSec.release();
            mLineRadioButtonSec = null;
        }
        if (mLineRadioButtonThr != null) {
            mLineRadioButtonThr.release();
            mLineRadioButtonThr = null;
        }
        if (mLineRadioButtonFor != null) {
            mLineRadioButtonFor.release();
            mLineRadioButtonFor = null;
        }
        if (mLineRadioButtonFif != null) {
            mLineRadioButtonFif.release();
            mLineRadioButtonFif = null;
        }
        iBasicFragments = null;
    }
}
