/*
 * A FrameLayout that inflates a table layout with a title, a kind label and a divider-less
 * ListView body, and exposes setters for the texts, the list adapter and the list's tag. The child
 * views are looked up right after inflation, so every setter can be used as soon as the view is
 * constructed.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 阐述: InfoFragment 项目中 财务 文本 表格
 */
public class SimpleFinanceTable extends FrameLayout {
    private Context mContext;

    private LinearLayout mLlTable;

    private TextView mTvTableTitle;
    private TextView mTvTableKind;
    private ListView mLvTableBody;


    public SimpleFinanceTable(Context context) {
        this(context, null);
    }

    public SimpleFinanceTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleFinanceTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the XML root's layout_ attributes are dropped and addView
        // gives it FrameLayout's default layout parameters.
        mLlTable = (LinearLayout) layoutInflater.inflate(R.layout.fragment_info_simple_finance_table, null);
        addView(mLlTable);
        // Must follow addView, since the lookups search inside mLlTable.
        findViewById();
    }

    private void findViewById() {
        mTvTableTitle = (TextView) mLlTable.findViewById(R.id.tv_simpleTableTitle);
        mTvTableKind = (TextView) mLlTable.findViewById(R.id.tv_tableKind);
        mLvTableBody = (ListView) mLlTable.findViewById(R.id.lv_tableBody);
        //隐藏listView分隔线
        mLvTableBody.setDivider(null);
    }

    public void setTableTitle(String title) {
        mTvTableTitle.setText(title);
    }

    public void setTableTitle(int mResTabTitle) {
        mTvTableTitle.setText(mResTabTitle);
    }

    public void setTableKind(String tabKind) {
        mTvTableKind.setText(tabKind);
    }

    public void setTableKind(int resTabKind) {
        mTvTableKind.setText(resTabKind);
    }

    /**
     * The list's tag is the title text at the time of the call, so this should run after
     * setTableTitle.
     */
    @TargetApi(17)
    public void setViews(Context context) {
        if (null != mLvTableBody) {
            //list的TAG
            mLvTableBody.setTag(mTvTableTitle.getText().toString());
        }
    }


    public LinearLayout getSimpleFinanceTableLinearLayout() {
        return mLlTable;
    }


    public ListView getTableBodyListView() {
        return mLvTableBody;
    }


    public void setAdapter(BaseAdapter baseAdapter) {
        // Does nothing if the layout has no lv_tableBody view.
        if (mLvTableBody != null) {
            mLvTableBody.setAdapter(baseAdapter);
        }
    }
}
