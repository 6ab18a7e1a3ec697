/*
 * Shows the credit order menu as a four-column grid built from the finance_order entries of the
 * credit trade configuration. onAttach builds the item list and the adapter before the view
 * exists. onActivityCreated then runs the setup hooks: initViews attaches the grid layout,
 * dividers and adapter, and setListeners wires item clicks. A click routes to the item's URI if it
 * has one. Otherwise the item's key selects a new-stock or new-bond module message, or a
 * placeholder toast.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.config.parse.TradeSystemItemParse;
import com.jalvirex.android.trade_base.route.TKTradeRouter;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditOrderFragment extends TradeBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView mRecy;

    private TradeSystemItemParse mXmlParser;
    private CreditOrderAdapter mAdapter;
    private View mRootView;

    /**
     * A null bundle is replaced by a new one; otherwise the caller's bundle gets the title added
     * and becomes the arguments.
     */
    public static CreditOrderFragment newFragment(Bundle arg, String title) {
        CreditOrderFragment fragment = new CreditOrderFragment();
        if (arg == null) {
            arg = new Bundle();
        }
        arg.putString("title", title);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mXmlParser = new TradeSystemItemParse();
        // setListeners and initViews, which run later from onActivityCreated, rely on this
        // adapter, so the configuration must be loaded by the time the fragment attaches.
        mAdapter = new CreditOrderAdapter(activity, getOrderList());
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.jalvirex.android.R.layout.tc_fragment_order, container, false);
        // The binding stored here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData and findViews are empty; initViews installs the adapter and setListeners
        // attaches its click listener, both using the adapter from onAttach.
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CreditOrderItemBean creditOrderItemBean = mAdapter.getDataList().get(position);
                // A URI takes priority over a key; getOrderList uses the key constructor when ext1
                // is empty and the URI constructor otherwise.
                if (creditOrderItemBean.getUri() != null) {
                    TKTradeRouter.route("B", creditOrderItemBean.getUri(), null);
                } else if (creditOrderItemBean.getKey() != null) {
                    String key = creditOrderItemBean.getKey();
                    startQueryPage(key);
                }
            }
        });
    }

    @Override
    protected void findViews(View inflateView) {

    }

    @Override
    protected void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Positions 0 and 1 each span two of the four columns and together fill the first row;
        // every later item takes one column. This matches the adapter's first-row view type.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 || position == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecy.setLayoutManager(gridLayoutManager);
        // Both dividers use the same drawable, one for each orientation, so lines are drawn
        // between both columns and rows.
        DividerItemDecoration divider = new DividerItemDecoration(_mActivity, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(com.jalvirex.android.R.drawable.tc_shape_divider_item));
        DividerItemDecoration vDivider = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        vDivider.setDrawable(getResources().getDrawable(com.jalvirex.android.R.drawable.tc_shape_divider_item));
        mRecy.addItemDecoration(divider);
        mRecy.addItemDecoration(vDivider);
        mRecy.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<CreditOrderItemBean> getOrderList() {

        // Requires the credit configuration to contain a finance_order entry.
        TradeConfigurationEntry orderConfig = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit").get("finance_order");

        Context mContext = JalvirexInitializer.getInstance().getContext();
        List<CreditOrderItemBean> creditBeans = new ArrayList();

        for (TradeConfigurationEntry.ItemEntry itemEntry : orderConfig.getItems()) {
            String name = itemEntry.getName();
            String value = itemEntry.getValue();
            String ext1 = itemEntry.getExt1();
            String key = itemEntry.getExt2();
            //动态生成icon res
            int imgRes = 0;
            // value names a drawable in this package; getIdentifier returns 0 when no drawable has
            // that name, and this call always replaces the initial 0.
            imgRes = mContext.getResources().getIdentifier(value, "drawable", mContext.getPackageName());

            CreditOrderItemBean creditOrderItemBean;
            // An empty or null ext1 produces a key-driven item keyed by ext2; otherwise ext1 is
            // parsed as the item's route URI.
            if (TextUtils.isEmpty(ext1)) {
                creditOrderItemBean = new CreditOrderItemBean(imgRes, name, key);
            } else {
                creditOrderItemBean = new CreditOrderItemBean(imgRes, name, Uri.parse(ext1));
            }
            creditBeans.add(creditOrderItemBean);
        }

        return creditBeans;
    }

    private void startQueryPage(String key) {
        // Keys other than newStock, newBond and more do nothing.
        switch (key){
            case "newStock":
                startNewStock();
                break;
            case "newBond":
                startNewBond();
                break;
            case "more":
                Toast.makeText(_mActivity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void startNewBond() {
        // Sends a message to the tradeDispatcher module with account_type B as its JSON parameter;
        // it differs from startNewStock only in the message number.
        JSONObject jsonObject = new JSONObject();
        // With a literal key and a string value put does not throw; the catch exists only because
        // JSONException is checked.
        try {
            jsonObject.put("account_type", "B");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage myMessage = new ModuleMessage();
        myMessage.setToModule("tradeDispatcher");
///固定值
        myMessage.setMsgNo("121");
///固定值
        myMessage.setAction(4);
///参数
        myMessage.setParam(jsonObject.toString());
///发送
        ModuleManager.getInstance().sendModuleMessage(myMessage);
    }

    private void startNewStock() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_type", "B");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds the same message as startNewBond, with message number 103 instead of 121.
        ModuleMessage myMessage = new ModuleMessage();
        myMessage.setToModule("tradeDispatcher");
///固定值
        myMessage.setMsgNo("103");
///固定值
        myMessage.setAction(4);
///参数
        myMessage.setParam(jsonObject.toString());
///发送
        ModuleManager.getInstance().sendModuleMessage(myMessage);
    }

}
