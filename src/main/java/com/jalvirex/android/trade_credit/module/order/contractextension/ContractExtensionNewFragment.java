/*
 * Lists compacts in a RecyclerView with a checkbox on each row and a select-all box, and submits
 * the chosen compacts for extension through the presenter. The selection lives in mSelectDatas, a
 * LinkedHashMap keyed by the row index as a string. The row listener, the select-all box,
 * setAdapterData and doConfirm all read or change this map. Compact ids passed in the arguments
 * are selected automatically on the first setAdapterData call only. Submitting opens
 * ContractSubmitDialog with this fragment as its listener: doConfirm turns the selection into id
 * strings for submitCompact, and showResultDialog shows the results.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RefreshTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 合约展期    RecycleView
 */
public class ContractExtensionNewFragment extends TradeBaseFragment implements ContractExtensionNewContract.IView, ContractSubmitDialog.ClickListenerInterface {

    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataView;
    @BindView(R.id.checkBox)
    CheckBox mAllCheckBox;
    @BindView(R.id.tv_all_select)
    TextView mAllSelectText;
    @BindView(R.id.layout_all_select)
    RelativeLayout mAllSelectView;
    @BindView(R.id.layout_submit)
    RelativeLayout mSubmitView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.tv_tip)
    TextView mTipText;

    private ContractExtensionNewContract.IPresenter mPresenter;
    //页面数据
    public List<HeYueXinXiBean> mDataList;
    /**
     * Keys are String.valueOf(row index). Insertion order is kept, so the confirm dialog and the
     * submitted string list the rows in the order they were picked.
     */
    public Map<String, HeYueXinXiBean> mSelectDatas;
    private CompactSelectDateNewAdapter mDateAdapter;
    Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private RefreshTitleFragmentWrapper mToolBarWrapper;
    //用户交易完成后提示的dialog
    private ContractSubmitResultDialog mResultDialog;
    //确认交易的dialog
    private ContractSubmitDialog mSubmitDialog;
    //需要自动选中的合约id
    List<String> idList = new ArrayList<>();

    public static ContractExtensionNewFragment newFragment(Bundle param) {
        ContractExtensionNewFragment fragment = new ContractExtensionNewFragment();
        // This local wrapper is not the field of the same name; initViews finds the wrapper again
        // among the fragment's wrappers.
        RefreshTitleFragmentWrapper mToolBarWrapper = new RefreshTitleFragmentWrapper(fragment, "合约展期");
        fragment.addWrapper(mToolBarWrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.tc_fragment_compact_select_new, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setListeners depends on both earlier calls: it uses the toolbar wrapper that initViews
        // finds and the adapter that initData creates.
        initViews();

        initData();

        setListeners();
    }

    @Override
    protected void findViews(View view) {
    }

    @Override
    protected void initViews() {
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof RefreshTitleFragmentWrapper) {
                mToolBarWrapper = (RefreshTitleFragmentWrapper) wrapper;
            }
        }
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mSelectDatas = new LinkedHashMap<>();
        mLoadingDialog = new LoadingDialog(_mActivity);
        // setAdapterData refills mDataList in place rather than reassigning it, so it stays the
        // list object given to this adapter.
        mDateAdapter = new CompactSelectDateNewAdapter(_mActivity, mDataList, R.layout.tc_item_compact_select_date);
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecycler.setAdapter(mDateAdapter);
        //获取穿越参数
        idList.clear();
        // idList is cleared just above, so only the ids from the current arguments are queued for
        // automatic selection.
        Bundle bundle = getArguments();
        // Under this key the arguments hold a list of compact ids, unlike the single bean the
        // older fragment reads under the same key.
        ArrayList<String> idStr = bundle.getStringArrayList("contract_extension_data_list");
        if (idStr != null) {
            idList.addAll(idStr);
        }
        mPresenter.queryCompact();

    }

    @Override
    protected void setListeners() {
        //刷新
        mToolBarWrapper.setOnClickRightIcon(new RichTitleFragmentWrapper.OnClickRightIcon() {
            @Override
            public void onClick(View view) {
                refreshCompact();
            }
        });
        // A row tap adds or removes that row's index in the selection; the select-all box is
        // checked only when every row is selected, for example 3 of 3.
        mDateAdapter.setOnCompactItemClickListener(new CompactSelectDateNewAdapter.OnCompactItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isChecked) {
                if (isChecked) {
                    mSelectDatas.put(String.valueOf(position), mDataList.get(position));
                } else {
                    mSelectDatas.remove(String.valueOf(position));
                }
                showSubmitNumber(mSelectDatas.size());
                // 全选按钮 是否选中
                mAllCheckBox.setChecked(mSelectDatas.size() == mDataList.size());

            }
        });
    }

    // 点击全选按钮
    @OnClick(R.id.checkBox)
    public void setAllCheckBoxClick( ) {
        // With an empty list, the tap changes nothing.
        if (mDataList.size() > 0) {
            // check is the box's state as read when the handler runs. When it is true, the
            // selection is emptied and every row and the box are set unchecked. When it is false,
            // every row is selected under its index and every row and the box are set checked.
            boolean check = mAllCheckBox.isChecked();
            if (check) {
                mSelectDatas.clear();
            } else {
                mSelectDatas.clear();
                int i = 0;
                for (HeYueXinXiBean bean : mDataList) {
                    mSelectDatas.put(String.valueOf(i), bean);
                    i++;
                }
            }
            for (HeYueXinXiBean bean : mDataList) {
                bean.setChecked(!check);
            }
            mAllCheckBox.setChecked(!check);
            showSubmitNumber(mSelectDatas.size());
            mDateAdapter.notifyDataSetChanged();
        }
    }

    // 提交合约 按钮
    @OnClick(R.id.layout_submit)
    public void submitContract() {
        // An empty selection shows a prompt instead of the confirm dialog.
        if (mSelectDatas.size() <= 0) {
            TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
            mDialog.setContentText("请选择合约");
            mDialog.show();
        } else {
            mSubmitDialog = new ContractSubmitDialog(_mActivity);
            mSubmitDialog.setSelectDatas(map2List(mSelectDatas));
            // The confirm dialog calls back doConfirm or doCancel on this fragment.
            mSubmitDialog.setListenerInterface(this);
            mSubmitDialog.show();
        }
    }

    /**
     * map转list
     */
    private List<HeYueXinXiBean> map2List(Map<String, HeYueXinXiBean> mSelectDatas) {
        // Walking the LinkedHashMap keys keeps the order in which rows were selected.
        List<HeYueXinXiBean> mSelectList = new ArrayList<>();
        for (String key : mSelectDatas.keySet()) {
            mSelectList.add(mSelectDatas.get(key));
        }
        return mSelectList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismissed only if it is showing; the presenter is then detached before the bound views
        // are released.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void setPresenter(ContractExtensionNewContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    //刷新合约
    public void refreshCompact() {
        mPresenter.queryCompact();
    }

    @Override
    public void showAllSelect() {
        mAllCheckBox.setChecked(mSelectDatas.size() == mDataList.size());
    }

    //提交合约数量变化
    @Override
    public void showSubmitNumber(int size) {
        if (size > 0) {
            // The label shows the map's size, not the argument; the argument only chooses between
            // the theme-color background and the other color.
            mAllSelectText.setText(String.format("全选(%s)", mSelectDatas.size()));
            mSubmitView.setBackgroundResource(R.color.trade_theme_color);
        } else {
            mAllSelectText.setText("全选");
            mSubmitView.setBackgroundResource(R.color.tc_contract_enable_color);
        }
    }

    @Override
    public void showNoDataView(int size) {
        // Zero rows shows the empty-state view; one or more rows hide it.
        if (size > 0) {
            mNoDataView.setVisibility(View.GONE);
        } else {
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAdapterData(List<HeYueXinXiBean> dataList) {
        // Refilled in place rather than reassigned, so mDataList stays the list object given to
        // the adapter in initData.
        mDataList.clear();
        mDataList.addAll(dataList);
        //设置当前页面已选中的选项
        if (mSelectDatas.size() != 0) {
            // Earlier selections are matched to the new rows by compact id, not by position, and
            // can only set rows checked.
            dataSetSelect(mDataList);
        }
        //根据穿越参数设置选项
        if (idList != null && idList.size() > 0) {
            // For each passed id, every row with that compact id is selected under its index. For
            // example, ids [B] and rows [A, B, C] give {"1": B}, a label count of 1, and an
            // unchecked select-all box because 1 differs from 3.
            for (String id : idList) {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (id.equals(mDataList.get(i).getCompact_id())) {
                        mSelectDatas.put(String.valueOf(i), mDataList.get(i));
                    }
                }
                dataSetSelect(mDataList);
            }
        }
        showSubmitNumber(mSelectDatas.size());
        //提示文案
        if (mDataList != null && mDataList.size() > 0 && !TextUtils.isEmpty(mDataList.get(0).getContract_prompts())) {
            // The prompt comes from the first row; it is left unchanged when that row has none or
            // the list is empty.
            mTipText.setText(mDataList.get(0).getContract_prompts());
        }
        mDateAdapter.notifyDataSetChanged();

        // Passed ids apply to this first load only, so later refreshes keep just the selection
        // already in the map.
        idList.clear();
        //判断全选状态
        showAllSelect();
    }

    //设置datalist哪些已经被选择
    private void dataSetSelect(List<HeYueXinXiBean> dataList) {
        // For each selected bean, every row sharing its compact id is marked checked, and a
        // selected bean with a null id matches nothing. The work grows as selections times rows.
        for (String key : mSelectDatas.keySet()) {
            for (HeYueXinXiBean bean : dataList) {
                String id = mSelectDatas.get(key).getCompact_id();
                if (id != null && id.equals(bean.getCompact_id())) {
                    bean.setChecked(true);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void refreshLoading() {
        // Refresh loading uses the toolbar wrapper's indicator rather than the loading dialog, and
        // is skipped when no such wrapper was found.
        if (null != mToolBarWrapper) {
            mToolBarWrapper.startLoading();
        }
    }

    @Override
    public void closeRefreshLoading() {
        if (null != mToolBarWrapper) {
            mToolBarWrapper.stopLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setContentText(msg);
        mDialog.show();
    }

    @Override
    public void showResultDialog(List<ContractResult> dataList) {
        // An empty result list shows no dialog.
        if (dataList.size() > 0) {
            mResultDialog = new ContractSubmitResultDialog(_mActivity);
            mResultDialog.setSelectDatas(dataList);
            mResultDialog.setListenerInterface(new ContractSubmitResultDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    mResultDialog.dismiss();
                }
            });
            mResultDialog.show();
        }

    }

    @Override
    public void clearSelect() {
        // Empties only the map; the label, the select-all box and the rows' checked flags are left
        // as they are.
        mSelectDatas.clear();
    }

    @Override
    public void doConfirm() {
        // One selection sends its compact id as the first argument with an empty second one.
        // Several selections send an empty first argument and a second made of id:1:open date:end
        // date entries joined by |, so rows A and B give A:1:oA:eA|B:1:oB:eB. With no selection,
        // both are empty.
        StringBuilder compactId = new StringBuilder();
        StringBuilder compactIdStr = new StringBuilder();
        if (mSelectDatas.size() == 1) {
            for (String key : mSelectDatas.keySet()) {
                compactId.append(mSelectDatas.get(key).getCompact_id());
                break;
            }
        } else if (mSelectDatas.size() > 1) {
            int i = 0;
            for (String key : mSelectDatas.keySet()) {
                HeYueXinXiBean bean = mSelectDatas.get(key);
                compactIdStr.append(bean.getCompact_id() + ":1:" + bean.getOpen_date() + ":" + bean.getRet_end_date());
                i++;
                // The separator goes only between entries, so the string never ends with |.
                if (i < mSelectDatas.size()) {
                    compactIdStr.append("|");
                }
            }
        }

        mPresenter.submitCompact(compactId.toString(), compactIdStr.toString());
        // The confirm dialog is closed only after the submit call has been made.
        if (mSubmitDialog != null) {
            mSubmitDialog.dismiss();
        }
    }

    @Override
    public void doCancel() {
        if (mSubmitDialog != null) {
            mSubmitDialog.dismiss();
        }
    }
}
