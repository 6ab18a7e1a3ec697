/*
 * Routes taps from the stock chart screen to StockChartFragment. Period buttons update the
 * fragment's service type and broadcast it through send_w015. The minute choices broadcast a fixed
 * code without touching the fragment. Bottom function buttons ask the current inner chart fragment
 * to fetch data for a numbered kind. Buttons that set an object id post one analytics event, under
 * a shared action id, after the branch chain.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.BaseStockChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.StockChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * One instance serves both as the click listener for each registered button and as the radio group
 * listener.
 */
public class StockChartFragmentController extends ListenerControllerAdapter implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {

    public final static int ON_CHANGE = 10066321;

    private StockChartFragment mFragment;
    private Activity mActivity;

    public StockChartFragmentController(StockChartFragment fragment, Activity activity){
        this.mFragment = fragment;
        this.mActivity = activity;
    }

    @Override
    public void register(int id, View view) {
        // Ids that match no case are ignored; a view registered under ON_CHANGE must be a
        // RadioGroup or the cast throws.
        switch (id){
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_CHANGE:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
        }
    }

    /**
     * Left empty: period changes are handled by view id in onClick instead.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


    }

    @Override
    public void onClick(View v) {
        // Stays false for the minute popup, profit, setting and bottom function buttons, so those
        // taps post no event.
        boolean isEvent = false;
        String actionID = "tk.hq.app.4.13001";
        String objectID = "";
        int viewId = v.getId();
        if(viewId == R.id.fragment_chart_radio_fenshi){
            // Each period branch updates the fragment first and then sends getServiceType(), so
            // the broadcast carries the value the fragment now holds.
            mFragment.updateServiceType(0);
            HqWidgetMsgSender.send_w015(mFragment.getServiceType());
            isEvent = true;
            objectID = "tk.hq.app.4.103012";
        }else if(viewId == R.id.fragment_chart_radio_five_fenshi){
            // The five-day and profit views turn refresh off before switching and relabel the
            // radio button with the minute label.
            mFragment.setIsNeedRefresh(false);
            mFragment.updateServiceType(1);
            mFragment.changRadioButtonLive(false, "分钟");
            HqWidgetMsgSender.send_w015(mFragment.getServiceType());
            isEvent = true;
            objectID = "tk.hq.app.4.103013";
        }else if(viewId == R.id.fragment_chart_radio_dayk){
            mFragment.updateServiceType(2);
            HqWidgetMsgSender.send_w015(mFragment.getServiceType());
            isEvent = true;
            objectID = "tk.hq.app.4.103014";
        }else if(viewId == R.id.fragment_chart_radio_weekk){
            mFragment.updateServiceType(3);
            HqWidgetMsgSender.send_w015(mFragment.getServiceType());
            isEvent = true;
            objectID = "tk.hq.app.4.103015";
        }else if(viewId == R.id.fragment_chart_radio_monthk){
            mFragment.updateServiceType(4);
            HqWidgetMsgSender.send_w015(mFragment.getServiceType());
            isEvent = true;
            objectID = "tk.hq.app.4.103016";
        }else if(viewId == R.id.fragment_chart_radio_minutesk){
            // Only opens the picker; its choices come back through this method as the
            // fragment_hq_min_select ids below.
            mFragment.showMinPOP(); //显示分钟周期选择
        }else if(viewId == R.id.fragment_hq_min_select_one){
            // Minute choices send a fixed code straight to send_w015 without calling
            // updateServiceType on the fragment.
            HqWidgetMsgSender.send_w015(13);
            isEvent = true;
            objectID = "tk.hq.app.4.103017";
        }else if(viewId == R.id.fragment_hq_min_select_five){
            HqWidgetMsgSender.send_w015(9);
            isEvent = true;
            objectID = "tk.hq.app.4.103018";
        }else if(viewId == R.id.fragment_hq_min_select_fifteen){
            HqWidgetMsgSender.send_w015(10);
            isEvent = true;
            objectID = "tk.hq.app.4.103019";
        }else if(viewId == R.id.fragment_hq_min_select_thirty){
            HqWidgetMsgSender.send_w015(11);
            isEvent = true;
            objectID = "tk.hq.app.4.103020";
        }else if(viewId == R.id.fragment_hq_min_select_sixty){
            HqWidgetMsgSender.send_w015(12);
            isEvent = true;
            objectID = "tk.hq.app.4.103021";
        }else if(viewId == R.id.fragment_hq_min_select_one_head){
            HqWidgetMsgSender.send_w015(18);
            isEvent = true;
            objectID = "tk.hq.app.4.103021";
        }else if(viewId == R.id.fragment_chart_radio_profit){
            mFragment.setIsNeedRefresh(false);
            mFragment.updateServiceType(6);
            mFragment.changRadioButtonLive(false, "分钟");
            HqWidgetMsgSender.send_w015(mFragment.getServiceType());
        }else if(viewId == R.id.fragment_chart_layout_setting){
            // Opens a generic host activity that is told which fragment to show by class name in
            // fragmentPath, with refresh and its own title bar turned off.
            Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", StockSettingFragment.class.getName());
            intent.putExtra("title", "五档位置设置");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("isShowTitle", false);
            intent.putExtra("location", 1);
            mActivity.startActivity(intent);
        }else if(viewId == R.id.fragment_fenshi_bottom_function_buttons_ydqk){
            //异动情况
            ((BaseStockChartFragment)mFragment.getTempFragment()).manualGetBsIndexData(3);
        }else if(viewId == R.id.fragment_fenshi_bottom_function_buttons_cmsq){
            ((BaseStockChartFragment)mFragment.getTempFragment()).manualGetBsIndexData(4);
        }else if(viewId == R.id.fragment_fenshi_bottom_function_buttons_sshx){
            ((BaseStockChartFragment)mFragment.getTempFragment()).manualGetBsIndexData(1);
        }else if(viewId == R.id.fragment_fenshi_bottom_function_buttons_snkt){
            ((BaseStockChartFragment)mFragment.getTempFragment()).manualGetBsIndexData(2);
        }
        // Posts one event per tracked tap, passing the same object id both as the event's object
        // id and as its i_obj_id parameter.
        if(isEvent){
            EventHelper.getInstance().setObjID(objectID).setActionID(actionID)
                    .addEventParamValue("i_obj_id", objectID)
                    .putEvent(1);
        }


    }
}
