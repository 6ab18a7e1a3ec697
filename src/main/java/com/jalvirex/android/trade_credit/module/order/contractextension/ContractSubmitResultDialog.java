/*
 * Shows the results of a contract submission as a list of ContractResult rows, with one confirm
 * button that calls back to the caller. setSelectDatas must be given a list before the dialog is
 * first shown, because initView reads its size during onCreate. Unlike the submit dialog, show()
 * here opens the dialog whatever the list holds. onCreate inflates the layout, wires the confirm
 * button and fills the list, then sets the window width to 78% of the screen.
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
import com.jalvirex.android.trade_credit.data.bean.ContractResult;

import java.util.List;

public class ContractSubmitResultDialog extends Dialog implements View.OnClickListener {
    private TextView tv_confirm;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private ClickListenerInterface mListenerInterface;
    /**
     * Kept as the caller's reference; it is read once, when initView builds the adapter.
     */
    private List<ContractResult> mResultList;

    public ContractSubmitResultDialog(@NonNull Context context) {
        this(context,R.style.trade_dialog);
    }

    public ContractSubmitResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    //    注入数据
    public void setSelectDatas(List<ContractResult> list) {
        mResultList = list;
    }

    public void setListenerInterface(ClickListenerInterface listenerInterface) {
        this.mListenerInterface = listenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.compact_submit_result_dialog, null);
        setContentView(view);
        findViews(view);
        setClickListeners();
        initView();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is truncated to an int; for example, 1080 * 0.78 = 842.4 becomes 842 px.
        lp.width = (int) (d.widthPixels*0.78); // 宽度设置为屏幕的0.78
        dialogWindow.setAttributes(lp);
    }

    private void findViews(View view) {
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_id_view);
    }

    private void setClickListeners() {
        tv_confirm.setOnClickListener(this);
    }

    private void initView() {
        // Three or more results fix the list height at 580 raw pixels, not dp, so its physical
        // size depends on screen density. Two or fewer results keep the layout's own height.
        if(mResultList.size()>2){
            ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
            lp.height = 580;
            mRecyclerView.setLayoutParams(lp);
        }

        // The layout manager is set before the adapter, so the rows have a layout when the data
        // arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new CompactResultAdapter(mContext,mResultList,R.layout.select_result_item));
    }


    @Override
    public void onClick(View v) {
        // Only the confirm id is handled, and the listener must already be set when it is tapped.
        if (v.getId() == R.id.tv_confirm) {
//            确认
            mListenerInterface.doConfirm();
        }
    }

    /**
     * The callback has a single method because this dialog has only a confirm action.
     */
    public interface ClickListenerInterface {
        void doConfirm();
    }

    @Override
    public void show() {
        // There is no list check here, so the caller is responsible for supplying results before
        // calling show().
        super.show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // Same nearest-pixel rounding as in the submit dialog: 10 dp at density 1.5 gives 15.0 +
        // 0.5, which becomes 15 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
