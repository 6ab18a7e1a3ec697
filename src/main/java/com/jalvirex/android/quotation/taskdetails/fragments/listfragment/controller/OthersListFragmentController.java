/*
 * Handles clicks on items of a "more" list. register attaches this controller to a module as
 * item-click or view-click listener depending on the id, and onItemClick turns the clicked
 * QuotationListOthersBean into an OthersListShowInfoActivity launch. Items whose class path ends
 * in Fragment or Fragment_new open that fragment directly, while all others open ListMoreFragment
 * with a service type and request type taken from the bean. After either branch, the item's action
 * ID, object ID and key:value parameters are loaded into the shared EventHelper and one event is
 * sent. The pull-to-refresh callbacks, view registration and view clicks do nothing.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseFragmentController;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;

/**
 * 获取列表更多的Item点击事件
 */
public class OthersListFragmentController extends BaseFragmentController implements
        IModule.OnItemClickListener, IModule.OnViewClickListener,
        PullToRefreshBase.OnRefreshListener {

    public static final int ON_PULL_TO_REFRESH = 999;

    /**
     * View registration is a no-op; only IModule registrations are wired.
     */
    @Override
    public void register(int defineId, View view) {

    }

    @Override
    public void register(int defineId, IModule module) {
        // Id 1001 wires item clicks and 1002 wires view clicks; any other id leaves the module
        // without a listener from this controller.
        switch (defineId) {
            case 1001:
                module.setOnItemClickListener(this);
                break;
            case 1002:
                module.setOnViewClickListener(this);
                break;
            default:break;
        }
    }

    /**
     * Both refresh callbacks are empty, so pulls on a list bound to this controller trigger no
     * reload here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(IModule model, Object data) {
        // The cast assumes every item delivered to this listener is a QuotationListOthersBean; any
        // other type throws ClassCastException before anything is launched.
        QuotationListOthersBean listOthersBean = (QuotationListOthersBean) data;
        // Only items flagged "1" record the current time under the preference key, so other items
        // leave the stored click time unchanged.
        if("1".equals(listOthersBean.getMarkNewDisPlay())){
            PreferencesUtil.putLong(JalvirexInitializer.getInstance().getContext(), "TK_HQ_LIST_YD_ICON_CLICK_TIME", System.currentTimeMillis());
        }
        // A null class path, or one with any other suffix, falls through to the ListMoreFragment
        // branch.
        if(listOthersBean.getClassPath() != null && (listOthersBean.getClassPath().endsWith("Fragment") || listOthersBean.getClassPath().endsWith("Fragment_new"))){
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("title",listOthersBean.getDescription());
            intent.putExtra("fragmentPath",listOthersBean.getClassPath());
            intent.putExtra("type",listOthersBean.getType());
            // The new-task flag lets startActivity work when the framework context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        }else {
            // Integer.parseInt throws on a null or non-numeric type, and the catch swallows it, so
            // no screen opens while the tracking code below still runs.
            try {
                Intent in = new Intent(JalvirexInitializer.getInstance().getContext(),
                        OthersListShowInfoActivity.class);
                in.putExtra("fragmentPath", ListMoreFragment.class.getName());
                in.putExtra("isShowTitle", false);
                in.putExtra("title", listOthersBean.getDescription());
                in.putExtra("serviceType", Integer.parseInt(listOthersBean.getType()));
                String paramType = listOthersBean.getParamType();
                if(!TextUtils.isEmpty(paramType) && paramType.contains("|")){
                    // For "a|b" the request type is "b" under source type 2 and "a" otherwise; for
                    // "a|" split drops the trailing empty string, so split[1] throws and the catch
                    // below skips the launch.
                    String[] split = paramType.split("\\|");
                    // source type 2 uses the second request type
                    if(DataSource.getInstance().getSourceType() == 2){
                        in.putExtra("request_type", split[1]);
                    }else {
                        in.putExtra("request_type", split[0]);
                    }
                } else {
                    // Without a "|" the value is passed through unchanged, including null or
                    // empty.
                    in.putExtra("request_type", paramType);
                }
                in.putExtra("currentIndex", listOthersBean.getCurrentIndex());
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tracking runs after both branches and even when the launch failed, because the catch
        // above does not return.
        EventHelper eventHelper = EventHelper.getInstance();
        if (!TextUtils.isEmpty(listOthersBean.getActionId())) {
            eventHelper.setActionID( listOthersBean.getActionId());
        }
        if (!TextUtils.isEmpty(listOthersBean.getObjectId())) {
            eventHelper.setObjID( listOthersBean.getObjectId());
        }
        // Parameters use key:value pairs separated by "|", e.g. "k1:v1|k2:v2" adds k1=v1 and
        // k2=v2; pieces with no colon are skipped and "a:b:c" keeps only a=b.
        if (!TextUtils.isEmpty(listOthersBean.getMdParams())) {
            String mdParams = listOthersBean.getMdParams();
            // The check is > 0, so a string starting with "|" takes the single-pair path: "|k:v"
            // adds key "|k" with value v.
            if (mdParams.indexOf("|") > 0) {
                String[] params = mdParams.split("\\|");
                for (String s : params) {
                    String[] paramd = s.split(":");
                    if (paramd.length > 1) {
                        eventHelper.addEventParamValue(paramd[0], paramd[1]);
                    }
                }
            } else {
                String[] paramd = mdParams.split(":");
                if (paramd.length > 1) {
                    eventHelper.addEventParamValue(paramd[0], paramd[1]);
                }
            }
        }
        // Sends the event only after the IDs and parameters above are set on the shared
        // EventHelper.
        eventHelper.putEvent(1);
    }

    /**
     * View clicks are accepted but ignored.
     */
    @Override
    public void onViewClick(IModule moduleImpl, View view, String desId) {

    }

}
