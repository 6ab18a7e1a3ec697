/*
 * Shows a non-cancellable dialog listing the MallActivityBean cards passed in its
 * "mallActivityData" argument, and lets the user claim one card or all of them. onCreateView
 * inflates the layout and then calls initView, initData and setListener in that order. initData
 * needs the RecyclerView that initView found, and setListener attaches to the adapter that
 * initData created. Both claim paths send the active login phone and card ids to
 * HomeRepository.requesReceiveCardTicket, showing a loading dialog while the request runs. A
 * successful single claim removes that card and resizes the list, a successful claim-all closes
 * the dialog, and errors appear as toasts.
 */
package com.jalvirex.investdtzq.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.tool.LoadDialogManager;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.MallActivityBean;
import com.jalvirex.investdtzq.ui.home.HomeRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MallActivityDialog extends DialogFragment implements View.OnClickListener {

    private RecyclerView mRlvMallActivity;
    private RelativeLayout mRlClose;
    private Button mBtAll;
    /**
     * The adapter's data list is the only record of the cards still shown. Both claim paths read
     * it, and updateMallActivityData replaces it.
     */
    private MallActivityAdapter mallActivityAdapter;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so the dialog exists here. Neither a touch
        // outside nor cancel() closes it, leaving the close button and a successful claim as the
        // ways it is dismissed.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // Returning true consumes the BACK key so it does nothing. Every other key
                    // returns false and gets normal handling.
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is made transparent so only the inflated layout's own drawing
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_mall_activity, null);

        initView(view);
        initData();
        setListener();

        return view;
    }

    private void initData() {

        mallActivityAdapter = new MallActivityAdapter(getActivity());
        mRlvMallActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlvMallActivity.setAdapter(mallActivityAdapter);

        Bundle arguments = getArguments();
        // Without arguments, no data is loaded and the list stays empty.
        if (null != arguments) {
            ArrayList<MallActivityBean> list = arguments.getParcelableArrayList("mallActivityData");
            updateMallActivityData(list);
        }

    }

    /**
     * Sizes the list by card count before handing the list to the adapter. For example, 4 cards
     * fix the RecyclerView at 335dp, so it scrolls. With 3 or fewer, the dialog window and the
     * list both wrap their content.
     */
    private void updateMallActivityData(ArrayList<MallActivityBean> list) {
        if (list.size() > 3) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = (int) ScreenUtil.dpToPx(getActivity(), 335f);
            mRlvMallActivity.setLayoutParams(layoutParams);
        } else {
            WindowManager.LayoutParams layoutParams1 = getDialog().getWindow().getAttributes();
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams1);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mRlvMallActivity.setLayoutParams(layoutParams);
        }

        // Goes through the adapter's setDataList override, which also calls notifyDataSetChanged.
        mallActivityAdapter.setDataList(list);
    }

    private void initView(View view) {
        mRlvMallActivity = view.findViewById(R.id.rlv_mall_activity);
        mRlClose = view.findViewById(R.id.rl_close);
        mBtAll = view.findViewById(R.id.bt_all);
    }

    private void setListener() {
        mRlClose.setOnClickListener(this);
        mBtAll.setOnClickListener(this);
        mallActivityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter's list is copied so the card can be removed from the copy. The copy
                // is then passed back in as the new data list.
                final List<MallActivityBean> list = mallActivityAdapter.getDataList();
                final ArrayList<MallActivityBean> mallList = new ArrayList<>();
                mallList.addAll(list);

                // The clicked card is captured by position now, before the asynchronous request,
                // so the callback removes the same object.
                final MallActivityBean mallActivityBean = list.get(position);
                LoadDialogManager.getInstance().showDialog(JalvirexInitializer.getInstance().getCurActivity(), "领取中...");
                HomeRepository.getInstance()
                        .requesReceiveCardTicket(TKLogin.getInstance().getActivePhone(), mallActivityBean.getCard_type_id(), new TKRequest.RequestCallback<JSONObject>() {
                            @Override
                            public void onSuccess(Context context, JSONObject response) {
                                String errorNo = response.optString("error_no");
                                String errorInfo = response.optString("error_info");
                                // An error_no of "0" counts as success. Any other value shows
                                // error_info and keeps the list as it was.
                                if ("0".equals(errorNo)) {
                                    mallList.remove(mallActivityBean);
                                    // Once the last card is claimed, the dialog is dismissed.
                                    // updateMallActivityData still runs afterwards with the empty
                                    // list.
                                    if (mallList.size() == 0) {
                                        dismiss();
                                    }
                                    updateMallActivityData(mallList);
                                } else {
                                    ToastUtils.toast(context, errorInfo);
                                }
                                // The loading dialog is cancelled only after the success branch
                                // has updated the list or shown the toast.
                                LoadDialogManager.getInstance().cancel();
                            }

                            @Override
                            public void onFailed(Context context, Bundle failedResultBundle) {
                                // On transport failure, the loading dialog is closed first, then
                                // the bundle's "error_info" is toasted.
                                LoadDialogManager.getInstance().cancel();
                                ToastUtils.toast(context, failedResultBundle.getString("error_info"));
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close: {
                dismiss();
                break;
            }
            case R.id.bt_all: {
                // Joins every card_type_id with commas and no trailing comma. For example, ids A,
                // B and C give "A,B,C", and a single card gives just its id.
                List<MallActivityBean> dataList = mallActivityAdapter.getDataList();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < dataList.size(); i++) {
                    MallActivityBean mallActivityBean = dataList.get(i);
                    String card_type_id = mallActivityBean.getCard_type_id();
                    if (i == dataList.size() - 1) {
                        stringBuilder.append(card_type_id);
                    } else {
                        stringBuilder.append(card_type_id).append(",");
                    }
                }

                LoadDialogManager.getInstance().showDialog(JalvirexInitializer.getInstance().getCurActivity(), "领取中...");
                HomeRepository.getInstance()
                        .requesReceiveCardTicket(TKLogin.getInstance().getActivePhone(), stringBuilder.toString(), new TKRequest.RequestCallback<JSONObject>() {
                            @Override
                            public void onSuccess(Context context, JSONObject response) {
                                String errorNo = response.optString("error_no");
                                String errorInfo = response.optString("error_info");
                                // Unlike the single-claim path, the loading dialog is cancelled
                                // before the result is checked.
                                LoadDialogManager.getInstance().cancel();
                                if ("0".equals(errorNo)) {
                                    // Success closes the whole dialog rather than clearing the
                                    // list. On failure, all cards stay visible.
                                    dismiss();
                                } else {
                                    ToastUtils.toast(context, errorInfo);
                                }
                            }

                            @Override
                            public void onFailed(Context context, Bundle failedResultBundle) {
                                LoadDialogManager.getInstance().cancel();
                                ToastUtils.toast(context, failedResultBundle.getString("error_info"));
                            }
                        });
                break;
            }
            default:
                break;
        }
    }
}
