/*
 * Shows a confirmation dialog that lists the checked offerings with name, code and quantity, plus
 * cancel and confirm buttons. The constructor builds the view, fills the list and wires the
 * buttons in that order, because the later steps use the views found by initView. show sizes the
 * window against the screen and sets the content. Confirm calls the listener before closing;
 * cancel only closes.
 */
package com.jalvirex.android.trade_offering.module.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.invest_base.ui.recyclerview.BaseRvAdapter;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 二次确认弹窗对话框
 */
public class OfferingOrderEnsureDialog extends Dialog {
    private final IEnsureListener mListener;
    private final List<OfferingCalendarBean> mList;

    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private TextView tvCancel;
    private TextView tvEnsure;
    /**
     * Estimated list height in pixels, 40dp per checked row; it stays 0 when the list is null.
     */
    private float mRecyclerViewHeight = 0;

    private Context mContext;
    private View mRootView;

    /**
     * 确认弹窗回调的新股发行接口
     */
    public interface IEnsureListener {
        /**
         * 点击确认按钮
         */
        void onEnsure();
    }

    public OfferingOrderEnsureDialog(@NonNull Context context, IEnsureListener listener, List<OfferingCalendarBean> list) {
        super(context);
        mContext = context;
        // This has to run before any content is set, and content is only set later, in show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With back-key cancelling and outside touches turned off, the dialog is closed through
        // its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mListener = listener;
        // The list is held as passed; setData reads it once to pick the rows to show.
        mList = list;
        createView();
        setData();
        setListener();
    }

    /**
     * 创建对话框的视图
     */
    private void createView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.dialog_offering_order_ensure, null);
        initView(mRootView);
    }

    /**
     * 初始化视图
     *
     * @param rootView 根视图
     */
    private void initView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvEnsure = (TextView) rootView.findViewById(R.id.tv_ensure);
    }

    /**
     * 设置 RecyclerView 的数据
     */
    private void setData() {
        if (mList != null) {
            // Only beans whose isChecked is true are shown; the caller's list itself is not
            // changed.
            List<OfferingCalendarBean> entrustList = new ArrayList<>();
            for (OfferingCalendarBean bean : mList) {
                if (bean.isChecked()) {
                    entrustList.add(bean);
                }
            }
            //设置recycle布局
            mRecyclerView.setAdapter(new BaseRvAdapter<OfferingCalendarBean>(mContext, R.layout.item_offering_order_entrust_ensure, entrustList) {
                @Override
                protected void convert(ViewHolder holder, OfferingCalendarBean bean, int position) {
                    holder.setText(R.id.tv_stock_name, bean.getStock_name())
                            .setText(R.id.tv_stock_code, bean.getStock_code())
                            .setText(R.id.tv_entrust_amount, bean.getEntrustAmount());
                }
            });
            // Example: 3 checked rows at 40dp each give an estimate of 120dp, converted to pixels
            // for the current density.
            mRecyclerViewHeight = entrustList.size() * ScreenUtil.dpToPx(mContext, 40);
        }
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, and a null listener still lets the dialog
                // close.
                if (mListener != null) {
                    mListener.onEnsure();
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if(wm != null){
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // The dialog width is 80% of the screen width in pixels; for example, 1080 gives 864.
        double width = dm.widthPixels * 0.8;
        // The layout manager is attached here at show time, not alongside the adapter in setData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height cap is 60% of the screen height, so 1920px gives 1152. The list estimate plus
        // a rough 100dp for title, buttons and spacing is compared to it. For example, at 3px per
        // dp, 10 rows give 1200px plus 300px = 1500px, which is over the cap, so the height is
        // fixed at 1152; otherwise the dialog wraps its content.
        double height = dm.heightPixels * 0.6;
        //标题、底部按钮、线、间隔的总高度，100是毛估估
        if (mRecyclerViewHeight + ScreenUtil.dpToPx(mContext, 100) > ((int) height)) {
            //重新设置为下限制的高度
            params.height = (int) height;
        }
        // Content is set with the computed size params just before the dialog is displayed.
        setContentView(mRootView, params);
        super.show();
    }
}
