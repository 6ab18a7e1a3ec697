/*
 * Covers the trade query list builders. One test binds a CapitalFlowAdapter row and reads each
 * field by tag. The other two attach a list fragment built by getInstance(bean class), with its
 * options and create(), to a Robolectric activity, using commitNow. The start and end dates, or
 * the header and footer, are then checked right after the fragment is attached.
 */
package com.jalvirex.android.trade_base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.module.query.capitalflow.CapitalFlowAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The query list builders: a card row is built from its template and each value is filled from
 * the bean's getter for the template key, through the template's format.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryListTest {

    @Test
    public void aCardShowsEachTemplateValueFromTheBean() {
        Context context = RuntimeEnvironment.getApplication();
        // Only fund_account and income_balance are set, so remark shows what the row displays for
        // a missing value.
        CapitalFlowAdapter adapter = new CapitalFlowAdapter(context);
        CapitalFlowBean flow = new CapitalFlowBean();
        flow.setFund_account("88001");
        flow.setIncome_balance("1000.00");
        adapter.setDataList(Collections.singletonList(flow));

        // The view type of position 0 is used so that the row is built from the template for that
        // item.
        ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        // Each value is found by a tag equal to its template key. fund_account carries the
        // template's "资金账号" label and two spaces, income_balance is shown bare, and the unset
        // remark gives "".
        assertEquals("资金账号  88001", ((TextView) row.itemView.findViewWithTag("fund_account")).getText().toString());
        assertEquals("1000.00", ((TextView) row.itemView.findViewWithTag("income_balance")).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewWithTag("remark")).getText().toString());
    }

    @Test
    public void aDateListStartsOnTheRangeItsCallerSets() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TradeListDateSelectFragment list = TradeListDateSelectFragment.getInstance(CapitalFlowBean.class)
                .addDateSelector("20260101", "20260107").create();
        // commitNow attaches the fragment at once, so the dates can be read right after, without
        // idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertEquals("20260101", list.getStartDate());
        assertEquals("20260107", list.getEndDate());
    }

    @Test
    public void aListShowsTheHeaderAndFooterItsCallerGives() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView header = new TextView(host);
        TextView footer = new TextView(host);
        TitleTradeListFragment list = TitleTradeListFragment.getInstance(CapitalFlowBean.class)
                .addHeader(header).addRecyclerFooter(footer).create();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // isShown is true only when the view and all its parents are visible and attached. This
        // proves that the header and footer were placed in the fragment's shown layout.
        assertTrue("header shown", header.isShown());
        assertTrue("footer shown", footer.isShown());
    }
}
