package com.jalvirex.android.trade_credit.module.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.StatusBarFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the contract list for one repayment type and returns the user's picks to the launching
 * activity. newFragment keeps the caller's extras as arguments and sets up the title bar by select
 * mode. createRabbetFragmentView picks a column header from the repay type, and initData builds
 * the matching adapter and its click handler from the list, the preselected positions and the
 * mode. setSelectResult turns the adapter's index list into beans, checks stock codes for stock
 * repayment, and sets result code 22 before finishing; it runs from the save text in multi mode or
 * from a delayed post after a tap in single mode.
 */
public class CompactSelectFragment extends TradeBaseFragment {
    private RecyclerView mRecycler;
    private CompactSelectBaseAdapter mAdapter;
    /**
     * Set from the arguments when the view is built, and read again by setSelectResult to decide
     * whether the stock-code check runs.
     */
    private int mRepayType;

    public static CompactSelectFragment newFragment(Bundle arguments) {
        CompactSelectFragment fragment = new CompactSelectFragment();

        RichTitleFragmentWrapper richTitleFragmentWrapper = new RichTitleFragmentWrapper(fragment, "请选择合约");
        richTitleFragmentWrapper.setLeftText("取消");
        // arguments must be non-null here. A missing select mode counts as multi, which adds the
        // save text; single mode gets no save text and returns on tap instead.
        int selectModel = arguments.getInt(CompactSelectActivity.KEY_SELECT_MODE,
                CompactSelectActivity.SELECT_TYPE_MULTI);
        switch (selectModel) {
            case CompactSelectActivity.SELECT_TYPE_MULTI:
                richTitleFragmentWrapper.setRightText("保存");
                break;
            case CompactSelectActivity.SELECT_TYPE_SINGLE:
                // do nothing
                break;
            default:
                break;
        }
        richTitleFragmentWrapper.setCloseIconVisible(false);
        fragment.addWrapper(richTitleFragmentWrapper);
        fragment.addWrapper(new StatusBarFragmentWrapper(fragment));

        fragment.setArguments(arguments);

        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tc_fragment_compact_select, container, false);

        FrameLayout flContent = root.findViewById(R.id.fl_content);

        // getInt returns 0 for a missing key, so with no repay type the money header is used; an
        // unknown type leaves fl_content as the layout declares it.
        mRepayType = getArguments().getInt(CompactSelectActivity.KEY_REPAY_TYPE);
        View header = null;
        switch (mRepayType) {
            case CompactSelectActivity.TYPE_MONEY:
                header = inflater.inflate(R.layout.tc_header_compact_select_money, null, false);
                break;
            case CompactSelectActivity.TYPE_STOCK:
                header = inflater.inflate(R.layout.tc_header_compact_select_stock, null, false);
                break;
            case CompactSelectActivity.TYPE_DATE:
                header = inflater.inflate(R.layout.tc_header_compact_select_date, null, false);
                break;
            case CompactSelectActivity.TYPE_FEE:
                header = inflater.inflate(R.layout.tc_header_compact_select_fee, null, false);
                break;
            default:
                break;
        }
        if (header != null) {
            flContent.removeAllViews();
            flContent.addView(header);
        }

        mRecycler = root.findViewById(R.id.recycler);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now createRabbetFragmentView has set mRecycler, which initData needs; setListeners
        // then hooks the save text to setSelectResult.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews(View root) {

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The index list given to the adapter is the same object held in dataListIndex, so the
            // single-mode code below sees every add and remove the adapter makes. If it is null,
            // the adapter makes its own list and dataListIndex stays null.
            final ArrayList<HeYueXinXiBean> dataList = arguments.getParcelableArrayList(
                    CompactSelectActivity.KEY_DATA_LIST);
            final ArrayList<Integer> dataListIndex = arguments.getIntegerArrayList(
                    CompactSelectActivity.KEY_DATA_INDEX_LIST);
            int repayType = arguments.getInt(CompactSelectActivity.KEY_REPAY_TYPE);
            // Read with default 0, so a missing mode acts as multi, as in newFragment.
            final int selectMode = arguments.getInt(CompactSelectActivity.KEY_SELECT_MODE);
            switch (repayType) {
                case CompactSelectActivity.TYPE_MONEY:
                    mAdapter = new CompactSelectMoneyAdapter(_mActivity, dataList, dataListIndex);
                    break;
                case CompactSelectActivity.TYPE_STOCK:
                    mAdapter = new CompactSelectStockAdapter(_mActivity, dataList, dataListIndex);
                    break;
                case CompactSelectActivity.TYPE_DATE:
                    mAdapter = new CompactSelectDateAdapter(_mActivity, dataList, dataListIndex);
                    break;
                case CompactSelectActivity.TYPE_FEE:
                    mAdapter = new CompactSelectFeeAdapter(_mActivity, dataList, dataListIndex);
                    break;
                default:
                    break;
            }
            if (mAdapter != null) {
                mRecycler.setAdapter(mAdapter);
            }
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));

            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (holder instanceof ViewHolder) {
                        ViewHolder viewHolder = (ViewHolder) holder;
                        final CheckBox cb = (CheckBox) viewHolder.getView(R.id.cb_select);
                        // In multi mode a checked row is unchecked and its position dropped.
                        // Otherwise, and always in single mode, the row is checked and its
                        // position appended, so single mode never unchecks.
                        if (cb.isChecked() && selectMode != CompactSelectActivity.SELECT_TYPE_SINGLE) {
                            cb.setChecked(false);
                            mAdapter.removeIndex(position);
                        } else {
                            cb.setChecked(true);
                            mAdapter.addIndex(position);
                        }
                        // The list now holds the old pick first and the new one after it. With
                        // [3], tapping row 5 gives [3, 5]; removing value 3 leaves [5], and row 3
                        // is redrawn unchecked. Tapping row 3 again gives [3, 3], which ends as
                        // [3].
                        if (selectMode == CompactSelectActivity.SELECT_TYPE_SINGLE) {
                            // 如果是单选将选中的移除
                            if (dataListIndex != null && dataListIndex.size() > 0) {
                                Integer scrIndex = dataListIndex.get(0);
                                mAdapter.removeIndex(scrIndex);
                                mAdapter.notifyItemChanged(scrIndex);
                            }
                            // The result is sent 200 ms later on the framework's handler, not at
                            // once inside the click.
                            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setSelectResult();
                                }
                            }, 200);
                        }
                    }
                }
            });
        }
    }

    private void setSelectResult() {
        Intent intent = new Intent();
        ArrayList<HeYueXinXiBean> datalist = getSelectedData();
        // Only stock repayment requires one stock code across the picks. On a mismatch a toast is
        // shown and the screen stays open with the selection kept.
        if (mRepayType == CompactSelectActivity.TYPE_STOCK && diffStockCode(datalist)) {
            showToast("所选证券代码不一致");
        } else {
            // The result uses the same keys as the input, so the caller reads the picks with the
            // keys it launched with.
            intent.putParcelableArrayListExtra(CompactSelectActivity.KEY_DATA_LIST, datalist);
            intent.putIntegerArrayListExtra(CompactSelectActivity.KEY_DATA_INDEX_LIST, mAdapter.getSelectedIndex());
            _mActivity.setResult(22, intent);
            _mActivity.finish();
        }
    }

    private boolean diffStockCode(List<HeYueXinXiBean> list) {
        String code = null;
        // The first bean with a non-null code sets the reference. An empty or one-element list
        // returns false, and the loop stops at the first bean whose code differs.
        for (HeYueXinXiBean bean : list) {
            if (code == null) {
                code = bean.getStock_code();
            } else {
                if (!bean.getStock_code().equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        // The listener is registered in both modes, though only multi mode sets the save text.
        List<IInvestFragmentWrapper> wrappers = getWrappers();
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof RichTitleFragmentWrapper) {
                RichTitleFragmentWrapper richTitleFragmentWrapper = (RichTitleFragmentWrapper) wrapper;
                richTitleFragmentWrapper.setOnClickRightText(new RichTitleFragmentWrapper.OnClickRightText() {
                    @Override
                    public void onClick(View v) {
                        setSelectResult();
                    }
                });
            }
        }
    }

    /**
     * 获取选中的数据
     *
     * @return 选中的列表数据
     */
    private ArrayList<HeYueXinXiBean> getSelectedData() {
        // Each stored position indexes the adapter's current data list. The output follows
        // selection order, so [4, 1] yields the bean at 4 and then the bean at 1.
        ArrayList<Integer> selects = mAdapter.getSelectedIndex();
        ArrayList<HeYueXinXiBean> result = new ArrayList<>();
        for (Integer data : selects) {
            HeYueXinXiBean heYueXinXiBean = mAdapter.getDataList().get(data);
            result.add(heYueXinXiBean);
        }
        return result;
    }

    private void showToast(String text) {
        Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
    }
}
