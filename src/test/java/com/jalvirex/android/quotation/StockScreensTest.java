/*
 * Robolectric tests that open stock detail, landscape chart, contrast, early-warning, settings,
 * option search and info web screens from crafted intents, then assert on their views, fragment
 * trees, stored preferences or private fields read by reflection. Most tests first call
 * QuotationStart.start and then either build an activity directly or go through open, which loads
 * an activity class by name, builds it through setup, idles the main looper for 100 ms and fails
 * unless the content view has children. The helpers shown, contrastIntent and dividend collect
 * visible fragments and build inputs; the last tests also use the widget message singletons and
 * the calendar dialog factory.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.bean.parameter.NDOTargetContractTimeListServiceParam;
import com.jalvirex.android.aqf.widgetmsg.HqWidgetMsgHelper;
import com.jalvirex.android.aqf.widgetmsg.IWidgetMsgHandler;
import com.jalvirex.android.aqf.widgetmsg.WidgetMsgManager;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastResultActiivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.DetailHorizontalLineFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FHPSBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter.FHPSAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.NDOSearchFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDOTargetContractTimeListModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.PagerRecyclerView;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个股详情与预警：从列表点开的个股详情显示该股的名称和代码；Level-2、对比、盯盘、资讯、横屏图与 H5 页能打开；
 * 预警页输入价格时打开对应开关，清空时关闭；K 线缺口个数只存 1～3
 */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest {

    @Test
    public void stockDetailsShowTheChosenStock() {
        QuotationStart.start();
        BasicStockBean stock = new BasicStockBean();
        stock.setName("浦发银行");
        stock.setCode("600000");
        stock.setMarket("SH");
        stock.setType(9);
        ArrayList<BasicStockBean> list = new ArrayList<>();
        list.add(stock);
        // The details activity takes its stocks as a parcelable list under "StockList" and the
        // entry to show under "StockListIndex"; index 0 picks the only stock.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsFragmentsActivity.class)
                .putParcelableArrayListExtra("StockList", list).putExtra("StockListIndex", 0);
        StockDetailsFragmentsActivity details = Robolectric.buildActivity(StockDetailsFragmentsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // The title carries the name and the subtitle the code, each checked against what was put
        // into the bean.
        assertEquals("浦发银行", ((TextView) details.findViewById(R.id.tkhq_quntation_detial_wrap_title)).getText().toString());
        assertEquals("600000", ((TextView) details.findViewById(R.id.tkhq_quntation_detial_wrap_sub_title)).getText().toString());
    }

    @Test
    public void levelTwoContrastSmartWatchInfoAndH5ScreensOpen() {
        QuotationStart.start();
        String p = "com.jalvirex.android.quotation.taskdetails.activitys.";
        // The same stock goes in under both key spellings, camel case and underscore, so one
        // intent can be reused for every screen opened below.
        Intent stock = new Intent().putExtra("stockMarket", "SH").putExtra("stockCode", "600000")
                .putExtra("stockName", "浦发银行").putExtra("stockType", "9")
                .putExtra("stock_market", "SH").putExtra("stock_code", "600000")
                .putExtra("stock_name", "浦发银行").putExtra("stock_type", "9");
        // Each open call is a check in itself, since open fails when a screen inflates no content;
        // the intent can be reused because open only retargets its class.
        open(p + "level2.LevelTwoListsActivity", stock);
        open(p + "constract.activitys.StockContrastListActiivity", stock);
        open(p + "smartwatch.SmartWatchSearchActivity", new Intent());
        open(p + "info.InfoListMoreActivity", new Intent());
        open(p + "detail.StockDetailsHorizontalFragmentActivity", stock);
        // fragmentPath names the fragment class the generic host activity shows, and webUrl points
        // it at a bundled asset page.
        Activity h5 = open(p + "other.OthersListShowInfoActivity", new Intent()
                .putExtra("fragmentPath", "com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment")
                .putExtra("webUrl", "file:///android_asset/www/index.html"));
        assertTrue(((android.support.v4.app.FragmentActivity) h5).getSupportFragmentManager().getFragments().get(0)
                instanceof com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment);
    }

    @Test
    public void aStockWithoutProfitLossOpensOnItsTimeShareAfterTheLandscapeChartLeftTheProfitLossTab() {
        QuotationStart.start();
        String p = "com.jalvirex.android.quotation.taskdetails.";
        // a profit/loss stock turned to landscape on its profit/loss tab (19), as onOrientationChanged passes it
        open(p + "activitys.detail.StockDetailsHorizontalFragmentActivity", new Intent().putExtra("stockMarket", "SH")
                .putExtra("stockCode", "600000").putExtra("stockName", "浦发银行").putExtra("stockType", "9").putExtra("serviceType", 19));
        // After the landscape screen, portrait details are opened for the same stock with no
        // serviceType at all.
        BasicStockBean stock = new BasicStockBean();
        stock.setName("浦发银行");
        stock.setCode("600000");
        stock.setMarket("SH");
        stock.setType(9);
        ArrayList<BasicStockBean> list = new ArrayList<>();
        list.add(stock);
        StockDetailsFragmentsActivity details = (StockDetailsFragmentsActivity) open(p + "activitys.detail.StockDetailsFragmentsActivity",
                new Intent().putParcelableArrayListExtra("StockList", list).putExtra("StockListIndex", 0));
        List<String> shown = new ArrayList<>();
        shown(details.getSupportFragmentManager().getFragments(), shown);
        // The collected names are the failure message, so a failing run shows which tabs were
        // visible; the time-share chart must be among them and the profit/loss fragment must not.
        assertTrue(shown.toString(), shown.contains("FenShiChartFragment") && !shown.contains("NdoProfitLossFragment"));
    }

    @Test
    public void theLandscapeDetailsMarkAfterHoursTradingOnlyFrom1505To1530() {
        QuotationStart.start();
        StockDetailsHorizontalFragmentActivity horizontal = (StockDetailsHorizontalFragmentActivity) open(
                "com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity",
                new Intent().putExtra("stockMarket", "SH").putExtra("stockCode", "600000").putExtra("stockName", "浦发银行").putExtra("stockType", "9"));
        StockFieldBean field = new StockFieldBean();
        field.setSourceDate("2024-06-03 15:10:00");
        // 15:10 lies between 15:05 and 15:30, so the trade status becomes "I"; the same bean is
        // then reused with 16:10, past 15:30, and the second call must clear the status rather
        // than keep "I".
        horizontal.showData(field, false, true, 0, true);
        assertEquals("I", horizontal.getTradeStatus());
        field.setSourceDate("2024-06-03 16:10:00");
        horizontal.showData(field, false, true, 0, true);
        assertEquals("", horizontal.getTradeStatus());
    }

    @Test
    public void aChartPointPickedBeforeTheFirstQuoteShowsItsPriceOnTheLandscapeDetails() {
        QuotationStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsHorizontalFragmentActivity.class)
                .putExtra("stockMarket", "SH").putExtra("stockCode", "600000").putExtra("stockName", "浦发银行").putExtra("stockType", "9");
        // opened without running the main looper, where the quote it asks for is handed over
        StockDetailsHorizontalFragmentActivity horizontal = Robolectric.buildActivity(StockDetailsHorizontalFragmentActivity.class, intent)
                .create().start().resume().get();
        StockFieldBean point = new StockFieldBean();
        point.setCurPri(7.60);
        // the time-share chart's cross line, as StockChartHorizontalFragment passes it
        horizontal.showInfoData(new TimeKInfoBean(0, true, point, 1, true));
        // The point's price of 7.60 must appear with two decimals in the current-price view
        // although no quote has been delivered yet.
        assertEquals("7.60", ((TextView) horizontal.findViewById(R.id.quntation_detial_horizontal_now)).getText().toString());
    }

    @Test
    public void theInfoPageClosesOnItsCloseMessageFromASecondPage() {
        QuotationStart.start();
        Activity page = open("com.jalvirex.android.quotation.taskdetails.fragments.dth5info.activity.WebViewActivity",
                new Intent().putExtra("url", "file:///android_asset/www/index.html").putExtra("title", "资讯"));
        // Two seconds of looper time let the page build its web container before the view tree is
        // walked.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_container)).getChildAt(0);
        // the user follows a link inside the page to a second one
        android.webkit.WebView pages = (android.webkit.WebView) web.getChildAt(0);
        shadowOf(pages).pushEntryToHistory("file:///android_asset/www/index.html");
        shadowOf(pages).pushEntryToHistory("file:///android_asset/www/index.html#second");
        // With two history entries the view can go back, so the close message must finish the
        // activity rather than being treated as a back step.
        assertTrue(web.canGoBack());
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("closeInfoDetails"));
        // Idling delivers the local broadcast, after which the activity must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOptionSearchAsksTheMonthsOfEveryUnderlyingWhenAllAreShown() {
        QuotationStart.start();
        ArrayList<BasicStockBean> stocks = new ArrayList<>();
        // The placeholder has only a name, no code or market, and sits before two SH funds.
        OptionalBean all = new OptionalBean(); // the option list puts "全部标的" first
        all.setName("全部标的");
        stocks.add(all);
        for (String code : new String[]{"510050", "510300"}) {
            BasicStockBean etf = new BasicStockBean();
            etf.setName(code);
            etf.setCode(code);
            etf.setMarket("SH");
            stocks.add(etf);
        }
        android.support.v4.app.FragmentActivity search = (android.support.v4.app.FragmentActivity) open(
                "com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity",
                new Intent().putExtra("isShowTitle", true).putExtra("isNeedRefresh", false).putExtra("title", "期权搜索")
                        .putExtra("fragmentPath", NDOSearchFragment.class.getName())
                        .putParcelableArrayListExtra("stockBeans", stocks));
        // Reflection reaches the fragment's private presenter and then its time-list service,
        // since neither is exposed.
        Object presenter = ReflectionHelpers.getField(search.getSupportFragmentManager().getFragments().get(0), "presenter");
        NDOTargetContractTimeListModuleImpl times = ReflectionHelpers.getField(presenter, "timeListService");
        // Market codes are market plus code of each real underlying joined by "|": SH with 510050
        // and SH with 510300 give SH510050|SH510300, and the placeholder adds nothing.
        assertEquals("SH510050|SH510300", ((NDOTargetContractTimeListServiceParam) times.getNDOTargetContractTimeListParam()).getMarketCodes());
    }

    /**
     * Depth-first walk that lists a fragment before its children and skips the children of any
     * hidden fragment entirely.
     */
    private static void shown(List<android.support.v4.app.Fragment> fragments, List<String> out) {
        for (android.support.v4.app.Fragment f : fragments) {
            if (f.isVisible()) {
                out.add(f.getClass().getSimpleName());
                shown(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    @Test
    public void horizontalDetailsShowTheLineChart() {
        QuotationStart.start();
        // stockType is put here as the int 9, whereas the other tests put it as the String "9".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsHorizontalActivity.class)
                .putExtra("stockType", 9).putExtra("stockMarket", "SH").putExtra("stockCode", "600000").putExtra("stockName", "浦发银行");
        StockDetailsHorizontalActivity horizontal = Robolectric.buildActivity(StockDetailsHorizontalActivity.class, intent).setup().get();
        assertTrue(horizontal.getSupportFragmentManager().findFragmentById(R.id.quntation_detial_horizontal_fragment_container)
                instanceof DetailHorizontalLineFragment);
    }

    @Test
    public void contrastResultStartsOnTheIntradayTab() {
        QuotationStart.start();
        Activity result = Robolectric.buildActivity(StockContrastResultActiivity.class, contrastIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no tab chosen, the contrast result must start with the intraday radio button
        // checked.
        assertEquals(R.id.fragment_chart_contrast_drRb, ((RadioGroup) result.findViewById(R.id.fragment_chart_contrast_rg)).getCheckedRadioButtonId());
    }

    @Test
    public void contrastResultStaysOnTheIntradayTabWhenRecreated() {
        QuotationStart.start();
        ActivityController<StockContrastResultActiivity> result = Robolectric.buildActivity(StockContrastResultActiivity.class, contrastIntent()).setup();
        // recreate tears the activity down and rebuilds it from saved state; the checked tab must
        // still be the intraday one afterwards.
        result.recreate(); // a rotation, or the process brought back
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fragment_chart_contrast_drRb, ((RadioGroup) result.get().findViewById(R.id.fragment_chart_contrast_rg)).getCheckedRadioButtonId());
    }

    /** the contrast list's submit: 600000 and 600036 under "lists" of the "bundle" extra */
    private static Intent contrastIntent() {
        ArrayList<OptionalBean> checked = new ArrayList<>();
        for (String code : new String[]{"600000", "600036"}) {
            OptionalBean bean = new OptionalBean();
            bean.setName(code);
            bean.setCode(code);
            bean.setMarket("SH");
            bean.setType(9);
            checked.add(bean);
        }
        // The list is nested in a Bundle stored as the "bundle" extra rather than put on the
        // intent itself.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lists", checked);
        return new Intent(RuntimeEnvironment.getApplication(), StockContrastResultActiivity.class).putExtra("bundle", bundle);
    }

    @SuppressWarnings("unchecked")
    private Activity open(String name, Intent intent) {
        try {
            // Loading by name means the screens need no import here; a missing class becomes an
            // AssertionError, so the test fails rather than erroring.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // setClass retargets the caller's intent in place, which is why one intent can be
            // passed to several open calls.
            Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // The class name is the assertion message, so a screen that inflates nothing is named
            // in the failure.
            assertTrue(name, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void earlyWarningSwitchFollowsThePriceInput() {
        QuotationStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarlyWarnActivity.class)
                .putExtra("stockName", "浦发银行").putExtra("stockCode", "600000")
                .putExtra("stockMarket", "SH").putExtra("type", "9");
        EarlyWarnActivity warn = Robolectric.buildActivity(EarlyWarnActivity.class, intent).setup().get();
        EditText rise = warn.findViewById(R.id.et_rose);
        SwitchView riseSwitch = warn.findViewById(R.id.tog_rose);

        // setText alone, with no focus or key event, must open the rise switch for a price and
        // close it again when the field is cleared.
        rise.setText("12.50");
        assertTrue(riseSwitch.isOpened());
        rise.setText("");
        assertFalse(riseSwitch.isOpened());
    }

    @Test
    public void aDividendWithoutAnExDateShowsNoneInTheRowOfTheStockBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView rows = new ListView(activity);
        FHPSAdapter adapter = new FHPSAdapter(activity, dividend("2023", "每股派息3.40港元", "2024-05-17"));
        rows.setAdapter(adapter);
        // Measuring and laying out at 1080 by 1920 makes the list create its first row from the
        // old data, with the first plan's ex-date filled in.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // the next stock's F10 lists a plan whose ex-dividend date is not set yet
        adapter.setDataList(dividend("2025", "每股派息0.20港元", ""));
        // After the data change, the next layout may hand that existing row back to the adapter
        // for reuse, so the ex-date view must be cleared rather than keep the previous stock's
        // value.
        adapter.notifyDataSetChanged();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_cqr)).getText().toString());
    }

    /**
     * Wraps a single dividend row of year, plan and ex-date in a mutable ArrayList, the list type
     * the adapter constructor and setDataList take here.
     */
    private static ArrayList<FHPSBean> dividend(String year, String plan, String exDate) {
        FHPSBean bean = new FHPSBean();
        bean.setNd(year);
        bean.setFa(plan);
        bean.setCqr(exDate);
        return new ArrayList<>(java.util.Collections.singletonList(bean));
    }

    @Test
    public void aGapCountOutsideOneToThreeIsNotSavedWhenItsSwitchIsTurnedBackOn() {
        QuotationStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersListShowInfoActivity.class)
                .putExtra("fragmentPath", StockSettingFragment.class.getName()).putExtra("isShowTitle", false);
        Activity setting = Robolectric.buildActivity(OthersListShowInfoActivity.class, intent).setup().get();
        EditText gaps = setting.findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_EditText_que_kou);
        SwitchView gapSwitch = setting.findViewById(R.id.tk_hq_setting_fragment_layout_K_setting_qk_switch);
        // The field gets focus before text is entered, and 5 lies outside the allowed 1 to 3.
        gaps.requestFocus();
        gaps.setText("5");
        // The switch is turned off and back on while the field still holds 5.
        gapSwitch.performClick();
        gapSwitch.performClick();
        // The read defaults to 3 when nothing is stored, so the check passes only if 0 was
        // actually written in place of the rejected 5.
        assertEquals(0, PreferencesUtil.getInt(setting, "quekou_option_setting", 3));
    }

    @Test
    public void twoMessagesSentInARowFromABackgroundThreadArriveWithTheirOwnNumbers() throws Exception {
        QuotationStart.start();
        List<String> msgNos = new ArrayList<>();
        List<Long> flowNos = new ArrayList<>();
        // The recorder keeps message and flow numbers in delivery order.
        IWidgetMsgHandler recorder = message -> {
            msgNos.add(message.getMsgNo());
            flowNos.add(message.getFlowNo());
        };
        WidgetMsgManager.getInstance().register("recorder", recorder);
        HqWidgetMsgHelper helper = HqWidgetMsgHelper.getInstance().setTargetModule("recorder");
        // Both messages leave back to back from one background thread; join waits for it, and
        // idling the main looper then delivers anything the sender posted there.
        Thread sender = new Thread(() -> {
            helper.call("w003");
            helper.call("w004");
        });
        sender.start();
        sender.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering before the asserts keeps the recorder off the shared manager even when an
        // assert fails.
        WidgetMsgManager.getInstance().unRegister("recorder", recorder);
        assertEquals("[w003, w004]", msgNos.toString());
        // The two flow numbers must differ, so each message carries its own rather than a shared
        // one.
        assertFalse(flowNos.get(0).equals(flowNos.get(1)));
    }

    @Test
    public void theCalendarSelectDialogFillsItsPageOfSevenByFiveDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is built on a bare activity with null as its second argument.
        Dialog calendar = DialogUtils.getCalendarSelectDialog(activity, null);
        PagerRecyclerView days = calendar.findViewById(R.id.hq_dialog_calendar_select_prv);
        // 35 cells are seven columns by five rows; after moving to the next month the page must
        // still hold exactly 35.
        assertEquals(35, days.getAdapter().getItemCount());
        calendar.findViewById(R.id.hq_dialog_calendar_select_month_nextImg).performClick();
        assertEquals(35, days.getAdapter().getItemCount());
    }
}
