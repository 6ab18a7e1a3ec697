/*
 * Receives the home page's input events and turns them into navigation or menu edits. register
 * attaches this single object as a click, item-click, pull-to-refresh, drag-menu or page-change
 * listener, depending on the code passed. Clicks open web pages, activities, stock search or the
 * SSO login. List item clicks open an information detail or a mall product. The draggable menu
 * supports a tap, a long press that shows a delete marker, reordering by drag, and saving the new
 * order through MenuHomeUtil. Pull-down refresh and pager selection are forwarded to the
 * HomePagerFragment given to the constructor.
 */
package com.jalvirex.investdtzq.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshScrollView;
import com.jalvirex.android.trade_bz.utils.MutualHqUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.activities.WebViewActivity;
import com.jalvirex.investdtzq.adapters.HotInforAdapter;
import com.jalvirex.investdtzq.adapters.MallInfoAdapter;
import com.jalvirex.investdtzq.adapters.MenuHomeAdapter;
import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.HotInformationBean;
import com.jalvirex.investdtzq.beans.MallInfoBean;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.activitys.CallCenterActivity;
import com.jalvirex.investdtzq.ui.activitys.MeActivity;
import com.jalvirex.investdtzq.ui.feedback.MineFeedbackActivity;
import com.jalvirex.investdtzq.ui.home.HomePagerFragment;
import com.jalvirex.investdtzq.ui.menu.DragGridViewPager;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;
import com.jalvirex.investdtzq.utils.InformationManager;
import com.jalvirex.investdtzq.utils.JumpToMallUtil;
import com.jalvirex.investdtzq.utils.MenuHomeUtil;

import org.json.JSONObject;

public class HomePagerController extends BaseController implements AdapterView.OnItemClickListener, View.OnClickListener, DragGridViewPager.OnMenuListener, PullToRefreshBase.OnRefreshListener, DragGridViewPager.OnPageChangeListener {

    /**
     * 上下拖动菜单自定义控件使用
     */
    public static final int ON_DRAG_GRID_VIEW = 7974925;
    /**
     * 上下拖动菜单自定义控件使用
     */
    public static final int ON_DRAG_PAGE_CHANGE = 7974926;
    /**
     * Several handlers cast mContext to BasesActivity or MainActivity. Those paths throw
     * ClassCastException unless the Context passed in is such an activity.
     */
    private Context mContext;
    private Vibrator mVibrator;
    private HomePagerFragment mFragment;

    public HomePagerController(Context context, HomePagerFragment fragment) {
        super();
        mContext = context;
        mFragment = fragment;
        // Fetched once here and reused for the 100 ms buzz on a menu long press.
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void register(int code, View view) {

        // Each code expects a specific view type: AdapterView for 7974916, PullToRefreshScrollView
        // for 7974924, and DragGridViewPager for the two drag codes. A mismatched view makes the
        // cast throw, and unknown codes are ignored.
        switch (code) {
            case 7974916:
                ((AdapterView) view).setOnItemClickListener(this);
                break;
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 7974924:
                ((PullToRefreshScrollView) view).setOnRefreshListener(this);
                break;
            case ON_DRAG_GRID_VIEW:
                ((DragGridViewPager) view).setOnMenuListener(this);
                break;
            case ON_DRAG_PAGE_CHANGE:
                ((DragGridViewPager) view).setOnPageChangeListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // The adapter's class tells which list was tapped. Adapters of any other type make the
        // click do nothing.
        if (adapter instanceof HotInforAdapter) {
            HotInformationBean item = ((HotInforAdapter) adapter).getItem(position);
            InformationManager.getInstance().openInformationDetails((BasesActivity) mContext, item, null);
        } else if (adapter instanceof MallInfoAdapter) {
            MallInfoBean item = ((MallInfoAdapter) adapter).getItem(position);
            String freeflag = item.getFreeflag();
            // A null or empty freeflag is replaced with "0" before the jump, so toMallInfo always
            // receives a non-empty flag.
            if (TextUtils.isEmpty(freeflag)) {
                freeflag = "0";
            }
            JumpToMallUtil.toMallInfo(mContext, freeflag, item.getProduct_id());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click branch is gated by ClickCheckUtils.isRightClick(id), which is given the view
        // id.
        if (ClickCheckUtils.isRightClick(id)) {

            if (id == R.id.ll_fragment_home_pager_more_hot_product) {
                // The URL is the configured HOME_INFO_H5 base followed by a fixed path and query
                // with this device's id. A base B and device id D give
                // B/importantNews.html?p=hsjy_1046&u=D&h=0#/marketinfo/importantNews.
                String tourl = ConfigManager.getInstance().getAddressConfigValue("HOME_INFO_H5") + "/importantNews.html?p=hsjy_1046&u=" + DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()) + "&h=0#/marketinfo/importantNews";
                Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                // The activity is started from the framework context rather than mContext.
                // FLAG_ACTIVITY_NEW_TASK lets that start succeed even when that context is not an
                // activity.
                intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentToWebView.putExtra("url", tourl);
                intentToWebView.putExtra("title", "快讯");
                intentToWebView.putExtra("twoPageSHow", "1");
                JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
            } else if (id == R.id.iv_kcb_info_more) {

                String tourl = ConfigManager.getInstance().getAddressConfigValue("IS_KCB_INfO") + "/index.html?p=HSJY_1046&h=0&tg=_blank#/index";
                Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentToWebView.putExtra("url", tourl);
                intentToWebView.putExtra("title", "科创板");
                intentToWebView.putExtra("twoPageSHow", "1");
                JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
            } else if (id == R.id.iv_mall_more) {
                JumpToMallUtil.toMallByJson(mContext, null);
            } else if (id == R.id.home_page_tsukkomi_rl) {
                // The feedback screen opens only for a logged-in PHONE account; otherwise the SSO
                // login starts with the "feedbackPhoneActive" tag, and feedback is not opened
                // here.
                if (SsoLoginUtils.getLoginState(SsoAcctType.PHONE)) {
                    mContext.startActivity(new Intent(mContext, MineFeedbackActivity.class));
                } else {
                    SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "feedbackPhoneActive");
                }
            } else if (id == R.id.call_phone) {
                mContext.startActivity(new Intent(mContext, CallCenterActivity.class));
            } else if (id == R.id.home_page_message_notification_iv) {
                PushRequestUtils.openMessage((BasesActivity) mContext);
            } else if (id == R.id.home_page_search_ll || id == R.id.home_page_search_tv) {
                MutualHqUtils.getInstance().startStockSearchPage("home", new JSONObject());
            } else if (id == R.id.iv_home_me) {
                mContext.startActivity(new Intent(mContext, MeActivity.class));
            }
        }

    }

    /**
     * 自定义下拉刷新回调
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Only pull-down is handled; the false argument is passed through to the fragment
        // unchanged, and pull-up below does nothing.
        mFragment.onDownRefresh(false);
    }

    /**
     * 自定义上拉刷新回调
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * 首页菜单点击事件回调
     */
    @Override
    public void onMenuClick(Adapter adapter, int position) {
        if (adapter instanceof MenuHomeAdapter) {
            MenuHomeAdapter mAdapter = (MenuHomeAdapter) adapter;
            int lastPosition = mAdapter.getShowPosition();
            // A tap on the item that currently shows the delete marker only hides the marker. For
            // example, after a long press on item 2, tapping item 2 clears the marker, while
            // tapping item 3 opens that menu entry.
            if (lastPosition != -1 && position == lastPosition) {
                mAdapter.setShowDelete(false, -1);
                mAdapter.notifyDataSetChanged();
                return;
            }
            MenuHomeUtil.onClickMenuItem((MainActivity) mContext, mAdapter.getItem(position));
        }
    }

    @Override
    public void onMenuClickUp() {

    }

    @Override
    public void onMenuClickDown() {

    }

    /**
     * 首页菜单长按
     */
    @Override
    public boolean onMenuLongClick(Adapter adapter, int position) {
        if (adapter instanceof MenuHomeAdapter) {
            MenuHomeAdapter mAdapter = (MenuHomeAdapter) adapter;
            MenuBean item = mAdapter.getItem(position);
            // An item counts as editable unless is_readonly equals "1", ignoring case. A null flag
            // also counts as editable, because equalsIgnoreCase(null) returns false.
            if (!"1".equalsIgnoreCase(item.getIs_readonly())) {
                mAdapter.setShowDelete(true, position).notifyDataSetChanged();
                // Returning true reports the long press as consumed after the marker is shown and
                // the device vibrates for 100 ms. Read-only items fall through to false.
                mVibrator.vibrate(100L);
                return true;
            }
        }

        return false;
    }

    /**
     * 是否可以拖拽
     */
    @Override
    public boolean onMenuDrag(Adapter adapter, int position) {
        if (adapter instanceof MenuHomeAdapter) {
            MenuHomeAdapter mAdapter = (MenuHomeAdapter) adapter;
            MenuBean item = mAdapter.getItem(position);
            // Dragging follows the same read-only rule as the long press, so "1" items cannot be
            // dragged.
            if (!"1".equalsIgnoreCase(item.getIs_readonly())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拖动菜单回调
     */
    @Override
    public void onMenuChange(Adapter adapter, int oldPosition, int newPosition) {
        if (adapter instanceof MenuHomeAdapter) {
            MenuHomeAdapter mAdapter = (MenuHomeAdapter) adapter;
            // The item is removed by object and then inserted at newPosition, so later items
            // shift. For example, [A,B,C,D] with old 1 and new 3 becomes [A,C,D] and then
            // [A,C,D,B].
            MenuBean menuBean = mAdapter.getItem(oldPosition);
            mAdapter.getmLists().remove(menuBean);
            mAdapter.getmLists().add(newPosition, menuBean);
            // Any delete marker is cleared after a move, since its stored position may now point
            // at a different item.
            mAdapter.setShowDelete(false, -1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拖动菜单回调,获取变化后的菜单
     */
    @Override
    public void onSaveMenu(Adapter adapter) {
        if (adapter instanceof MenuHomeAdapter) {
            MenuHomeAdapter mAdapter = (MenuHomeAdapter) adapter;
            // Saves the adapter's current list, already reordered by onMenuChange, with the flag
            // true.
            MenuHomeUtil.changeMenuToSave(mContext, mAdapter.getmLists(), true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page selection on the drag menu is forwarded to the fragment; scroll callbacks are left
        // empty.
        mFragment.onPagerSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
