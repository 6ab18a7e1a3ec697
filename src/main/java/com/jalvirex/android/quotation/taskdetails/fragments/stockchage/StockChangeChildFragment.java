/*
 * Shows a list of stock change events for one date, either for the user's own stocks or for the
 * whole market as chosen by serverType, and forms the view half of a view–presenter pair.
 * initObject reads the arguments and builds the presenter and adapter; later setup steps wire the
 * widgets and the listeners; initData asks the presenter for the first page. The presenter calls
 * back into showData and appendData. It reads getServerType, getSelectTime and getListCount to
 * build its requests. Each row is bound in convert, which takes its text and colours from the
 * presenter. Resume and pause switch the presenter's timed auto refresh on and off.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean.StockChangeBean;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.SimpleListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class StockChangeChildFragment extends BaseTkHqFragment implements StockChangeChildTaskContract.IStockChangeChildView, SimpleListAdapter.ConvertCallBack<StockChangeBean, BaseViewHolder>, BaseQuickAdapter.OnItemClickListener {

    private StockChangeChildTaskContract.IStockChangeChildPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    //默认 自选股列表
    private int serverType;
    private SimpleListAdapter<StockChangeBean, BaseViewHolder> listAdapter;
    private View noDataView;
    private View itemHeadLl;
    private TextView noDataTipTv;
    private String selectTime;

    /**
     * Without arguments the fragment lists own stocks, because initObject only overrides this
     * default when an arguments bundle exists.
     */
    public StockChangeChildFragment() {
        serverType = StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_SELF_STOCK;
    }

    /**
     * The keys "serverType" and "selectTime" must match the ones initObject reads back, or the
     * defaults are used instead.
     */
    public static StockChangeChildFragment newInstance(int serverType, String selectTime) {
        Bundle args = new Bundle();
        args.putInt("serverType", serverType);
        args.putString("selectTime", selectTime);
        StockChangeChildFragment fragment = new StockChangeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_stock_change_child_fragment_layout;
    }

    @Override
    public void setPresenter(StockChangeChildTaskContract.IStockChangeChildPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initObject() {
        // A missing key falls back to the own-stock type and to
        // DateFormantUtil.getStringDateShort(), so a partly filled bundle still gives a usable
        // request.
        if (getArguments() != null) {
            serverType = getArguments().getInt("serverType", StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_SELF_STOCK);
            selectTime = getArguments().getString("selectTime", DateFormantUtil.getStringDateShort());
        }
        // The presenter is built here, and this replaces any presenter passed earlier through
        // setPresenter. It must exist before setListeners and initData, which both use it.
        presenter = new StockChangeChildPresenter(this);
        listAdapter = new SimpleListAdapter<>(R.layout.tk_hq_stock_change_child_fragment_item, getContext());
        // Rows are bound through this fragment's convert, so the adapter needs no subclass.
        listAdapter.setConvertCallBack(this);
    }

    @Override
    protected void findViews() {
        itemHeadLl = findViewById(R.id.tk_hq_stockChangeChild_itemHeadLl);
        noDataView = findViewById(R.id.tk_hq_stockChangeChild_noData_ll);
        noDataTipTv = ((TextView) findViewById(R.id.tk_hq_stockChangeChild_noData_tipTv));
        refreshLayout = ((SmartRefreshLayout) findViewById(R.id.tk_hq_stockChangeChild_smRef));
        recyclerView = ((RecyclerView) findViewById(R.id.tk_hq_stockChangeChild_rv));
    }

    @Override
    protected void setListeners() {
        // 8: refresh / load-more listener registration
        presenter.registerListener(8, refreshLayout);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        if (presenter != null) {
            presenter.getDataList();
        }
    }

    @Override
    public void onWidgetMsgHandler(WidgetMessage message) {
        super.onWidgetMsgHandler(message);
        switch (message.getMsgNo()) {
            // Message "w007" reloads the first page from scratch, which resets the presenter's
            // paging cursor.
            case "w007":
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // The empty-list tip depends on the list type, so the user sees why the own-stock list or
        // the market list is empty.
        if (serverType == StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_SELF_STOCK) {
            noDataTipTv.setText(getResources().getText(R.string.tk_hq_stock_change_no_zx_data_tip));
        } else {
            noDataTipTv.setText(getResources().getText(R.string.tk_hq_stock_change_no_hs_data_tip));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerGridItemDecoration mDecoration = new DividerGridItemDecoration(getContext());
        // Dividers start 15dp from the left edge and are drawn under the last row as well.
        mDecoration.setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
        mDecoration.setLastItemDraw(true);
        recyclerView.addItemDecoration(mDecoration);
        listAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (presenter != null) {
            // This registers the presenter for the timed refresh only while the fragment is
            // visible; fragmentOnPause unregisters it.
            presenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }


    @Override
    public void showData(ArrayList<StockChangeBean> list) {
        listAdapter.setNewData(list);
        if (list.size() > 0) {
            noDataView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            itemHeadLl.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            itemHeadLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendData(ArrayList<StockChangeBean> list) {
        if (list != null) {
            listAdapter.getData().addAll(list);
            listAdapter.notifyDataSetChanged();
            if (list.size() > 0) {
                noDataView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                itemHeadLl.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                itemHeadLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getPageNumber() {
        // The value is fixed at 1, whatever has been loaded.
        return 1;
    }

    @Override
    public int getListCount() {
        // The presenter's auto refresh uses the number of shown rows as the request count and as
        // the length a response must have to be displayed. The value is 21 when no adapter exists
        // yet.
        return listAdapter != null ? listAdapter.getItemCount() : 21;
    }

    @Override
    public SmartRefreshLayout getRefreshView() {
        return refreshLayout;
    }

    @Override
    public int getServerType() {
        return serverType;
    }

    @Override
    public String getSelectTime() {
        // Any '-' characters in the stored date are removed before it goes into a request. A value
        // that VerifyUtils counts as empty yields "".
        return !VerifyUtils.isEmptyStr(selectTime) ? selectTime.replace("-", "") : "";
    }

    @Override
    public void setSelectTime(String selectTime) {
        // Changing the date reloads from the first page through initData, so rows for the old date
        // are replaced rather than appended to.
        this.selectTime = selectTime;
        initData();
    }

    @Override
    public void convert(BaseViewHolder helper, StockChangeBean item) {
        // The presenter returns the display text at index 0 and a colour int written as a decimal
        // string at index 1. Integer.parseInt turns that string back into the int, which both the
        // value text and the type label use. For example, Color.parseColor("#FF0000") becomes
        // "-65536" and parses back to red.
        String[] resulte = presenter.getChangeValueByType(item.getChangeType(), item.getChangeValue(), item.getType());
        helper.setText(R.id.tk_hq_stockChangeChild_item_nameTv, item.getName())
                .setText(R.id.tk_hq_stockChangeChild_item_timeTv, item.getChangeTime())
                .setText(R.id.tk_hq_stockChangeChild_item_infoTv, resulte[0])
                .setTextColor(R.id.tk_hq_stockChangeChild_item_infoTv, Integer.parseInt(resulte[1]))
                .setText(R.id.tk_hq_stockChangeChild_item_typeTv, presenter.getChangeDescriptionByType(item.getChangeType()))
                .setTextColor(R.id.tk_hq_stockChangeChild_item_typeTv, Integer.parseInt(resulte[1]));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the tapped index and the adapter's whole list as a parcelable
        // array list, so every bean in it is written into the intent. FLAG_ACTIVITY_NEW_TASK is
        // added because the activity is started from the fragment's context.
        Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
        intent.putExtra("StockListIndex", position);
        intent.putParcelableArrayListExtra("StockList", (ArrayList) adapter.getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
