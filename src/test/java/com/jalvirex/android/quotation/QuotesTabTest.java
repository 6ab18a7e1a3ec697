/*
 * Robolectric tests that host the quotes fragment inside a plain AppCompatActivity and drive it
 * through tab clicks, an external jump, the skin picker and the own-stock editor, plus checks on
 * the index flag lookup and the index settings page. The openQuotes helper does the setup for the
 * first four tests: it starts the quotation module, builds the host under an AppCompat theme,
 * attaches the fragment synchronously and lets the main looper run for 200 ms so posted work has
 * finished. Each test builds its own host activity.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.PopupWindow;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.HSListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util.IndexAdapterHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalIndexSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragment;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * 行情首页：先显示自选页；切到“行情”后，按 quotation_configuration 的配置每个市场一页，第一页为沪深
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesTabTest {

    @Test
    public void quotesTabShowsOwnStocksThenTheConfiguredMarkets() {
        TkQuotationFragment quotes = TkQuotationFragment.newInstance();
        AppCompatActivity host = openQuotes(quotes);
        // Before any click, the child fragment tagged "0" must already be the own-stock page.
        assertTrue(quotes.getChildFragmentManager().findFragmentByTag("0") instanceof TkOptionalFragment);

        host.findViewById(R.id.hq_optional_list_rb).performClick();
        // idleFor advances the main looper's clock by 200 ms, running delayed as well as pending
        // tasks, so the market pager is filled before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        ViewPager markets = host.findViewById(R.id.quntation_wrap_pagecontent);
        // getItem(0) asks the adapter for its first page directly rather than looking up an
        // attached fragment.
        assertEquals(6, markets.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) markets.getAdapter()).getItem(0) instanceof HSListFragment);
    }

    /** 跳到“行情”(60259 toPage 1)而不给 selectIndex：翻到别的市场后也回到第一页沪深 */
    @Test
    public void aJumpToTheQuotesWithoutAnIndexShowsTheFirstMarket() {
        TkQuotationFragment quotes = TkQuotationFragment.newInstance();
        AppCompatActivity host = openQuotes(quotes);
        host.findViewById(R.id.hq_optional_list_rb).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        ViewPager markets = host.findViewById(R.id.quntation_wrap_pagecontent);
        // Moving to page 2 first gives the jump something to undo; left on page 0, the final
        // assertion would pass without the jump doing anything.
        markets.setCurrentItem(2);
        TransactionJumpHelper.getInstance().getExternalCall().jumpQuotesModule("{\"toPage\":\"1\"}", quotes);
        // idle runs only tasks already due, without advancing the clock, so the page change must
        // happen inline or be posted with no delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, markets.getCurrentItem());
    }

    /** 换肤：弹窗里选“黑”，先放白天到黑夜的切换动画，再换上夜间皮肤 */
    @Test
    public void choosingBlackPlaysTheChangeAnimationAndLoadsTheNightSkin() {
        AppCompatActivity host = openQuotes(TkQuotationFragment.newInstance());
        host.findViewById(R.id.hq_optional_skinning).performClick();
        PopupWindow skins = shadowOf(host.getApplication()).getLatestPopupWindow();
        skins.getContentView().findViewById(R.id.fragment_hq_skin_select_up_black).performClick();
        // Two seconds of looper time let the day-to-night animation finish before the stored skin
        // name is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("night", SkinPreferencesUtils.getSkinKayName(host));
    }

    /** 自选“编辑”打开自选股编辑页：列表与底部的全选/删除栏 */
    @Test
    public void editOpensTheOwnStockEditorWithItsSelectAllAndDeleteBar() {
        AppCompatActivity host = openQuotes(TkQuotationFragment.newInstance());
        host.findViewById(R.id.hq_optional_left_edit_tv).performClick();
        // getNextStartedActivity consumes the recorded intent; if the start was recorded on the
        // activity rather than the application, the second lookup finds it there.
        Intent edit = shadowOf(host.getApplication()).getNextStartedActivity();
        if (edit == null) edit = shadowOf(host).getNextStartedActivity();
        assertEquals(OthersListShowInfoActivity.class.getName(), edit.getComponent().getClassName());
        // Built from the captured intent, the editor receives exactly the extras the edit click
        // put on it.
        Activity editor = Robolectric.buildActivity(OthersListShowInfoActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // isShown holds only if the view and every ancestor are visible and attached, so the list
        // and the bottom bar must really be on screen.
        assertTrue(editor.findViewById(R.id.fragment_optionalEdit_rv).isShown());
        assertTrue(editor.findViewById(R.id.fragment_optionalEdit_delete_Ll).isShown());
    }

    /** 环球指数的国旗：奥地利的 ATX 取奥地利的国旗，不取澳大利亚的 */
    @Test
    public void theAustrianIndexTakesTheAustrianFlag() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.austria, IndexAdapterHelper.getInstance(app).getIndexDrawable(app, "ATX"));
    }

    /** 不带参数打开“显示指数”设置：按“全部”的存储读出三个指数 */
    @Test
    public void theIndexSettingWithoutArgumentsReadsTheIndicesStoredForAll() {
        QuotationStart.start();
        Context app = RuntimeEnvironment.getApplication();
        // Three entries separated by "|", each with colon-separated fields beginning with the
        // display name; the first, 沪深300, is expected in the first name slot.
        PreferencesUtil.putString(app, "optional_index_load_kay_ALL_20210304",
                "沪深300:SH:000300:15|上证50:SH:000016:15|中证500:SH:000905:15");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, because AppCompat views refuse to inflate
        // under a non-AppCompat theme.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TkOptionalIndexSettingFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("沪深300", ((TkAutoTextView) host.findViewById(R.id.fragment_optional_index_setting_name1)).getText());
    }

    /**
     * Returns the host so tests can find views, while the fragment stays reachable through the
     * caller's own reference.
     */
    private static AppCompatActivity openQuotes(TkQuotationFragment quotes) {
        QuotationStart.start();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quotes).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        return host;
    }
}
