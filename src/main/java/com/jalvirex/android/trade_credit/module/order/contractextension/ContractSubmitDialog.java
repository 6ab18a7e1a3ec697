/*
 * Shows a confirmation dialog listing the selected HeYueXinXiBean items and reports cancel or
 * confirm to a caller-supplied ClickListenerInterface. The caller must pass the list through
 * setSelectDatas before calling show(). The overridden show() only opens the dialog when that list
 * is non-null and non-empty, so onCreate and initView, which read the list's size, find data
 * there. onCreate inflates the layout, finds the views, wires the two buttons and fills the list,
 * then sets the window width to 75% of the screen.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.util.TextLightingUtils;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.List;

public class ContractSubmitDialog extends Dialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_select_number;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private ClickListenerInterface mListenerInterface;
    /**
     * Holds the caller's list as given; it is read by show() and by initView during onCreate, so
     * it must be set before the dialog is first shown.
     */
    private List<HeYueXinXiBean> mSelectIdDatas;

    public ContractSubmitDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    public ContractSubmitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public void setListenerInterface(ClickListenerInterface listenerInterface) {
        this.mListenerInterface = listenerInterface;
    }

    //    注入数据
    public void setSelectDatas(List<HeYueXinXiBean> selectDatas) {
        // Stores the reference only, so changing the list after the dialog is created does not
        // refresh the already built adapter.
        mSelectIdDatas = selectDatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.compact_submit_dialog, null);
        setContentView(view);
        findViews(view);
        setClickListeners();
        initView();
        // The window width is set after setContentView; for example, a 1080 px wide screen gives
        // 1080 * 0.75 = 810 px.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The int cast truncates, so a 1081 px screen gives 810.75, which becomes 810.
        lp.width = (int) (d.widthPixels
                * 0.75); // 宽度设置为屏幕的0.75
        dialogWindow.setAttributes(lp);
    }

    private void findViews(View view) {
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_select_number = (TextView) view.findViewById(R.id.tv_select_number);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_id_view);
    }

    private void setClickListeners() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    private void initView() {

        // Hidden first; the size check below decides the final visibility.
        tv_select_number.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //        设置最大高度
        if (mSelectIdDatas.size() > 3) {
            ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
            lp.height = dip2px(mContext, 92);
            mRecyclerView.setLayoutParams(lp);
        }
//         当只选中一只的时候 选择数量不显示
        if (mSelectIdDatas.size() == 1) {
            tv_select_number.setVisibility(View.GONE);
        } else {
            tv_select_number.setVisibility(View.VISIBLE);
            String title = "共选择" + mSelectIdDatas.size() + "只";
            tv_select_number.setText(TextLightingUtils.matcherSearchTitle(mContext.getResources().getColor
                    (R.color.trade_up_red), title, mSelectIdDatas.size() + ""));
        }

        // The adapter is built on the same list object that the counts above were taken from.
        mRecyclerView.setAdapter(new CompactIdAdapter(mContext, mSelectIdDatas, R.layout.select_id_item));
    }


    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; the listener must already be set with
        // setListenerInterface before either button is tapped.
        if (v.getId() == R.id.tv_cancel) {
//            取消
            mListenerInterface.doCancel();
        } else if (v.getId() == R.id.tv_confirm) {
//            确认
            mListenerInterface.doConfirm();
        }
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }

    @Override
    public void show() {
        // A null or empty list leaves the dialog unshown, so onCreate never runs with nothing to
        // list.
        if (mSelectIdDatas != null && mSelectIdDatas.size() > 0) {
            super.show();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 15 dp at density
        // 1.5 gives 22.5 + 0.5 = 23.0, which becomes 23 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
