/*
 * Lists confirmed quantities for a set of InquiryRemind items and closes when the confirm button
 * is tapped. The first item's header and bottom text become the title and the tip. onCreate builds
 * the view at 80% of the screen width and fills the list through a BaseRvAdapter. show stores a
 * millisecond timestamp in MemoryStorage under "lastTime" and skips showing when that time falls
 * on the same calendar date as now; this lasts as long as the stored value does.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.InquiryRemind;
import com.jalvirex.invest_base.ui.recyclerview.BaseRvAdapter;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InquiryRemindDialog extends Dialog {

    private TextView mTitle;
    private TextView mTip;
    private TextView mTvConfirm;
    private RecyclerView mRecyclerView;
    private BaseRvAdapter<InquiryRemind> mAdapter;
    /**
     * Estimated list height in pixels, set by setData at 40 dp per row.
     */
    private float mRecyclerViewHeight = 0;

    private List<InquiryRemind> data = new ArrayList<>();

    private Context mContext;


    public InquiryRemindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Applies the trade_dialog style and keeps the given list by reference; the list is read in
     * onCreate.
     */
    public InquiryRemindDialog(@NonNull Context context, List<InquiryRemind> data) {
        this(context, R.style.trade_dialog);
        this.data = data;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window do not close it.
        this.setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // On a screen 1080 pixels wide, the dialog width is 864 pixels.
        double width = dm.widthPixels * 0.8;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The height stays WRAP_CONTENT unless the estimated list height plus 100 dp exceeds 60%
        // of the screen; on a screen 1920 pixels tall the cap is 1152 pixels.
        double height = dm.heightPixels * 0.6;
        if(mRecyclerViewHeight + ScreenUtil.dpToPx(mContext, 100) > (int) height){
            layoutParams.height = (int) height;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Assigns the view field declared further down in the class.
        view = inflater.inflate(R.layout.inquiry_remind_dialog, null);
        setContentView(view, layoutParams);

        // Views must be found before setData and setClickListeners, because both use the fields
        // set here.
        findViews(view);
        setData(data);
        setClickListeners();
    }

    private void setData(List<InquiryRemind> list) {
        mRecyclerViewHeight = list.size() * ScreenUtil.dpToPx(mContext, 40);

        // Title and tip come only from the first item; with an empty list they keep the layout's
        // own text.
        if (list != null && list.size() > 0) {
            mTitle.setText(list.get(0).getHeader());
            mTip.setText(list.get(0).getBottom());
        }
        mAdapter = new BaseRvAdapter<InquiryRemind>(mContext, R.layout.inquiry_remind_item, list) {
            @Override
            protected void convert(ViewHolder viewHolder, InquiryRemind bean, int position) {
                // Each row shows the issue name followed by a comma, then the confirmed amount in
                // shares.
                viewHolder.setText(R.id.tv_name, bean.getIssue_name() + ",");
                viewHolder.setText(R.id.tv_title, "已确认成功" + bean.getConfirm_amount() + "股");
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void findViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.tv_top_title);
        mTip = (TextView) view.findViewById(R.id.tv_bottom_tip);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        mRecyclerView = view.findViewById(R.id.list_new_stock);
    }

    private void setClickListeners() {

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    View view;

    /**
     * Formats only to the day, so two timestamps produce the same string exactly when they fall on
     * the same local calendar date.
     */
    private String dateFormat(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return sdf.format(date);

    }

    // Shown at most once per day
    @Override
    public void show() {
        MemoryStorage storage = new MemoryStorage();
        String lastTimeStr = storage.loadData("lastTime");
        long lastTime = 0;
        // A missing value leaves lastTime at 0, and a lastTime of 0 always lets the dialog show.
        if(TextUtils.isEmpty(lastTimeStr)){
            lastTime = 0;
        }else{
            lastTime = Long.parseLong(lastTimeStr);
        }
        String currentTime = dateFormat(System.currentTimeMillis());
        // When the dialog is already visible, nothing happens and the stored time is not updated.
        if(!isShowing()){
            // With a stored time of 09:00 today and a current time of 18:00, both format to the
            // same date, so the dialog does not show; with a stored time from yesterday, the dates
            // differ and the dialog shows.
            if(lastTime != 0 && dateFormat(lastTime).equals(currentTime)){
                return;
            }else{
                // The new time is saved before showing, so a second call today is skipped even if
                // this dialog is dismissed at once.
                storage.saveData("lastTime",String.valueOf(System.currentTimeMillis()));
                super.show();
            }

        }
    }
}
