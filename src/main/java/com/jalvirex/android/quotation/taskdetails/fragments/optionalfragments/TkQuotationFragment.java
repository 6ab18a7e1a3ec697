/*
 * Hosts two child fragments, a TkOptionalFragment at index 0 and a QuoteListFragment at index 1,
 * and switches between them from a header with radio buttons. initObject builds the children, the
 * controller and the child fragment manager; setListeners then hands each header view to
 * TkQuotationFragmentController, whose click handling calls back into showFragment and the public
 * forwarding methods. The shown index lives in mLastShowIndex, is saved under "showType" and is
 * read back in onMyCreateView, so initViews reopens the same page. A global skin-success action
 * refreshes the skin icon; onDestroy unregisters it and drops the built objects.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKFragment;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.actions.GlobalActionMgr;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.QuoteListFragment;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

/**
 * 套壳行情的根Fragment
 */

public class TkQuotationFragment extends BaseTkHqFragment {
    /**
     * Index values for showFragment, matching the slots of the fragments array built by
     * initObject.
     */
    public static final int FRAGMENT_LIST = 1;
    public static final int FRAGMENT_OPTION = 0;
    private static final String TAG = "TkQuotationFragment";
    private FragmentManager fragmentManager;

    /**
     * After initObject there are always two slots: slot 0 holds the TkOptionalFragment and slot 1
     * the QuoteListFragment, which the casts in the forwarding methods rely on.
     */
    private TKFragment[] fragments;

    private TkQuotationFragmentController mController;

    /**
     * Index of the child currently shown, or -1 before the first showFragment call and after
     * onDestroy; it decides which child gets hidden next and is the value saved with the instance
     * state.
     */
    private int mLastShowIndex = -1;
    /**
     * Index to show when views are first built; 0 unless onMyCreateView restored a saved value.
     */
    private int mCurShowIndex = 0;

    private View mLeftBackImg;
    private View mLeftEditTv;
    private RadioGroup mRadioGroup;
    private View optionalRB, quoteListRB;
    private View mSearchImg;
    private ImageView mSKinIng;


    public static TkQuotationFragment newInstance() {
        // Each new instance triggers this request before it is constructed.
        BSPermissionsHelper.requestIndexMallState();
        return new TkQuotationFragment();
    }


    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_quotation;
    }

    @Override
    public void initObject() {
        // Each null check keeps objects already built, so a repeat call does not replace children
        // that may already be added to the child manager.
        if (fragments == null) {
            fragments = new TKFragment[2];
        }
        if (fragments[0] == null) {
            TkOptionalFragment optionalFragment = TkOptionalFragment.newInstance();
            fragments[0] = optionalFragment;
        }
        if (fragments[1] == null) {
            fragments[1] = new QuoteListFragment();
        }
        if (mController == null) {
            mController = new TkQuotationFragmentController(this);
        }
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
    }

    @Override
    protected void findViews() {
        mLeftBackImg = findViewById(R.id.hq_optional_left_back_img);
        mLeftEditTv = findViewById(R.id.hq_optional_left_edit_tv);
        mRadioGroup = (RadioGroup) findViewById(R.id.hq_optional_change_rg);
        optionalRB = findViewById(R.id.hq_optional_optional_rb);
        quoteListRB = findViewById(R.id.hq_optional_list_rb);
        mSearchImg = findViewById(R.id.hq_optional_search_img);
        mSKinIng = (ImageView) findViewById(R.id.hq_optional_skinning);
    }

    @Override
    protected void setListeners() {
        // All six views go in with the same event id, which the controller's register maps to a
        // click listener; the radio buttons therefore switch pages through onClick, not through a
        // checked-change listener.
        mController.register(7974913, mSKinIng);
        mController.register(7974913, mLeftBackImg);
        mController.register(7974913, mLeftEditTv);
        mController.register(7974913, mSearchImg);
        mController.register(7974913, optionalRB);
        mController.register(7974913, quoteListRB);


    }

    @Override
    protected void initData() {

        changeSkinIcon();
        // The controller posts this action 20 ms after a skin load succeeds, so the icon follows
        // each skin change; onDestroy removes the registration.
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS",
                (actionId, actionParam) -> changeSkinIcon());

        EventHelper.getInstance().setObjID("tk.hq.app.1.100001").putEvent(2);
    }

    public void changeSkinIcon() {
        // Null until findViews has run, so a skin action arriving earlier is ignored.
        if (mSKinIng != null) {
            // "3" is the value the controller stores when the auto option is picked; any other
            // stored value falls through to an icon chosen by the skin name, e.g. skin "night"
            // shows the white theme icon.
            if ("3".equals(PreferencesUtil.getString(getContext(), "TK_HQ_SKIN_CHANGE_TYPE"))) {
                mSKinIng.setImageResource(R.drawable.tk_hq_auto_skin_icon);
            } else {
                if ("night".equalsIgnoreCase(SkinPreferencesUtils.getSkinKayName(getContext()))) {
                    mSKinIng.setImageResource(R.drawable.theme_hq_theme_white);
                } else {
                    mSKinIng.setImageResource(R.drawable.theme_hq_theme_black);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        showFragment(mCurShowIndex);
    }


    /**
     * showType must be 0 or 1, since it indexes the two-slot array directly; e.g. switching from 0
     * to 1 hides child 0, calls its onStop, adds child 1 under tag "1" on first use, shows it and
     * records 1.
     */
    public void showFragment(int showType) {
        // Asking for the page already shown returns before any transaction, so repeated clicks on
        // the same button change nothing.
        if (mLastShowIndex == showType) {
            return;
        }
        // Only page 0 shows the edit button, which the controller routes to
        // showMangerListFragment.
        if (showType == 0) {
            mLeftEditTv.setVisibility(View.VISIBLE);
        } else {
            mLeftEditTv.setVisibility(View.GONE);
        }

        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        if (fragments[showType] != null) {
            FragmentTransaction trx = fragmentManager.beginTransaction();
            // On the first call there is no previous child to hide.
            if (mLastShowIndex != -1) {
                trx.hide(fragments[mLastShowIndex]);
                // hide only changes visibility, so the hidden child gets onStop called here
                // directly.
                fragments[mLastShowIndex].onStop();
            }
            if (!fragments[showType].isAdded()) {
                trx.add(R.id.hq_optional_content_fl, fragments[showType], showType + "");
            }
            // commitAllowingStateLoss lets the switch go through even after the host state has
            // been saved, at the cost of that change being lost if the saved state is later
            // restored.
            trx.show(fragments[showType]).commitAllowingStateLoss();
            mLastShowIndex = showType;
            mCurShowIndex = showType;

            // Keeps the radio bar in line when the page is changed in code, e.g. when initViews
            // restores index 1.
            if (showType == 0) {
                if (mRadioGroup.getCheckedRadioButtonId() != R.id.hq_optional_optional_rb) {
                    RadioButton childAt = (RadioButton) mRadioGroup.findViewById(R.id.hq_optional_optional_rb);
                    childAt.setChecked(true);
                }
            } else if (showType == 1) {
                if (mRadioGroup.getCheckedRadioButtonId() != R.id.hq_optional_list_rb) {
                    RadioButton childAt = (RadioButton) mRadioGroup.findViewById(R.id.hq_optional_list_rb);
                    childAt.setChecked(true);
                }
            }
        }
    }

    /**
     * 进入编辑模式
     */
    public void showMangerListFragment() {
        // The cast relies on slot 0 always holding the TkOptionalFragment built in initObject.
        if (fragments[0] != null) {
            ((TkOptionalFragment) fragments[0]).showMangerListFragment();
        }
    }


    /**
     * 显示某一指数模块
     */
    public void showListByIndex(int index) {
        if (fragments[1] != null) {
            ((QuoteListFragment) fragments[1]).changeIndexByIndex(index);
        }
    }


    /**
     * 切换当前的自选列表到某一类型
     */
    public void showOptionalByIndex(int index) {
        if (fragments[0] != null) {
            OptionalType currentOptType;

            // Maps 0 to ALL, 1 to HS, 2 to HK and 3 to CC; any other value, e.g. 5 or -1, falls
            // back to ALL.
            switch (index) {
                case 0:
                    currentOptType = OptionalType.ALL;
                    break;
                case 1:
                    currentOptType = OptionalType.HS;
                    break;
                case 2:
                    currentOptType = OptionalType.HK;
                    break;
                case 3:
                    currentOptType = OptionalType.CC;
                    break;
                default:
                    currentOptType = OptionalType.ALL;
                    break;
            }
            ((TkOptionalFragment) fragments[0]).changeOptionalShowType(currentOptType, "我的自选");
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // The flag is true only while this screen is resumed; fragmentOnPause sets it back to
        // false.
        PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(), "TK_HQ_AI_SKIN_CHANGE_ENABLE", true);
        //从详情返回时，解绑详情的GlobalAction
        GlobalActionMgr.unRegisterDetailGlobalAction();
        // Coming back from a detail page also clears its cached state.
        DetailStateCache.getInstance().clearCache();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        //屏蔽掉皮肤切换
        PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(), "TK_HQ_AI_SKIN_CHANGE_ENABLE", false);
    }

    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View root, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the index written by onSaveInstanceState, defaulting to 0 when the key is
            // absent.
            mCurShowIndex = savedInstanceState.getInt("showType", 0);
        }
        initOptionDetailSetting();
        // When the config value is "true" in any letter case, the spacer view is sized to the full
        // screen width and the status bar height.
        if ("true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("OPTIONAL_ACTION_BAR_STATE_VIEW"))){
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) ScreenUtil.getScreenWidth(getContext()), statusBarHeight);
            View viewById = findViewById(R.id.hq_optional_actionBar_StatusBarView);
            if (viewById != null){
                viewById.setLayoutParams(lp);
            }
        }

        return super.onMyCreateView(inflater, root, savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves mLastShowIndex, the page actually shown, rather than mCurShowIndex.
        outState.putInt("showType", mLastShowIndex);
    }


    /**
     * 初始化详情页提示的显示设置
     */
    private void initOptionDetailSetting() {
        // Both flags are static on QuotationConfigUtils, so this overwrites them for every reader
        // of that class; each comes from preferences with a default, and the second defaults to
        // true only when config NEED_SHOW_SMSM is exactly "true".
        QuotationConfigUtils.isShowZdTips = PreferencesUtil.getBoolean(getContext(), "hq_jsybzd_setting", true);
        QuotationConfigUtils.isShowSSTips = PreferencesUtil.getBoolean(getContext(), "hq_smsm_setting", "true".equals(QuotationConfigUtils.getConfigValue("NEED_SHOW_SMSM")));
    }

    @Override
    public void onDestroy() {
        GlobalActionBus.getInstance().unRegisterGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS");
        fragments = null;
        mController = null;
        fragmentManager = null;
        mRadioGroup = null;
        // Reset to -1 so that if pages are shown again none is treated as already visible.
        mLastShowIndex = -1;
        super.onDestroy();
    }

    @Override
    public void showGuidView() {
        super.showGuidView();
        // Forwards the guide only while the index-0 child is the visible one.
        if (fragments != null && mLastShowIndex == 0 && fragments[0] != null) {
            ((BaseTkHqFragment)fragments[0]).showGuidView();
        }
    }

}
