/*
 * Binds a list of date strings into calendar cells. Each cell shows the last two characters of its
 * string and is coloured by where it falls relative to today's date string. The constructor sets a
 * fixed cell height from the content height and the row count. It also captures today's string
 * once and looks up its index. setData refills the list and recomputes that index, and bindView
 * uses the index to choose colours and to remove click listeners from cells before today. Clicks
 * reach onItemClickListener, which passes the date string on to the callback from
 * setItemClickCallBack.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.ItemClickListener;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

public class CalendarRecycleContainer extends RecyclerListAdapter.RecyclerGeneralContainer {

    /**
     * The list for the current page; setData clears and refills this same object rather than
     * swapping in the caller's list.
     */
    private ArrayList<String> mDateList;

    private Context mContext;
    private ItemClickListener itemClickCallBack;

    /**
     * Read once in the constructor and never refreshed; todayDatePosition is its index in
     * mDateList, or -1 when the page does not contain it.
     */
    private String todayDate;
    private int todayDatePosition;
    private float mContentHeight;
    /**
     * -1 means no fixed height; bindView only resizes cells when this is positive.
     */
    private float itemHeight = -1;
    /**
     * Only read when the page does not contain today; it decides whether such a page is coloured
     * as selectable.
     */
    private boolean canSelectPage = false;


    public CalendarRecycleContainer(Context context, ArrayList<String> mDateList, float contentHeight, int fragmentDialogHqCalendarSelectLineNum) {
        this.mDateList = mDateList;
        this.mContext = context;
        this.mContentHeight = contentHeight;
        // A row count of zero or less leaves itemHeight at -1, so cells keep the height from their
        // layout.
        if (fragmentDialogHqCalendarSelectLineNum>0&&itemHeight==-1){
            // Each row gets an equal share of the content height, minus 3dp converted to pixels;
            // for example, 600px over 6 rows gives 100px less that gap.
            itemHeight = mContentHeight/fragmentDialogHqCalendarSelectLineNum - ScreenUtils.dp2px(context,3.0f);
        }
        todayDate = DateFormantUtil.getStringDateShort();
        todayDatePosition = mDateList.indexOf(todayDate);
    }

    @Override
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder viewHolder, int position) {

        CalendarRecycleContainerHolder holder = (CalendarRecycleContainerHolder) viewHolder;
        String date = mDateList.get(position);
        if (itemHeight>0){
            ViewGroup.LayoutParams layoutParams = holder.dataView.getLayoutParams();
            layoutParams.height = (int)itemHeight;
            holder.dataView.setLayoutParams(layoutParams);
        }
        // Each date string must have at least two characters; a string ending in "07" shows "07".
        holder.dataView.setText(date.substring(date.length()-2));

        // Pages without today are coloured uniformly; this method only ever removes click
        // listeners and never sets one.
        if (todayDatePosition==-1){//当前页不是今天
            holder.dataView.setTextColor(SkinCompatResources.getInstance().getColor(canSelectPage?R.color.tk_hq_main_tv_color:R.color.tk_hq_other_tv_color));
            if (!canSelectPage){
                holder.dataView.setOnClickListener(null);
            }
        }else {//可以选中
            // Cells before today lose their listener and take the secondary colour; today's cell
            // and later cells keep whatever listener they already have.
            if (position<todayDatePosition){//在今天之前
                holder.dataView.setOnClickListener(null);
                holder.dataView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
            }else if (position==todayDatePosition){
                String nowHour = DateFormantUtil.getHour();
                int hour = NumberUtils.parseInt(nowHour);
                // The hour is compared as a number, so from hour 15 onward today's cell is
                // coloured like past days but stays clickable.
                if (hour>=15){
                    holder.dataView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
                }else {
                    holder.dataView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
                }
            }else {
                holder.dataView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
            }
        }
    }

    @Override
    public void setData(List dataList) {
        super.setData(dataList);
        if (mDateList != null && dataList != null) {
            mDateList.clear();
            mDateList.addAll(dataList);
            // Recomputing the index here keeps bindView's colour rules in step with the new page.
            todayDatePosition = mDateList.indexOf(todayDate);
        }
    }

    @Override
    public int getCount() {
        return mDateList == null ? 0 : mDateList.size();
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_dialog_hq_calendar_select_item, parent, false);
        return new CalendarRecycleContainerHolder(view,R.id.fragment_dialog_hq_calendar_select_item_valueTv);
    }


    public void setCanSelectPage(boolean canSelectPage) {
        this.canSelectPage = canSelectPage;
    }

    public void setItemClickCallBack(ItemClickListener itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    @Override
    public void onItemClickListener(View view, int position) {
        if (itemClickCallBack!=null){
            // Passes "" as the date when no list is held.
            itemClickCallBack.onItemClickListener(mDateList == null ? "" : mDateList.get(position),view,position);
        }
    }

    public final static class CalendarRecycleContainerHolder extends RecyclerListAdapter.RecyclerGeneralHolder{
       TextView dataView;
        CalendarRecycleContainerHolder(View itemView, @IdRes int textViewID) {
            super(itemView);
            dataView = (TextView) itemView.findViewById(textViewID);
        }
    }

}
