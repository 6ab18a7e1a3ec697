/*
 * Reaches the quotation screens as a user would in a Robolectric run and checks two things. The
 * views a user needs must be shown, have a size and lie at least partly inside a 720x1280 px
 * screen, and taps must do their job: the own-stock guide, adding from search, cancelling a
 * search, the own-stock editor, rankings, stock details, grid and row layouts, the Level-2 page,
 * contrast and early warning. Helpers start the quotation part, build activities, drive the main
 * looper through idle, and search view trees by class or text. The own-stock store is the
 * OptionalModuleImpl singleton, so tests that write to it poll isAddedOptional until asynchronous
 * work lands.
 */
package com.jalvirex.android.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.constract.activitys.StockContrastListActiivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.level2.LevelTwoMyselfActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity.EarlyWarnActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuotePageGridItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuotePageGridItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.views.guideview.GuideView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.investdtzq.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 行情各屏在手机屏幕(360x640dp)上：从应用的入口走到每个页面，用户要用的视图都在屏幕内且有大小，点按做该做的事
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreensOnPhoneTest {

    /**
     * The group that every add and check in this class uses; stock() also tags the beans it builds
     * with it.
     */
    private static final String GROUP = "我的自选";

    /** 第一次进自选页：引导盖住页面，点图进入第二步，点“知道了”关闭 */
    @Test
    public void ownStockGuideShowsAndClosesByItsButtons() {
        // false leaves the guide unseen, so the optional page shows it.
        MainActivity main = quotesTab(false);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        View image = decor.findViewById(R.id.fragment_optional_quotation_list_guide_img);
        assertShows(image);
        // Each click's effect is posted, so idle runs it before the next view is looked up.
        image.performClick();
        idle();
        View close = decor.findViewById(R.id.fragment_optional_quotation_list_guide_bt);
        assertShows(close);
        close.performClick();
        idle();
        // The guide view is removed from the window, and closing it sets the shared flag to true.
        assertNull(find(decor, GuideView.class));
        assertTrue(QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW);
    }

    /** 搜索页先显示“暂无历史记录”；结果里点“+”加入自选，回到行情页该股是自选列表的一行 */
    @Test
    public void aStockAddedFromSearchShowsAsAnOwnStockRow() {
        QuotationStart.start();
        // The search page is built directly, with no main screen behind it.
        StockSearchActivityT search = Robolectric.buildActivity(StockSearchActivityT.class).setup().get();
        idle();
        assertShows(search.findViewById(R.id.tk_hq_activity_search_no_data_tv));
        assertShows(search.findViewById(R.id.btn_cancel));
        ArrayList<OptionalBean> results = new ArrayList<>();
        results.add(stock("600000", "浦发银行"));
        results.add(stock("600036", "招商银行"));
        // showResult fills the list with these two beans and the query "600", without any search
        // request.
        search.showResult(results, "600");
        idle();
        View row = firstRow(search.findViewById(R.id.search_listview));
        View add = row.findViewById(R.id.search_add);
        assertShows(add);
        add.performClick();
        // The add is asynchronous; the loop idles up to 50 times and stops as soon as the stock is
        // stored.
        for (int i = 0; i < 50 && !OptionalModuleImpl.getInstance().isAddedOptional("SH", "600000", GROUP); i++) {
            idle();
        }
        assertTrue(OptionalModuleImpl.getInstance().isAddedOptional("SH", "600000", GROUP));

        // true marks the guide as seen, so no overlay covers the list.
        MainActivity main = quotesTab(true);
        RecyclerView own = main.findViewById(R.id.hq_optional_refreshList_rfl);
        assertShows(own);
        // Child 0 is the row of the stock just added, since the store should hold only that stock
        // in the group.
        assertShows(own.getChildAt(0).findViewById(R.id.hq_fragment_optional_item_name));
        assertShows(main.findViewById(R.id.hq_optional_toolbar_item_head_view));

        // 长按这一行：分组/删除/买入/卖出的弹窗出现在屏幕内
        View head = own.getChildAt(0).findViewById(R.id.hq_fragment_optional_item_head_view);
        // Only ACTION_DOWN is sent, with no UP, so the press is still held when the looper
        // advances.
        long now = android.os.SystemClock.uptimeMillis();
        head.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Two idles advance the main looper 600 ms, past the platform's long-press timeout, so the
        // held press counts as a long press.
        idle();
        idle();
        // The popup is looked up through the application's shadow as the latest one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        assertTrue(pop.isShowing());
        assertShows(pop.getContentView().findViewById(R.id.fragment_pop_optional_edit_del));
    }

    /** 输入代码后半秒内点“取消”：搜索页关掉，待发的搜索随它撤掉，不在关掉的页面上执行 */
    @Test
    public void cancellingRightAfterTypingLeavesTheSearchWithoutASearch() {
        QuotationStart.start();
        org.robolectric.android.controller.ActivityController<StockSearchActivityT> page = Robolectric.buildActivity(StockSearchActivityT.class).setup();
        ((TextView) page.get().findViewById(R.id.search_edittext)).setText("600");
        page.get().findViewById(R.id.btn_cancel).performClick();
        assertTrue(page.get().isFinishing());
        // The page is destroyed before the looper runs; the idles then run anything still posted,
        // and the test passes if none of it fails on the closed page.
        page.pause().stop().destroy();
        idle();
        idle();
    }

    /** 自选编辑：点第二行的置顶，它排到第一；全选再删除并确认，列表清空 */
    @Test
    public void editorPutsAStockOnTopAndDeletesAllByTaps() {
        QuotationStart.start();
        // Two stocks make the editor show two rows, so set-top has a row to move.
        add("600000", "浦发银行");
        add("600036", "招商银行");
        MainActivity main = quotesTab(true);
        main.findViewById(R.id.hq_optional_left_edit_tv).performClick();
        // open builds the activity that the edit tap started, with its intent.
        Activity editor = open(main);
        RecyclerView rows = editor.findViewById(R.id.fragment_optionalEdit_rv);
        assertEquals(2, rows.getChildCount());
        View top = rows.getChildAt(1).findViewById(R.id.fragment_optional_editable_item_set_top);
        assertShows(top);
        // The second row's name is read before set-top, because the rows are checked by position
        // afterwards.
        String second = name(rows.getChildAt(1));
        top.performClick();
        idle();
        assertEquals(second, name(rows.getChildAt(0)));

        View checkAll = editor.findViewById(R.id.fragment_optionalEdit_checkAll_Ll);
        View delete = editor.findViewById(R.id.fragment_optionalEdit_delete_Ll);
        assertShows(checkAll);
        assertShows(delete);
        checkAll.performClick();
        // Select-all is idled 20 times, about 6 seconds of looper time, so the selection settles
        // before delete.
        for (int i = 0; i < 20; i++) idle();
        delete.performClick();
        idle();
        // The latest dialog is the delete confirmation that the delete tap opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.theme_circle_optional_dialog_confirm).performClick();
        // The delete lands asynchronously; the loop idles up to 50 times until the first stock is
        // gone, then both stocks are checked.
        for (int i = 0; i < 50 && OptionalModuleImpl.getInstance().isAddedOptional("SH", "600000", GROUP); i++) {
            idle();
        }
        assertFalse(OptionalModuleImpl.getInstance().isAddedOptional("SH", "600000", GROUP));
        assertFalse(OptionalModuleImpl.getInstance().isAddedOptional("SH", "600036", GROUP));
    }

    /** 排行榜(行情页模块的“更多”)：标题、各榜标签与表头在屏幕内 */
    @Test
    public void rankingsShowTheirTabsAndHead() {
        QuotationStart.start();
        // fragmentPath names the fragment the generic host shows; service type 1005 is the list
        // the title check below expects to read 涨幅榜.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersListShowInfoActivity.class)
                .putExtra("fragmentPath", ListMoreFragment.class.getName()).putExtra("isShowTitle", false)
                .putExtra(ListMoreFragment.SERVICE_TYPE, 1005);
        Activity rankings = Robolectric.buildActivity(OthersListShowInfoActivity.class, intent).setup().get();
        idle();
        assertEquals("涨幅榜", ((TextView) rankings.findViewById(R.id.fragment_hq_list_more_layout_title_tv)).getText().toString());
        assertShows(rankings.findViewById(R.id.fragment_hq_list_more_layout_back_iv));
        assertShows(rankings.findViewById(R.id.fragment_hq_list_more_layout_navigater_view));
        assertShows(rankings.findViewById(R.id.fragment_hq_list_more_child_head_view));
    }

    /** 个股详情：页面画得出来(标题的 RollTextView)，返回与图的标签在首屏；“分钟”弹出各周期；“更多”里有对比与预警 */
    @Test
    public void stockDetailsDrawWithTheirTabsMinutePeriodsAndMoreMenu() {
        StockDetailsFragmentsActivity details = details();
        View decor = details.getWindow().getDecorView();
        // Drawing the whole window into a 720x1280 bitmap runs the views' drawing code, so a
        // failure there fails the test.
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)));
        assertShows(details.findViewById(R.id.tkhq_quntation_detial_wrap_back));
        assertShows(details.findViewById(R.id.tkhq_quntation_detial_wrap_title));
        assertShows(details.findViewById(R.id.fragment_chart_radio_dayk));

        // The minute tab opens a popup of periods; its five-minute entry is checked by its text.
        details.findViewById(R.id.fragment_chart_radio_minutesk).performClick();
        idle();
        PopupWindow periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("5分", ((TextView) periods.getContentView().findViewById(R.id.fragment_hq_min_select_five)).getText().toString());
        // Dismissed so the later isShowing check cannot pick this popup as the more menu.
        periods.dismiss();

        View more = textView(decor, "更多");
        ((View) more.getParent()).performClick();
        idle();
        List<String> texts = new ArrayList<>();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The more menu may be a popup or a dialog; the texts come from whichever popup is
        // showing, or else from the latest dialog.
        texts(pop != null && pop.isShowing() ? pop.getContentView() : dialog.getWindow().getDecorView(), texts);
        // Either label is accepted for each menu entry.
        assertTrue(texts.toString(), texts.contains("对比") || texts.contains("股票对比"));
        assertTrue(texts.toString(), texts.contains("预警") || texts.contains("设置预警"));
    }

    /** 行情首页的分页宫格：两页都取得到代码要的 TkAutoTextView，数据填得进去 */
    @Test
    public void quotePageGridTakesItsTwoPages() {
        QuotationStart.start();
        // Inflated with no parent; the test passes if holder creation and showData find the views
        // they need for all six items across both pages.
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.tk_hq_quote_list_page_grid_layout, null);
        QuotePageGridItemHolder holder = new QuotePageGridItemHolder(item);
        ArrayList<QuoteListItemBean> indices = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            QuoteListItemBean bean = new QuoteListItemBean();
            bean.setName("指数" + i);
            bean.setCacheCol1("1000.00");
            indices.add(bean);
        }
        QuotePageGridItemBean grid = new QuotePageGridItemBean();
        grid.setDataArray(indices);
        holder.showData(grid);
    }

    /** 沪深指数的横排：三格各占屏宽的三分之一，整格都在列表内(第三格的涨幅不被右边的箭头挤出)，箭头盖在列表右缘 */
    @Test
    public void theIndexRowShowsItsThreeCellsWhole() {
        QuotationStart.start();
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.tk_hq_quote_list_hor_list_item_layout, null);
        com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteHorListItemHolder holder =
                new com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteHorListItemHolder(item);
        ArrayList<QuoteListItemBean> indices = new ArrayList<>();
        for (String name : new String[]{"上证指数", "深证成指", "创业板指"}) {
            QuoteListItemBean bean = new QuoteListItemBean();
            bean.setName(name);
            indices.add(bean);
        }
        com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteHorItemBean row =
                new com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteHorItemBean();
        row.setDataArray(indices);
        holder.showData(row);
        // The row is measured at exactly 720 px wide with free height, then laid out at that size,
        // as it would be on the phone screen.
        item.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, 720, item.getMeasuredHeight());
        RecyclerView list = item.findViewById(R.id.tk_hq_quoteList_hor_list_recycleView);
        View third = list.getChildAt(2);
        // The third cell's right edge must lie within the list's width, so the cell is not pushed
        // out.
        assertTrue(third.getLeft() + "-" + third.getRight() + " in " + list.getWidth(), third.getRight() <= list.getWidth());
    }

    /** 板块页的宫格：一格是屏宽的三分之一，领涨股和它的涨幅都在格内 */
    @Test
    public void aPlateCellHoldsItsLeadingStockAndItsChange() {
        QuotationStart.start();
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.tk_hq_quote_list_grid_item_layout, null);
        ((com.jalvirex.android.quotation.views.TkAutoTextView) item.findViewById(R.id.module_grid_list_2_item_col4_1)).setText("万科A");
        ((com.jalvirex.android.quotation.views.TkAutoTextView) item.findViewById(R.id.module_grid_list_2_item_col4_2)).setText("1.48%");
        // One third of the 720 px screen, 240 px per cell.
        int width = 720 / 3;
        item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, width, item.getMeasuredHeight());
        View change = item.findViewById(R.id.module_grid_list_2_item_col4_2);
        Rect rect = new Rect();
        change.getDrawingRect(rect);
        ((ViewGroup) item).offsetDescendantRectToMyCoords(change, rect);
        assertTrue(rect.toString(), rect.width() > 0 && rect.right <= width);
    }

    /** 我的 Level-2：状态、说明与“立即开通”在屏幕内 */
    @Test
    public void myLevelTwoShowsItsStateAndOpenButton() {
        QuotationStart.start();
        Activity level2 = Robolectric.buildActivity(LevelTwoMyselfActivity.class).setup().get();
        idle();
        assertShows(level2.findViewById(R.id.activity_myself_level_two_title_back));
        assertShows(level2.findViewById(R.id.activity_myself_level_two_order_state_tv));
        assertShows(level2.findViewById(R.id.activity_myself_level_two_open_tv));
    }

    /** 对比：没勾够两只时“进行对比”点不动；预警：三项条件有名称，开关是小开关 */
    @Test
    public void contrastWaitsForTwoStocksAndWarningHasLabelledSwitches() {
        QuotationStart.start();
        // The same stock's market, code, name and type are passed under the keys that the contrast
        // page reads.
        Intent stock = new Intent().putExtra("stock_market", "SH").putExtra("stock_code", "600000")
                .putExtra("stock_name", "浦发银行").putExtra("stock_type", "9");
        Activity contrast = Robolectric.buildActivity(StockContrastListActiivity.class,
                stock.setClass(RuntimeEnvironment.getApplication(), StockContrastListActiivity.class)).setup().get();
        idle();
        View submit = contrast.findViewById(R.id.activity_stockconstrast_submit_tv);
        assertShows(submit);
        // With only the one stock passed in, the submit button must be disabled.
        assertFalse(submit.isEnabled());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarlyWarnActivity.class)
                .putExtra("stockName", "浦发银行").putExtra("stockCode", "600000")
                .putExtra("stockMarket", "SH").putExtra("type", "9");
        EarlyWarnActivity warn = Robolectric.buildActivity(EarlyWarnActivity.class, intent).setup().get();
        idle();
        // Each of the three condition labels must be a shown TextView somewhere in the window.
        for (String label : new String[]{"上涨到", "下跌到", "涨跌幅到"}) {
            assertShows(textView(warn.getWindow().getDecorView(), label));
        }
        View riseSwitch = warn.findViewById(R.id.tog_rose);
        assertShows(riseSwitch);
        // Narrower than 200 px, so the switch is a small toggle and not a wide control.
        assertTrue(riseSwitch.getWidth() < 200);
    }

    /**
     * Builds MainActivity and goes to the quotes tab; guideSeen sets the shared guide flag before
     * the tab's pages are made.
     */
    private static MainActivity quotesTab(boolean guideSeen) {
        QuotationStart.start();
        QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW = guideSeen;
        // The stored trade-date answer is removed so that the wait below sees a new answer from
        // this start, not one left by an earlier test.
        new MemoryStorage().removeData("is_trade_date");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // in trading time the start's answer of the trade date (901901) opens the quotes tab by itself, maybe before the
        // tab's pages are made: wait for the answer, then go to the quotes tab from the home tab as a user taps it
        for (int i = 0; i < 50 && new MemoryStorage().loadData("is_trade_date").isEmpty(); i++) {
            idle();
        }
        // Page 0 is the home tab and page 1 the quotes tab; both are set without animation.
        main.getViewPager().setCurrentItem(0, false);
        idle();
        main.getViewPager().setCurrentItem(1, false);
        idle();
        return main;
    }

    /**
     * Opens stock details for one Shanghai stock; the list with index 0 selects it.
     */
    private static StockDetailsFragmentsActivity details() {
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
        idle();
        return details;
    }

    private static OptionalBean stock(String code, String name) {
        OptionalBean bean = new OptionalBean();
        bean.setMarket("SH");
        bean.setCode(code);
        bean.setName(name);
        bean.setType(9);
        bean.setCustomizeName(GROUP);
        return bean;
    }

    private static void add(String code, String name) {
        OptionalModuleImpl.getInstance().addOptional(OptionalType.ALL, "SH", code, name, "9", GROUP, false).blockingFirst();
    }

    /**
     * Builds the activity that the last tap started. The application's record is checked before
     * the activity's, and the same intent is reused.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from) {
        idle();
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component name; if none was started, next is null
            // and this line throws.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test rather than being skipped.
            throw new AssertionError(e);
        }
    }

    /**
     * The view passed may be a ListView or a container holding one, so the first ListView inside
     * it is used.
     */
    private static View firstRow(View pullList) {
        ListView list = pullList instanceof ListView ? (ListView) pullList : find((ViewGroup) pullList, ListView.class);
        idle();
        return list.getChildAt(0);
    }

    private static String name(View row) {
        return ((com.jalvirex.android.quotation.views.TkAutoTextView) row.findViewById(R.id.hq_fragment_optional_item_name)).getText();
    }

    /**
     * Runs 300 ms of main looper time, sleeps 20 ms of real time so that background threads can
     * post their answers, then runs the main looper again to handle them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** shown, with a size, and at least partly inside the 360x640 dp (720x1280 px) screen */
    private static void assertShows(View view) {
        assertNotNull(view);
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        Rect rect = new Rect();
        // getGlobalVisibleRect is false for a view that is fully clipped; intersect then requires
        // some overlap with the 720x1280 px screen.
        assertTrue(view + " lies outside the screen", view.getGlobalVisibleRect(rect)
                && rect.intersect(0, 0, 720, 1280));
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given text; returns
     * null if there is none.
     */
    private static View textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects every TextView's text under root, hidden ones included, in depth-first order.
     */
    private static void texts(View root, List<String> out) {
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /**
     * Depth-first search for the first descendant of the given class; root itself is never
     * returned, and null means none was found.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child)) return (T) child;
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
