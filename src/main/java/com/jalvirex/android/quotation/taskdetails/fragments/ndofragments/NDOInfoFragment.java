/*
 * Hosts four child fragments in one container and switches between them: slot 0 is a
 * profit-and-loss view and slots 1 to 3 are info lists opened by three radio buttons. initObject
 * creates the children from the inherited basicStockBean. initViews uses the cached service type
 * to decide whether to start on the profit-and-loss view. showProfitLossFragment and
 * showInfoFragment toggle between that view and the tabbed lists, hiding or showing the tab bar
 * and the mMzsm block, while showFragment tracks the visible child so returning to the lists
 * reopens the last tab.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.jalvirex.android.aqf.utils.FragmentUtil;
import com.jalvirex.android.quotation.bases.IBaseFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListFragment;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.LineRadioButton;
import com.jalvirex.android.tk_hq_quotation.R;

public class NDOInfoFragment extends BaseStockInfoFragment implements INDOInfoShowFragment,View.OnClickListener {

    private static final String TAG = "NDO_INFO_FRAGMENT";
    /**
     * Slot 0 holds the profit-and-loss child and slots 1 to 3 the list children that match the
     * three radio buttons.
     */
    private IBaseFragment[] iBasicFragments;
    private RadioGroup mRadioGroup;
    private LineRadioButton mLineRadioButtonFir;
    private LineRadioButton mLineRadioButtonSec;
    private LineRadioButton mLineRadioButtonThird;
    private LinearLayout mMzsm;

    /**
     * Last non-zero slot shown, starting at 1; showInfoFragment returns to it.
     */
    private int mLastIndex;

    /**
     * Sets the inherited tagNumber field directly, and no arguments Bundle is created.
     */
    public static NDOInfoFragment newInstance(int tagNumber){
        NDOInfoFragment ndoInfoFragment = new NDOInfoFragment();
        ndoInfoFragment.tagNumber = tagNumber;
        return ndoInfoFragment;
    }

    @Override
    protected void findViews() {
        mRadioGroup = (RadioGroup) findViewById(R.id.fragment_hq_ndo_infoParent_rg);
        mLineRadioButtonFir = (LineRadioButton) findViewById(R.id.fragment_hq_ndo_infoParent_fir_rg);
        mLineRadioButtonSec = (LineRadioButton) findViewById(R.id.fragment_hq_ndo_infoParent_sec_rg);
        mLineRadioButtonThird = (LineRadioButton) findViewById(R.id.fragment_hq_ndo_infoParent_thir_rg);
        mMzsm = (LinearLayout) findViewById(R.id.fragment_info_MZSM);
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_ndo_info_layout;
    }

    @Override
    public void initObject() {
        super.initObject();
        // Each slot is filled only when empty, so a repeated initObject keeps the existing
        // children.
        if (iBasicFragments == null){
            iBasicFragments = new IBaseFragment[4];
        }
        if (iBasicFragments[0] == null){
            iBasicFragments[0] = NDOInfoProfitLossFragment.newInstance(basicStockBean);
        }

        if (iBasicFragments[1] == null){
            iBasicFragments[1] = LimitedInfoListFragment.newInstance(basicStockBean,1);
        }

        if (iBasicFragments[2] == null){
            iBasicFragments[2] = LimitedInfoListFragment.newInstance(basicStockBean,5);
        }

        if (iBasicFragments[3] == null){
            iBasicFragments[3] = LimitedInfoListFragment.newInstance(basicStockBean,3);
        }

        this.mLastIndex = 1;
    }

    /**
     * Releases each custom radio button that findViews found.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mLineRadioButtonFir != null){
            this.mLineRadioButtonFir.release();
        }

        if (this.mLineRadioButtonSec != null){
            this.mLineRadioButtonSec.release();
        }

        if (this.mLineRadioButtonThird != null){
            this.mLineRadioButtonThird.release();
        }
    }

    @Override
    protected void setListeners() {
        this.mLineRadioButtonFir.setOnClickListener(this);
        this.mLineRadioButtonSec.setOnClickListener(this);
        this.mLineRadioButtonThird.setOnClickListener(this);
        mLineRadioButtonFir.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        // Only a result of 19 opens a child here; otherwise initViews itself shows nothing.
        int serviceType = DetailStateCache.getInstance().getServiceTypeGlobal();

        serviceType = resetServiceType(serviceType);

        if (serviceType == 19){
            this.showProfitLossFragment();
        }
    }

    // Maps the cached service type to the one this page should open with
    private int resetServiceType(int serviceType){
        // With isNDO, a cached -1, 18, 3 or 4 becomes 19, so a cached -1 opens the profit-and-loss
        // view; without it, -1 becomes 0 and 18 becomes 0 when isBk is set.
        if (isNDO) {
            if (serviceType == -1
                    || serviceType == 18
                    || serviceType == 3
                    || serviceType == 4){
                serviceType = 19;
            }
        }else {
            if (serviceType == 19) {
                serviceType = DetailStateCache.getInstance().getServiceTypeGlobal();
            }

            if (serviceType == 18 && isBk){
                serviceType = 0;
            }

            if (serviceType == -1){
                serviceType = 0;
            }
        }

        return serviceType;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * mLastIndex is left unchanged here, so showInfoFragment can bring back the previous tab.
     */
    @Override
    public void showProfitLossFragment() {
        if (this.mRadioGroup != null){
            this.mRadioGroup.setVisibility(View.GONE);
        }

        this.showFragment(0);

        if (this.mMzsm != null){
            this.mMzsm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfoFragment() {
        this.showFragment(mLastIndex);


        if (this.mRadioGroup != null){
            this.mRadioGroup.setVisibility(View.VISIBLE);
        }

        if (this.mMzsm != null){
            this.mMzsm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * -1 means no child has been shown yet, so the first switch has nothing to hide.
     */
    private int currentIndex = -1;
    /**
     * Ignores an index past the array and opens no transaction when the index is already showing;
     * otherwise it hides the visible child and shows the new one in one transaction.
     */
    @Override
    public void showFragment(int showIndex) {
        if (iBasicFragments != null
                && iBasicFragments.length > showIndex){
            if (currentIndex != showIndex) {
                FragmentTransaction trx = this.getChildFragmentManager().beginTransaction();
                if (currentIndex >= 0
                        && iBasicFragments[currentIndex] != null) {
                    trx.hide((Fragment) iBasicFragments[currentIndex]);
                }

                if (iBasicFragments[showIndex] != null){
                    this.showFragment(trx, (Fragment) iBasicFragments[showIndex], showIndex);
                }
            }

            // Slot 0 is never recorded, so mLastIndex keeps naming a list tab.
            if (showIndex != 0){
                this.mLastIndex = showIndex;
            }
        }
    }

    /**
     * The child is added under TAG plus its index only when the child manager has no fragment with
     * that tag, so later visits reuse it; commitAllowingStateLoss lets the switch go through even
     * after state is saved, and currentIndex changes only once a child is shown.
     */
    private void showFragment(FragmentTransaction trx,Fragment fragment,int showIndex) {
        if (!FragmentUtil.isAddToManager(this.getChildFragmentManager(),
                TAG + showIndex)) {
            trx.add(R.id.fragment_hq_ndo_infoParent_content_fl,
                    fragment, TAG + showIndex);
        }

        trx.show(fragment).commitAllowingStateLoss();

        currentIndex = showIndex;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.fragment_hq_ndo_infoParent_fir_rg){
            this.showFragment(1);
        }else if (vId == R.id.fragment_hq_ndo_infoParent_sec_rg){
            this.showFragment(2);
        }else if (vId == R.id.fragment_hq_ndo_infoParent_thir_rg){
            this.showFragment(3);
        }
    }
}
