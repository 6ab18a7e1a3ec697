/*
 * Shows a JSON object as a list of name and value rows inside the base trade dialog. The
 * constructor sets an optional title, shows the cancel button and passes the object to
 * setAttributes. That method inflates the list layout into the content area and turns each key
 * into a TradeAttributeBean, with its value read as a string. It then attaches the filled adapter
 * to the RecyclerView.
 */
package com.jalvirex.android.trade_base.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jalvirex.android.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 以列表形式显示Json字典字段
 */

public class TradeAttributeDialog extends TradeBaseDialog {

    public TradeAttributeDialog(Context context) {
        // Null title and attributes leave the title bar hidden and the list empty.
        this(context, null, null);
    }

    public TradeAttributeDialog(Context context, String title, JSONObject attributes) {
        super(context);

        setAttributeTitle(title);
        setCancelVisibility(true);
        setAttributes(attributes);
    }

    public void setAttributeTitle(String title) {
        // A null or empty title leaves the title bar as it was, which is hidden by default in
        // TradeBaseDialog.
        if (!TextUtils.isEmpty(title)) {
            setTitleVisibility(true);
            setTitleText(title);
        }
    }

    public void setAttributes(JSONObject attributes) {
        setContentLayout(R.layout.tb_dialog_attribute);
        RecyclerView recyAttribute = (RecyclerView) findViewById(R.id.recy_attribute_dialog);
        recyAttribute.setLayoutManager(new LinearLayoutManager(mContext));
        TradeAttributeAdapter adapter = new TradeAttributeAdapter(mContext);
        ArrayList<TradeAttributeBean> dataList = new ArrayList<>();
        // A null or empty object still sets an empty list on the adapter, so the list view is
        // always attached.
        if (attributes != null && attributes.length() > 0) {
            Iterator<String> keys = attributes.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // optString gives the string form of any value, for example the number 5 becomes
                // "5"; rows follow the order of the JSONObject key iterator.
                String value = attributes.optString(name);

                dataList.add(new TradeAttributeBean(name, value));
            }
        }
        adapter.setDataList(dataList);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyAttribute.setNestedScrollingEnabled(false);
        recyAttribute.setAdapter(adapter);
    }
}
