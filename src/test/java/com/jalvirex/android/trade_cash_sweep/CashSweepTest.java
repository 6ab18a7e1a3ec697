/*
 * Starts SelectAccpuntActivity with a list of two accounts in its intent, lays out its
 * RecyclerView by hand and checks the label of the second row. It then taps that row and reads the
 * result the activity set. The input extras are SELECT_ACCOUNT_DATA, PAGE_TYPE and PAGE_ACCOUNT.
 * The result must return PAGE_TYPE unchanged and carry the tapped bean under
 * REQUEST_CODE_BANK_SELECT_BEAN. The helper account builds the beans, and find locates the list in
 * the view tree.
 */
package com.jalvirex.android.trade_cash_sweep;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.module.selectpage.SelectAccpuntActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cash sweep: the account picker lists the accounts it is handed and gives back the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class CashSweepTest {

    @Before
    public void setUp() {
        TradeStart.start();
    }

    @Test
    public void thePickerShowsTheAccountsAndReturnsTheTappedOne() {
        ArrayList<AccountBean> accounts = new ArrayList<>();
        // Main flags "1" and "0": the second account, the one that is not main, is the row checked
        // below, so its label starts with 辅.
        accounts.add(account("1", "1000123001", "工商银行"));
        accounts.add(account("0", "1000123002", "招商银行"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAccpuntActivity.class);
        intent.putParcelableArrayListExtra(SelectAccpuntActivity.SELECT_ACCOUNT_DATA, accounts);
        intent.putExtra(SelectAccpuntActivity.PAGE_TYPE, "1");
        // PAGE_ACCOUNT names the first account while the second is tapped, so the returned bean
        // shows the tap chose it and not the preset.
        intent.putExtra(SelectAccpuntActivity.PAGE_ACCOUNT, "1000123001");
        Activity picker = Robolectric.buildActivity(SelectAccpuntActivity.class, intent).setup().get();

        RecyclerView list = find(picker.getWindow().getDecorView(), RecyclerView.class);
        // The list is measured and laid out by hand at 1080 by 1920 so its adapter binds rows
        // before a view holder is looked up. An unbound position would give null and fail on
        // itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The label joins the flag word, the bank name, the last four digits of 1000123002 (3002)
        // behind **** in full-width brackets, and the money type name.
        assertEquals("辅 招商银行（****3002） 人民币", ((TextView) second.findViewById(R.id.tv_bank_card)).getText().toString());

        second.performClick();

        ShadowActivity shadow = shadowOf(picker);
        // Result code 1, the page type "1" passed back unchanged, and the tapped account read as a
        // serializable extra.
        assertEquals(1, shadow.getResultCode());
        assertEquals("1", shadow.getResultIntent().getStringExtra(SelectAccpuntActivity.PAGE_TYPE));
        AccountBean chosen = (AccountBean) shadow.getResultIntent().getSerializableExtra(SelectAccpuntActivity.REQUEST_CODE_BANK_SELECT_BEAN);
        assertEquals("1000123002", chosen.getFund_account());
    }

    /**
     * Every account gets money type "0" named 人民币, the last word of the row label checked above.
     */
    private static AccountBean account(String mainFlag, String fundAccount, String bankName) {
        AccountBean bean = new AccountBean();
        bean.setMain_flag(mainFlag);
        bean.setFund_account(fundAccount);
        bean.setBank_name(bankName);
        bean.setMoney_type("0");
        bean.setMoney_type_name("人民币");
        return bean;
    }

    /**
     * Depth-first search that returns the first view of the given type in child order, or null
     * when the subtree has none. The first RecyclerView found under the decor view is taken as the
     * account list.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
