/*
 * Confirmation dialog that lists only the checked bonds from the given list, showing name, code
 * and amount, with cancel and confirm buttons. The constructor builds the view, fills the adapter
 * and estimates the list height, then wires the buttons. show() must come after that, because it
 * uses the estimate to size the window. Confirm calls IEnsureListener.onEnsure and then dismisses;
 * cancel only dismisses. Neither the back key nor a touch outside closes the dialog.
 */
package com.jalvirex.android.trade_newbond.module.dialogs;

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
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;

import java.util.ArrayList;
import java.util.List;

public class NewBondOrderEnsureDialog extends Dialog
{
    private final Context mContext;

    private final List<NewBondCalendarBean> mList;

    private final IEnsureListener mListener;

    private View mRootView;

    private TextView tvTitle;

    private TextView tvCancel;

    private TextView tvEnsure;

    private RecyclerView mRecyclerView;

    /**
     * Estimated height of the list: 40dp converted by ScreenUtil for each checked row. It stays 0
     * when the list is null or nothing is checked.
     */
    private float mRecyclerViewHeight = 0;

    public NewBondOrderEnsureDialog(@NonNull Context context, IEnsureListener listener, List<NewBondCalendarBean> list)
    {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.mListener = listener;
        this.mList = list;

        createView();
        setData();
        setListener();
    }

    private void setData()
    {
        // With a null list no adapter is set and the height estimate stays 0.
        if (mList != null) {
            List<NewBondCalendarBean> entrustList = new ArrayList<>();
            // 筛选出所有选中的新债，并设置到相应的adapter中
            for (NewBondCalendarBean bean : mList) {
                if (bean.isChecked()) {
                    entrustList.add(bean);
                }
            }

            BaseRvAdapter adapter = new BaseRvAdapter<NewBondCalendarBean>(mContext, R.layout.tnb_item_order_entrust_ensure, entrustList) {
                @Override
                protected void convert(ViewHolder viewHolder, NewBondCalendarBean data, int position)
                {
                    viewHolder.setText(R.id.tv_stock_name, data.getStock_name())
                            .setText(R.id.tv_stock_code, data.getStock_code())
                            .setText(R.id.tv_entrust_amount, data.getEntrustAmount());

                }
            };
            mRecyclerView.setAdapter(adapter);
            // For example, five checked bonds give five times the 40dp conversion.
            mRecyclerViewHeight = entrustList.size() * ScreenUtil.dpToPx(mContext, 40);
        }
    }

    private void createView()
    {
        // The root is inflated without a parent and attached later by setContentView in show(),
        // together with explicit layout params.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.tnb_dialog_order_ensure, null);
        initView(mRootView);
    }

    private void initView(View view)
    {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
    }

    private void setListener()
    {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The listener runs before dismiss, so it still sees the dialog showing.
                if (mListener != null) {
                    mListener.onEnsure();
                }

                dismiss();
            }
        });
    }

    @Override
    public void show()
    {
        // 以下代码为了计算弹框的宽高
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // If no WindowManager is returned, the metrics keep their zero defaults.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // 弹框宽度
        double dialogWidth = displayMetrics.widthPixels * 0.8;
        // The adapter is attached in the constructor, but the RecyclerView gets its
        // LinearLayoutManager only here, so rows lay out once show() runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // On a 1080px-wide screen the width is 864px; the height wraps the content unless the
        // check below caps it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 弹框最大高度
        double maxHeight = displayMetrics.heightPixels * 0.6;

        // The row estimate plus a fixed 100dp is compared with 60% of the screen height. On a
        // 1920px screen the cap is 1152px: if 10 rows convert to 1200px, the sum exceeds it and
        // the height is fixed at 1152; otherwise it stays WRAP_CONTENT.
        if (mRecyclerViewHeight + ScreenUtil.dpToPx(mContext, 100) > (int) maxHeight) {
            params.height = (int) maxHeight;
        }
        // setContentView is applied on every show, so the size is recomputed each time.
        setContentView(mRootView, params);
        super.show();
    }

    public interface IEnsureListener
    {
        void onEnsure();
    }
}
