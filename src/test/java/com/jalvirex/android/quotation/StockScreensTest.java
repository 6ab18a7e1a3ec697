package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastResultActiivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.DetailHorizontalLineFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 个股详情与预警：从列表点开的个股详情显示该股的名称和代码；Level-2、对比、盯盘、资讯、横屏图与 H5 页能打开；
 * 预警页输入价格时打开对应开关，清空时关闭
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsFragmentsActivity.class)
                .putParcelableArrayListExtra("StockList", list).putExtra("StockListIndex", 0);
        StockDetailsFragmentsActivity details = Robolectric.buildActivity(StockDetailsFragmentsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals("浦发银行", ((TextView) details.findViewById(R.id.tkhq_quntation_detial_wrap_title)).getText().toString());
        assertEquals("600000", ((TextView) details.findViewById(R.id.tkhq_quntation_detial_wrap_sub_title)).getText().toString());
    }

    @Test
    public void levelTwoContrastSmartWatchInfoAndH5ScreensOpen() {
        QuotationStart.start();
        String p = "com.jalvirex.android.quotation.taskdetails.activitys.";
        Intent stock = new Intent().putExtra("stockMarket", "SH").putExtra("stockCode", "600000")
                .putExtra("stockName", "浦发银行").putExtra("stockType", "9")
                .putExtra("stock_market", "SH").putExtra("stock_code", "600000")
                .putExtra("stock_name", "浦发银行").putExtra("stock_type", "9");
        open(p + "level2.LevelTwoListsActivity", stock);
        open(p + "constract.activitys.StockContrastListActiivity", stock);
        open(p + "smartwatch.SmartWatchSearchActivity", new Intent());
        open(p + "info.InfoListMoreActivity", new Intent());
        open(p + "detail.StockDetailsHorizontalFragmentActivity", stock);
        Activity h5 = open(p + "other.OthersListShowInfoActivity", new Intent()
                .putExtra("fragmentPath", "com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment")
                .putExtra("webUrl", "file:///android_asset/www/index.html"));
        assertTrue(((android.support.v4.app.FragmentActivity) h5).getSupportFragmentManager().getFragments().get(0)
                instanceof com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment);
    }

    @Test
    public void horizontalDetailsShowTheLineChart() {
        QuotationStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailsHorizontalActivity.class)
                .putExtra("stockType", 9).putExtra("stockMarket", "SH").putExtra("stockCode", "600000").putExtra("stockName", "浦发银行");
        StockDetailsHorizontalActivity horizontal = Robolectric.buildActivity(StockDetailsHorizontalActivity.class, intent).setup().get();
        assertTrue(horizontal.getSupportFragmentManager().findFragmentById(R.id.quntation_detial_horizontal_fragment_container)
                instanceof DetailHorizontalLineFragment);
    }

    @Test
    public void contrastResultStartsOnTheIntradayTab() {
        QuotationStart.start();
        ArrayList<OptionalBean> checked = new ArrayList<>();
        for (String code : new String[]{"600000", "600036"}) {
            OptionalBean bean = new OptionalBean();
            bean.setName(code);
            bean.setCode(code);
            bean.setMarket("SH");
            bean.setType(9);
            checked.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("lists", checked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockContrastResultActiivity.class).putExtra("bundle", bundle);
        Activity result = Robolectric.buildActivity(StockContrastResultActiivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fragment_chart_contrast_drRb, ((RadioGroup) result.findViewById(R.id.fragment_chart_contrast_rg)).getCheckedRadioButtonId());
    }

    @SuppressWarnings("unchecked")
    private Activity open(String name, Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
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

        rise.setText("12.50");
        assertTrue(riseSwitch.isOpened());
        rise.setText("");
        assertFalse(riseSwitch.isOpened());
    }
}
