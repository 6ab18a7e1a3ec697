/*
 * Robolectric tests for HK connect trading. Most tests attach presenters to views built by
 * TradeStart.view: getters answer from alternating name and value pairs, and the tests read mCalls
 * as a record of view calls keyed by method name. One test drives the real buy screen through
 * TradeScreens against a logged-in main activity. The others bind list adapters to beans parsed
 * from JSON and recreate the corporate action screen. TradeStart.start runs before every test.
 */
package com.jalvirex.android.hksc;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.TodayEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.module.order.buysell.HKSCBuyOrSellEntrustPresenter;
import com.jalvirex.android.hksc.module.order.company_behavior.HKSCCompanyBehaviorActivity;
import com.jalvirex.android.hksc.module.order.company_behavior.HKSCCompanyBehaviorContract;
import com.jalvirex.android.hksc.module.order.company_behavior.HKSCCompanyBehaviorPresenter;
import com.jalvirex.android.hksc.data.bean.PriceGapQueryBean;
import com.jalvirex.android.hksc.module.query.price_gap.PriceGapQueryAdapter;
import com.jalvirex.android.hksc.module.query.today.TodayEntrustAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.TradeScreens;
import com.jalvirex.android.trade_base.TradeStart;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_entrust.hksc.HKSCEntrustContract;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * HK connect: the order checks of the buy page, the corporate action declaration's checks and
 * confirm content, and the today entrust and price gap lists filled from the counter's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HkscTradeTest {

    /**
     * There is one map per test instance, shared by every presenter a test builds. A key therefore
     * holds only its latest value, and each later showToast overwrites the one before it.
     */
    private final Map<String, Object> mCalls = new HashMap<>();

    @Before
    public void setUp() {
        TradeStart.start();
    }

    /**
     * The typed arguments alternate between a getter name and the value it returns.
     * initArgument(0) is called before attachView, and the test below expects the resulting page
     * to report buy direction "0".
     */
    private HKSCBuyOrSellEntrustPresenter buyPage(Object... typed) {
        HKSCBuyOrSellEntrustPresenter presenter = new HKSCBuyOrSellEntrustPresenter();
        presenter.initArgument(0);
        presenter.attachView(TradeStart.view(HKSCEntrustContract.IView.class, mCalls, typed));
        return presenter;
    }

    @Test
    public void aBuyOrderNeedsAFiveDigitCodeAPriceAndAnAmount() {
        assertEquals("0", buyPage().getEntrustBs());

        // Each invalid submit changes a single field of the valid order submitted at the end. For
        // example, the four-digit "0700" breaks only the code, so each toast names the one field
        // that was broken.
        buyPage("getStockCode", "0700", "getEntrustPrice", "350.2", "getEntrustAmount", "100").submit();
        assertEquals("请输入正确的证券代码", mCalls.get("showToast"));
        buyPage("getStockCode", "00700", "getEntrustPrice", "0", "getEntrustAmount", "100").submit();
        assertEquals("请输入正确的委托价格", mCalls.get("showToast"));
        buyPage("getStockCode", "00700", "getEntrustPrice", "350.2", "getEntrustAmount", "0").submit();
        assertEquals("请输入正确的委托数量", mCalls.get("showToast"));
        // Only valid input reaches the order dialog, and none of the three invalid submits in this
        // test got there.
        assertFalse(mCalls.containsKey("showOrderDialog"));

        buyPage("getStockCode", "00700", "getEntrustPrice", "350.2", "getEntrustAmount", "100").submit();
        assertTrue(mCalls.containsKey("showOrderDialog"));
    }

    /** through the server: the code looked up by the quotes (26100, HK connect types), its five levels (20003);
     * the ask it takes keeps to the HK price steps that the server checks, so the order is taken; its rate is the buy rate */
    @Test
    @SuppressWarnings("unchecked")
    public void theBuyFormShowsTheFiveLevelsOfATypedCodeAndTakesTheAskAsItsPrice() throws Exception {
        // The order page is opened from the trade fragment after logging in, and the resulting
        // screen is taken as the next activity started from main.
        MainActivity main = TradeScreens.loggedIn("10000001", "111111");
        TradeCommonFragment.getInstance().onClickToPage(ToPageType.HKSC_BUY, null);
        Activity form = TradeScreens.next(main);
        TradeScreens.type(TradeScreens.shown(form, R.id.edt_stock_code), "00700");
        EditText price = (EditText) TradeScreens.shown(form, R.id.edt_price);
        assertTrue("the ask fills the price", TradeScreens.until(() -> price.getText().length() > 0));
        // The five-level rows are read from the private mDataList field, because the check needs
        // their titles and prices rather than the rendered views.
        Field rows = WudangView.class.getDeclaredField("mDataList");
        rows.setAccessible(true);
        List<WudangView.WudangData> levels = (List<WudangView.WudangData>) rows.get(TradeScreens.shown(form, R.id.wudang));
        // The row at index 4 is expected to be titled 卖1, and the price field must hold exactly
        // that row's price.
        assertEquals("卖1", levels.get(4).getTitle());
        assertEquals(levels.get(4).getPrice(), price.getText().toString());
        assertEquals("a buy pays the buy reference rate of 汇率查询", "汇率  0.9412",
                ((TextView) TradeScreens.shown(form, R.id.tv_rate)).getText().toString());
        TradeScreens.type(TradeScreens.shown(form, R.id.edt_amount), "100");
        TradeScreens.shown(form, R.id.btn_submit).performClick();
        // Pending work is settled so that the confirm dialog exists before its confirm button is
        // clicked.
        TradeScreens.settle();
        TradeScreens.dialog().findViewById(R.id.tv_confirm).performClick();
        TradeScreens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure message carries the price and the latest toast, so a rejected order shows
        // what was sent.
        assertTrue(price.getText() + ": " + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("委托已提交"));
    }

    @Test
    public void aCorporateActionIsDeclaredWithItsTypesAndAmount() throws Exception {
        // The view's amount is empty throughout this test. With a business type but no report
        // type, submit stops at the report type toast. Report type "1" then stops at the amount
        // toast.
        HKSCCompanyBehaviorPresenter presenter = new HKSCCompanyBehaviorPresenter();
        presenter.attachView(TradeStart.view(HKSCCompanyBehaviorContract.IView.class, mCalls,
                "getStockCode", "00700", "getBusinessTypeName", "公开招股申报业务", "getReportTypeName", "申报", "getEntrustAmount", ""));
        presenter.setBusinessType("2");
        presenter.submit();
        assertEquals("请选择申报类型", mCalls.get("showToast"));

        presenter.setReportType("1");
        presenter.submit();
        assertEquals("请输入委托数量", mCalls.get("showToast"));
        assertFalse(mCalls.containsKey("showConfirmDialog"));

        // a query ("0") needs no amount
        presenter.setReportType("0");
        presenter.submit();
        // The confirm content is a JSONObject keyed by the label text shown in the dialog.
        JSONObject confirm = (JSONObject) mCalls.get("showConfirmDialog");
        assertEquals("00700", confirm.getString("证券代码"));
        assertEquals("公开招股申报业务", confirm.getString("业务类型"));
    }

    @Test
    public void theTodayEntrustListShowsTheCounterFields() {
        Context context = RuntimeEnvironment.getApplication();
        TodayEntrustBusinessQueryBean entrust = JsonParseUtil.parseJsonToObject("{\"entrust_name\":\"买入\",\"entrust_bs\":\"0\","
                + "\"stock_name\":\"腾讯控股\",\"stock_code\":\"00700\",\"entrust_state_name\":\"已报\",\"entrust_price\":\"350.200\","
                + "\"entrust_amount\":\"100\",\"entrust_no\":\"1001\",\"exchange_type_name\":\"沪港通\"}", TodayEntrustBusinessQueryBean.class);
        TodayEntrustAdapter adapter = new TodayEntrustAdapter(context);
        adapter.setDataList(Collections.singletonList(entrust));

        // The holder is created for the view type of position 0 and bound to that single bean, as
        // a RecyclerView would do.
        ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        assertEquals("腾讯控股", text(row, "stock_name"));
        assertEquals("00700", text(row, "stock_code"));
        assertEquals("已报", text(row, "entrust_state_name"));
        // The shown entrust number only has to end with the value, which leaves room for a label
        // in front of it.
        assertTrue(text(row, "entrust_no").endsWith("1001"));

        PriceGapQueryBean gap = JsonParseUtil.parseJsonToObject("{\"exchange_type_name\":\"沪港通\",\"down_limit\":\"0.010\","
                + "\"up_limit\":\"0.250\",\"step_price\":\"0.001\"}", PriceGapQueryBean.class);
        PriceGapQueryAdapter gaps = new PriceGapQueryAdapter(context);
        gaps.setDataList(Collections.singletonList(gap));
        ViewHolder band = gaps.onCreateViewHolder(new FrameLayout(context), gaps.getItemViewType(0));
        gaps.onBindViewHolder(band, 0);
        List<String> texts = new ArrayList<>();
        collect(band.itemView, texts);
        // A value is read as the text that comes right after its label. If the label were absent,
        // indexOf would return -1 and the read would fall on the first text.
        assertEquals("下限 is the band's lower edge", "0.010", texts.get(texts.indexOf("下限") + 1));
        assertEquals("上限 its upper", "0.250", texts.get(texts.indexOf("上限") + 1));
    }

    /**
     * Texts are collected depth first in child order, with each view before its children. The loop
     * condition includes the ViewGroup check, so a plain view iterates zero times.
     */
    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Views are looked up by tag, with the bean's JSON key used as the tag. A missing tag leaves
     * null, and getText then throws.
     */
    private static String text(ViewHolder row, String key) {
        return ((TextView) row.itemView.findViewWithTag(key)).getText().toString();
    }

    @Test
    public void theCorporateActionScreenKeepsOneFormWhenItIsRecreated() {
        // The screen is recreated once after setup. The container is then expected to hold exactly
        // one child, so recreation must not stack a second form.
        HKSCCompanyBehaviorActivity screen = Robolectric.buildActivity(HKSCCompanyBehaviorActivity.class)
                .setup().recreate().get();
        TradeScreens.settle();
        TradeScreens.shown(screen, R.id.edt_entrust_amount);
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.fl_container)).getChildCount());
    }
}
