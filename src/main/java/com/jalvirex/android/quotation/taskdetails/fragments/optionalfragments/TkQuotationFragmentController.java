/*
 * Handles the header controls of TkQuotationFragment: the fragment passes each view to register,
 * and clicks come back to onClick, which routes by view id to page switching, the search screen or
 * the skin popup. Picking a popup option stores the chosen mode, updates the icon and, when the
 * current skin does not match that option, shows a dialog and calls changeSkin(String). That
 * method loads the opposite skin and on success updates the bottom navigation colour, posts the
 * global skin-success action that TkQuotationFragment listens for, and sends a local broadcast.
 * The dialog field is shared between showSkinDialog and its callback.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseFragmentController;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.SkinCompatManager;
import com.jalvirex.skin.utils.SkinLoaderListener;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

public class TkQuotationFragmentController extends BaseFragmentController implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener{

    /**
     * The owning fragment; every handler calls back into it for its context and for page
     * switching.
     */
    private TkQuotationFragment tkQuotationFragment;

    /**
     * Last dialog opened by showSkinDialog, cleared again by its success callback.
     */
    private  Dialog dialog;

    public TkQuotationFragmentController(TkQuotationFragment customDetailFragment) {
        tkQuotationFragment = customDetailFragment;
    }

    @Override
    public void register(int viewEventId, IModule iModule) {
        //empty
    }

    @Override
    public void register(int viewEventId, View view) {
        // The fragment uses only 7974913, which makes the view report clicks to onClick; 7974914
        // wires a RadioGroup to onCheckedChanged and then falls into default.
        switch (viewEventId) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 7974914:
                ((RadioGroup)view).setOnCheckedChangeListener(this);
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (tkQuotationFragment != null) {
            int vID = v.getId();
            if (vID == R.id.hq_optional_left_edit_tv) { // 编辑、管理
                tkQuotationFragment.showMangerListFragment();
            } else if (vID == R.id.hq_optional_search_img) {// 搜索
                Intent intent = new Intent(tkQuotationFragment.getContext(), StockSearchActivityT.class);
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tkQuotationFragment.getContext().startActivity(intent);
            }else if (vID == R.id.hq_optional_skinning){
                changeSkin(v);
            }else if (vID == R.id.hq_optional_optional_rb){
                if (tkQuotationFragment != null){
                    tkQuotationFragment.showFragment(TkQuotationFragment.FRAGMENT_OPTION);
                }
            } else if (vID == R.id.hq_optional_list_rb){
                if (tkQuotationFragment != null){
                    tkQuotationFragment.showFragment(TkQuotationFragment.FRAGMENT_LIST);
                }
            }
        }
    }

    /**
     * Same routing as the radio-button clicks, reached only for a RadioGroup registered with
     * 7974914.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (tkQuotationFragment != null){
            if (checkedId == R.id.hq_optional_optional_rb){
                tkQuotationFragment.showFragment(TkQuotationFragment.FRAGMENT_OPTION);
            }else if (checkedId == R.id.hq_optional_list_rb){
                tkQuotationFragment.showFragment(TkQuotationFragment.FRAGMENT_LIST);
            }
        }
    }

    private void changeSkin(final View v) {
        if (tkQuotationFragment != null){
            // The skin name is read once when the popup opens, and each option below compares
            // against this captured value.
            final String skin = SkinPreferencesUtils.getSkinKayName(tkQuotationFragment.getContext());
            // The stored mode defaults to "2" and tells the popup which option is current; the
            // options below write "3", "1" or "2".
            String skinType = PreferencesUtil.getString(tkQuotationFragment.getContext(), "TK_HQ_SKIN_CHANGE_TYPE","2");
            DialogUtils.showSkinPOP(tkQuotationFragment.getContext(), v, skinType, clickedView -> {
                if (clickedView.getId() == R.id.fragment_hq_skin_select_up_auto) {
                    ((ImageView) v).setImageResource(R.drawable.tk_hq_auto_skin_icon);
                    // Auto mode picks by hour: hours 6 through 18 want the non-night skin and any
                    // other hour wants night; e.g. at hour 21 with a skin other than night the
                    // toggle runs and loads night.
                    int nowHour = DateUtils.getHourNow();
                    if (nowHour < 19 && nowHour >= 6) {
                        if ("night".equals(skin)) {
                            showSkinDialog(skin);
                            changeSkin(skin);
                        }
                    } else {
                        if (!("night".equals(skin))) {
                            showSkinDialog(skin);
                            changeSkin(skin);
                        }
                    }
                    // Auto mode also sets this static flag and stores "3", which
                    // TkQuotationFragment.changeSkinIcon reads to show the auto icon.
                    QuotationConfigUtils.sAutoAlarmSkin = true;
                    PreferencesUtil.putString(tkQuotationFragment.getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "3");
                } else if (clickedView.getId() == R.id.fragment_hq_skin_select_up_black) {
                    ((ImageView) v).setImageResource(R.drawable.theme_hq_theme_white);
                    // This option wants night, so a toggle runs only when the current skin is not
                    // night.
                    if (!"night".equals(skin)) {
                        showSkinDialog(skin);
                        changeSkin(skin);
                    }
                    QuotationConfigUtils.sAutoAlarmSkin = false;
                    PreferencesUtil.putString(tkQuotationFragment.getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "1");
                } else if (clickedView.getId() == R.id.fragment_hq_skin_select_up_while) {
                    ((ImageView) v).setImageResource(R.drawable.theme_hq_theme_black);
                    // This option wants the non-night skin, so a toggle runs only when the current
                    // skin is night.
                    if ("night".equals(skin)) {
                        showSkinDialog(skin);
                        changeSkin(skin);
                    }
                    QuotationConfigUtils.sAutoAlarmSkin = false;
                    PreferencesUtil.putString(tkQuotationFragment.getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "2");
                }
            });
        }
    }

    private void showSkinDialog(String skin) {
        Context curActivity = JalvirexInitializer.getInstance().getCurActivity();
        // Uses the current activity when one is known, else the fragment's context.
        dialog =  DialogUtils.showSkinChangeDialog(curActivity == null ? tkQuotationFragment.getContext() : curActivity, skin, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                // Dismisses only a dialog still showing and clears the field so a later call
                // starts fresh.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                    dialog.cancel();
                    dialog = null;
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {

            }
        });
    }

    /**
     * 切换皮肤：先加载新皮肤，成功后修改底部导航栏颜色并通知刷新。
     */
    public void changeSkin(final String skin) {
        // The argument is the skin in use and the call loads the opposite one: anything other than
        // "night" loads "night", while "night" takes the other branch.
        if (!"night".equals(skin)) {
            // The static price colour is set before the load starts, so it changes even if the
            // load then fails.
            QuotationConfigUtils.sPriceNorColorInt = tkQuotationFragment.getContext().getResources().getColor(R.color.tk_hq_price_nor_color_night);
            SkinCompatManager.getInstance().setSkinLoaderStrategyType(1).loadSkin("night", new SkinLoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    // Colour index 1 goes with the night skin; the other branch passes 0.
                    TransactionJumpHelper.getInstance().getExternalInteraction().changeBottomNavigationColor(1);

                    // The global action is posted with a 20 ms delay on the initializer's handler
                    // and reaches TkQuotationFragment.changeSkinIcon.
                    JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GlobalActionBus.getInstance().sendGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS");
                        }
                    }, 20);

                    // The local broadcast carries no extras, so receivers learn only that the skin
                    // changed.
                    Intent intent = new Intent("TK_HQ_ACTION_GLOBAL_LIST_CHANGE_SKIN");
                    LocalBroadcastManager.getInstance(tkQuotationFragment.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onFailed(final String errMsg) {
                    // A failed load only shows the error message; the earlier colour change stays.
                    ToastUtils.Toast(tkQuotationFragment.getContext(),errMsg);
                }
            });
        } else {
            QuotationConfigUtils.sPriceNorColorInt = tkQuotationFragment.getContext().getResources().getColor(R.color.tk_hq_price_nor_color);
            // Mirrors the night branch for the opposite direction, with its own colour and
            // navigation index.
            SkinCompatManager.getInstance().setSkinLoaderStrategyType(1).loadSkin("", new SkinLoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    TransactionJumpHelper.getInstance().getExternalInteraction().changeBottomNavigationColor(0);
                    JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GlobalActionBus.getInstance().sendGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS");
                        }
                    }, 20);
                    Intent intent = new Intent("TK_HQ_ACTION_GLOBAL_LIST_CHANGE_SKIN");
                    LocalBroadcastManager.getInstance(tkQuotationFragment.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onFailed(final String errMsg) {
                    ToastUtils.Toast(tkQuotationFragment.getContext(),errMsg);
                }
            });
        }
    }
}
