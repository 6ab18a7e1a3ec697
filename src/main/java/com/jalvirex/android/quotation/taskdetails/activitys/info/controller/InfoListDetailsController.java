/*
 * Routes clicks and swipe gestures from the info detail screen to its activity, which it holds
 * from construction. register attaches this controller as a click or swipe listener depending on
 * the id it is given. The back icon and a swipe both close the screen. The two text-size buttons
 * each store a fixed size, apply it to the activity, and log an analytics event.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.info.controller;

import android.view.View;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.info.InfoListDetailsActivity;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

public class InfoListDetailsController extends ListenerControllerAdapter implements View.OnClickListener,SwipeBackLinearLayout.OnSwipeListener {

    private InfoListDetailsActivity mInfoListDetailsActivity;
    /**
     * Register id for the swipe layout; it must stay distinct from the other case label in
     * register, since duplicate switch labels do not compile.
     */
    public static final int ON_SWIPE_BACK = 0x03E8;

    public InfoListDetailsController(InfoListDetailsActivity infoListDetailsActivity){
        mInfoListDetailsActivity = infoListDetailsActivity;
    }

    @Override
    public void register(int id, View view) {
        // Ids that match no case are silently ignored; the swipe case casts, so passing a view
        // that is not a SwipeBackLinearLayout with that id throws ClassCastException.
        switch (id){
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_SWIPE_BACK:
                ((SwipeBackLinearLayout)view).setOnSwipeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.activity_info_list_details_back_img){
            mInfoListDetailsActivity.finish();
        }else if(id == R.id.activity_info_list_details_simtext){
            // Both size buttons write the same key, so the last choice wins; the same number then
            // goes to all three activity calls so the stored and displayed sizes agree.
            PreferencesUtil.putInt(mInfoListDetailsActivity, "InfoList_TextSize", 14);
            mInfoListDetailsActivity.changeTextBT(14);
            mInfoListDetailsActivity.changeTextSize(14);
            mInfoListDetailsActivity.setTextSizeTemp(14);
            // The event's i_type value is the small label here and the large label in the other
            // branch; the object and action ids are shared.
            EventHelper.getInstance().setObjID("tk.hq.app.1.100008").setActionID("tk.hq.app.1.10007").addEventParamValue("i_type", "小").putEvent(1);
        }else if(id == R.id.activity_info_list_details_bigtext){
            PreferencesUtil.putInt(mInfoListDetailsActivity, "InfoList_TextSize", 18);
            mInfoListDetailsActivity.changeTextBT(18);
            mInfoListDetailsActivity.changeTextSize(18);
            mInfoListDetailsActivity.setTextSizeTemp(18);
            EventHelper.getInstance().setObjID("tk.hq.app.1.100008").setActionID("tk.hq.app.1.10007").addEventParamValue("i_type", "大").putEvent(1);
        }
    }

    @Override
    public void onSwip() {
        // A swipe-back behaves exactly like tapping the back icon.
        mInfoListDetailsActivity.finish();
    }
}
