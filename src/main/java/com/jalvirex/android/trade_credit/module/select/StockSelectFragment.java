package com.jalvirex.android.trade_credit.module.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.StatusBarFragmentWrapper;

import java.util.ArrayList;

/**
 * Lets the user pick one holding from a list passed in the arguments and returns it to the
 * launching activity. newFragment builds the fragment with a title bar that has only a cancel
 * action. Once the activity exists, initData reads the list, and initViews builds the adapter and
 * wires a tap that sets result code 22 with the tapped holding and finishes the activity.
 */
public class StockSelectFragment extends TradeBaseFragment {
    private ArrayList<ZhengQuanChiCangBean> mDataList;
    private RecyclerView mRecycler;

    public static StockSelectFragment newFragment(Bundle arguments) {
        StockSelectFragment fragment = new StockSelectFragment();

        RichTitleFragmentWrapper richTitleFragmentWrapper = new RichTitleFragmentWrapper(fragment, "请选择持仓代码");
        richTitleFragmentWrapper.setLeftText("取消");
        richTitleFragmentWrapper.setCloseIconVisible(false);
        fragment.addWrapper(richTitleFragmentWrapper);
        fragment.addWrapper(new StatusBarFragmentWrapper(fragment));

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tc_fragment_stock_select, container, false);

        mRecycler = root.findViewById(R.id.recycler);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Setup runs after the view exists, because initViews needs the mRecycler that
        // createRabbetFragmentView found.
        super.onActivityCreated(savedInstanceState);
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews(View root) {

    }

    @Override
    protected void initData() {
        // The literal key is the same string as CompactSelectActivity.KEY_DATA_LIST. The arguments
        // must be set, as newFragment does, or this line throws.
        mDataList = getArguments().getParcelableArrayList("key_data_list");
    }

    @Override
    protected void initViews() {
        // With no list under that key, no adapter is attached and the screen stays empty.
        if (mDataList != null) {
            final StockSelectAdapter adapter = new StockSelectAdapter(_mActivity, mDataList);
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The position comes from the clicked holder, so it indexes the same list the
                    // adapter shows; the holding goes back under key_selected_data.
                    ZhengQuanChiCangBean zhengQuanChiCangBean = adapter.getDataList().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("key_selected_data", zhengQuanChiCangBean);
                    _mActivity.setResult(22, intent);
                    _mActivity.finish();
                }
            });
        }
    }

    @Override
    protected void setListeners() {

    }
}
