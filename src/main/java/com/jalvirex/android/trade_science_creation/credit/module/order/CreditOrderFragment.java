/*
 * Shows a four-column grid of credit trading entries read from configuration and routes each tap
 * to its target. The list is built from the "finance_order" entry of the "credit" configuration
 * when the fragment attaches, so the adapter exists before the view does. onActivityCreated then
 * lays out the grid and wires the click listener. A tap follows the entry's URI through the router
 * when one is set; otherwise the entry's key picks a module message or a toast.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jalvirex.android.trade_credit.module.order.CreditOrderItemBean;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditOrderFragment extends TradeBaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecy;

    Unbinder    unbinder;

    private TradeSystemItemParse mXmlParser;
    private View                 mRootView;
    private CreditOrderAdapter   mAdapter;

    /**
     * Stores the title under "title", in a fresh Bundle when arg is null, so callers may pass
     * null.
     */
    public static CreditOrderFragment newFragment(Bundle arg, String title) {
        CreditOrderFragment orderFragment = new CreditOrderFragment();
        if (arg == null) {
            arg = new Bundle();
        }
        arg.putString("title", title);
        orderFragment.setArguments(arg);
        return orderFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mXmlParser = new TradeSystemItemParse();
        mAdapter = new CreditOrderAdapter(activity, getOrderList());
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater,
                                            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.jalvirex.android.R.layout.kc_fragment_order, container, false);
        // Binding must follow inflation so that mRecy is filled before initViews uses it. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews needs mRecy, which is bound in createRabbetFragmentView. setListeners needs
        // the adapter, which was built in onAttach.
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
            public void onItemClick(View view,RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own list, which is in getOrderList order. A
                // URI takes precedence over a key, and an entry with neither does nothing.
                CreditOrderItemBean orderEntry = mAdapter.getDataList().get(position);
                if (orderEntry.getUri() != null) {
                    TKTradeRouter.route("B", orderEntry.getUri(), null);
                } else if (orderEntry.getKey() != null) {
                    startQueryPage(orderEntry.getKey());
                }
            }
        });
    }

    @Override
    protected void findViews(View rootView) {

    }

    @Override
    protected void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // With 4 columns, positions 0 and 1 take 2 spans each and fill the first row together.
        // Every later item takes 1 span, so positions 2 to 5 form the second row and 6 to 9 the
        // third. This must agree with the adapter's position test.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //前两个item各占两列
                int result = position==0||position==1? 2:1;
                return result;
            }
        });
        mRecy.setLayoutManager(gridLayoutManager);

        // Two decorations with the same drawable draw dividers in both directions, giving lines
        // between the grid cells.
        DividerItemDecoration mDividerItemDecorationH = new DividerItemDecoration(_mActivity, OrientationHelper.HORIZONTAL);
        mDividerItemDecorationH.setDrawable(getResources().getDrawable(com.jalvirex.android.R.drawable.tc_shape_divider_item));
        
        DividerItemDecoration mDividerItemDecorationV = new DividerItemDecoration(_mActivity, OrientationHelper.VERTICAL);
        mDividerItemDecorationV.setDrawable(getResources().getDrawable(com.jalvirex.android.R.drawable.tc_shape_divider_item));
        
        mRecy.addItemDecoration(mDividerItemDecorationH);
        mRecy.addItemDecoration(mDividerItemDecorationV);
        mRecy.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in createRabbetFragmentView.
        unbinder.unbind();
    }

    /**
     * Maps each configured item to a bean: the name becomes the label, the value names a drawable,
     * ext1 is an optional URI and ext2 is a key. getIdentifier returns 0 when no drawable by that
     * name exists in the package. An empty or null ext1 gives a key-based bean; anything else is
     * parsed as a Uri, so an item with both ext1 and ext2 keeps only the URI.
     */
    public List<CreditOrderItemBean> getOrderList() {
        TradeConfigurationEntry tradeConfigurationEntry = TradeConfigManager.getInstance()
                                                                            .getConfigurationsByXmlFileId("credit")
                                                                            .get("finance_order");
        List<TradeConfigurationEntry.ItemEntry> items = tradeConfigurationEntry.getItems();
        Context ctx = JalvirexInitializer.getInstance()
                                         .getContext();
        List<CreditOrderItemBean> list = new ArrayList<>();
        for (TradeConfigurationEntry.ItemEntry item : items) {
            String name = item.getName();
            String imgKey = item.getValue();
            String uriStr = item.getExt1();
            String key = item.getExt2();
            int resId = ctx.getResources()
                           .getIdentifier(imgKey, "drawable", ctx.getPackageName());
            CreditOrderItemBean orderEntry = null;
            if (TextUtils.isEmpty(uriStr)) {
                orderEntry = new CreditOrderItemBean(resId, name, key);
            } else {
                orderEntry = new CreditOrderItemBean(resId, name, Uri.parse(uriStr));
            }
            list.add(orderEntry);
        }
        return list;
    }

    /**
     * Keys other than "newStock", "newBond" and "more" are ignored, and "more" only shows a short
     * toast. The caller has already checked that the key is non-null, which a switch on a String
     * requires.
     */
    private void startQueryPage(String key) {
        switch (key) {
            case "newStock":
                startNewStock();
                break;
            case "newBond":
                startNewBond();
                break;
            case "more":
                Toast.makeText(_mActivity, "敬请期待", Toast.LENGTH_SHORT)
                     .show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends message number 121 with action 4 to the "tradeDispatcher" module, with
     * {"account_type":"B"} as the JSON string parameter.
     */
    private void startNewBond() {
        JSONObject result = new JSONObject();
        try {
            result.put("account_type", "B");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setMsgNo("121");
        moduleMessage.setAction(4);
        moduleMessage.setParam(result.toString());
        ModuleManager.getInstance()
                     .sendModuleMessage(moduleMessage);
    }

    /**
     * Same as startNewBond except that it uses message number 103.
     */
    private void startNewStock() {
        JSONObject result = new JSONObject();
        try {
            result.put("account_type", "B");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setMsgNo("103");
        moduleMessage.setAction(4);
        moduleMessage.setParam(result.toString());
        ModuleManager.getInstance()
                     .sendModuleMessage(moduleMessage);
    }
}
